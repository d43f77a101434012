/*
 * Abstract binding for the friend request screen. It keeps the title bar, list, refresh layout and
 * included state layout as final fields, alongside the vm and refresh variables. The concrete
 * subclass stores those variables through setVm and setRefresh, and the getters simply return the
 * last values stored. The static inflate and bind calls reach ViewDataBinding with
 * R.layout.new_friend_check_activity and DataBindingUtil's default component.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.chatmessage.viewmodel.NewFriendCheckViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.new_friend_check_activity, the friend requests: the list follows
 * vm.refreshState and the included state layout vm.loading.
 */
public abstract class NewFriendCheckActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar newFriendTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This is the included layout_state's binding, not a plain view; it receives vm and refresh from
   * this binding.
   */
  @NonNull
  public final LayoutStateBinding stateLayout;

  /**
   * Set by the subclass's setVm, which also marks it dirty and requests a rebind; writing the
   * field directly does neither.
   */
  @Bindable
  public NewFriendCheckViewModel mVm;

  /**
   * Set by setRefresh, which passes it on to the state layout in the next pass.
   */
  @Bindable
  public LoadingInterface mRefresh;

  /**
   * The views arrive already cast from the subclass's bindings array.
   */
  public NewFriendCheckActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar newFriendTitleBar, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, LayoutStateBinding stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newFriendTitleBar = newFriendTitleBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    // Registers the state layout as a child binding of this one, so its rebind requests go through
    // this binding.
    setContainedBinding(this.stateLayout);
  }

  /**
   * The subclass stores vm in mVm, sets its dirty bit and requests a rebind.
   */
  public abstract void setVm(@Nullable NewFriendCheckViewModel vm);

  @Nullable
  public NewFriendCheckViewModel getVm() {
    return mVm;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @NonNull
  public static NewFriendCheckActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, as do the other non-deprecated entry points.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewFriendCheckActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewFriendCheckActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewFriendCheckActivityBinding>inflateInternal(inflater, R.layout.new_friend_check_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static NewFriendCheckActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewFriendCheckActivityBinding>inflateInternal(inflater, R.layout.new_friend_check_activity, root, attachToRoot, component);
  }

  public static NewFriendCheckActivityBinding bind(@NonNull View view) {
    // The view should be the root of a new_friend_check_activity layout, since that layout id
    // chooses the binding built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewFriendCheckActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewFriendCheckActivityBinding)bind(component, view, R.layout.new_friend_check_activity);
  }
}
