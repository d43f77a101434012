/*
 * Base binding type for the meeting form. The implementing class passes four LinearLayout rows and
 * the title bar to the constructor, which stores them in public final fields. The
 * CreateRoomViewModel variable sits in mVm behind an abstract setter and a plain getter. The
 * static inflate and bind methods all resolve to R.layout.create_room_activity.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.room.viewmodel.CreateRoomViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

/**
 * Holds the views of R.layout.create_room_activity, the meeting form: title and content typed into
 * the view model, the chosen date, times and meeting type shown from it.
 */
public abstract class CreateRoomActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dateLl;

  @NonNull
  public final LinearLayout endTimeLl;

  @NonNull
  public final LinearLayout roomCateLl;

  @NonNull
  public final LinearLayout startTimeLl;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Written by the implementing class's setVm and returned unchanged by getVm; it is null until
   * set.
   */
  @Bindable
  public CreateRoomViewModel mVm;

  /**
   * The parameters follow alphabetical name order, so the caller must pass each row from its own
   * mapped slot.
   */
  public CreateRoomActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dateLl, LinearLayout endTimeLl, LinearLayout roomCateLl,
      LinearLayout startTimeLl, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateLl = dateLl;
    this.endTimeLl = endTimeLl;
    this.roomCateLl = roomCateLl;
    this.startTimeLl = startTimeLl;
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable CreateRoomViewModel vm);

  @Nullable
  public CreateRoomViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CreateRoomActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateRoomActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateRoomActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root is returned detached, without parent layout
    // params.
    return ViewDataBinding.<CreateRoomActivityBinding>inflateInternal(inflater, R.layout.create_room_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CreateRoomActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root before the binding is returned.
    return ViewDataBinding.<CreateRoomActivityBinding>inflateInternal(inflater, R.layout.create_room_activity, root, attachToRoot, component);
  }

  public static CreateRoomActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateRoomActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from create_room_activity. The base bind looks up its binding by
    // that layout id.
    return (CreateRoomActivityBinding)bind(component, view, R.layout.create_room_activity);
  }
}
