/*
 * Exposes one meeting-list tab's views (refresh header, list and pull-to-refresh container) for
 * R.layout.room_list_fragment, together with the included state layout's binding and the vm and
 * refresh variables. Callers get an instance only through the static inflate or bind methods.
 * Those methods fill in the default binding component and let ViewDataBinding build the concrete
 * subclass. That subclass implements the two setters; the getters here just return the stored
 * fields.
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
import com.pelvavex.redcamp.view.room.viewmodel.RoomListViewModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.room_list_fragment, one tab of meetings: the list follows
 * vm.refreshState and the included state layout vm.loading.
 */
public abstract class RoomListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Kept as a binding rather than a view so the fragment can reach the state layout's own
   * variables.
   */
  @NonNull
  public final LayoutStateBinding stateLayout;

  @Bindable
  public RoomListViewModel mVm;

  /**
   * Starts null; getRefresh returns it unchanged, so callers must handle null.
   */
  @Bindable
  public LoadingInterface mRefresh;

  public RoomListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      LayoutStateBinding stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    // Hands control of stateLayout's pending bindings to this binding: when the child is asked to
    // execute them, it defers to this parent.
    setContainedBinding(this.stateLayout);
  }

  public abstract void setVm(@Nullable RoomListViewModel vm);

  @Nullable
  public RoomListViewModel getVm() {
    return mVm;
  }

  /**
   * The concrete body lives in the generated subclass, like setVm.
   */
  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @NonNull
  public static RoomListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates with the default component; the result's root has no parent until the caller adds
   * it.
   */
  @NonNull
  public static RoomListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoomListFragmentBinding>inflateInternal(inflater, R.layout.room_list_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static RoomListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomListFragmentBinding>inflateInternal(inflater, R.layout.room_list_fragment, root, attachToRoot, component);
  }

  public static RoomListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; the layout id tells ViewDataBinding which
   * binding to create for the view.
   */
  @Deprecated
  public static RoomListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoomListFragmentBinding)bind(component, view, R.layout.room_list_fragment);
  }
}
