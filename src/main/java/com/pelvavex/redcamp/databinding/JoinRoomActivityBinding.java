/*
 * Abstract binding for the join-room screen. It exposes the join button and a single vm variable,
 * with static factories that inflate join_room_activity or wrap a view already inflated from it.
 * The text input is not exposed here: it is bound through vm by the subclass, which also
 * implements the abstract setVm and marks a dirty bit there.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.room.viewmodel.JoinRoomViewModel;

/**
 * Holds the views of R.layout.join_room_activity, joining a meeting by its ID: the ID is typed into
 * vm.content, and the join button is handled by the screen.
 */
public abstract class JoinRoomActivityBinding extends ViewDataBinding {
  /**
   * Has an id but no binding expression, so its click handling must be wired by code that holds
   * this binding.
   */
  @NonNull
  public final Button joinBtn;

  /**
   * Assign through setVm, so the next pass re-reads vm.content and moves the text observation to
   * it.
   */
  @Bindable
  public JoinRoomViewModel mVm;

  public JoinRoomActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button joinBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned after super, which takes the root and the local field count.
    this.joinBtn = joinBtn;
  }

  /**
   * The implementation sets dirty bit 0x2 and requests a rebind.
   */
  public abstract void setVm(@Nullable JoinRoomViewModel vm);

  @Nullable
  public JoinRoomViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static JoinRoomActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the layout is added to root as it is inflated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JoinRoomActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JoinRoomActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attach false return the layout detached.
    return ViewDataBinding.<JoinRoomActivityBinding>inflateInternal(inflater, R.layout.join_room_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static JoinRoomActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JoinRoomActivityBinding>inflateInternal(inflater, R.layout.join_room_activity, root, attachToRoot, component);
  }

  public static JoinRoomActivityBinding bind(@NonNull View view) {
    // The view must come from join_room_activity, because the binder is looked up by layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JoinRoomActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (JoinRoomActivityBinding)bind(component, view, R.layout.join_room_activity);
  }
}
