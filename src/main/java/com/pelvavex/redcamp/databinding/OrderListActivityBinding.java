/*
 * Abstract binding for the points order list. It holds the list, refresh layout and included state
 * layout as final fields, alongside the vm and refresh variables. A concrete subclass stores those
 * variables through setVm and setRefresh, and the getters return the last stored values. Static
 * inflate and bind calls reach ViewDataBinding with R.layout.order_list_activity and
 * DataBindingUtil's default component.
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
import com.pelvavex.redcamp.view.jifen.viewmodel.OrderListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.order_list_activity, the points orders: the list follows
 * vm.refreshState and the included state layout vm.loading.
 */
public abstract class OrderListActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This is the included layout_state's binding rather than a view; it is meant to receive vm and
   * refresh from this binding.
   */
  @NonNull
  public final LayoutStateBinding stateLayout;

  /**
   * Written by the subclass's setVm, which also requests the rebind; assigning the field directly
   * schedules nothing.
   */
  @Bindable
  public OrderListViewModel mVm;

  @Bindable
  public LoadingInterface mRefresh;

  /**
   * The views are passed in already cast from the subclass's bindings array.
   */
  public OrderListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LayoutStateBinding stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    // Makes the state layout a child binding of this one, so its rebind requests go through this
    // binding.
    setContainedBinding(this.stateLayout);
  }

  /**
   * The subclass stores vm in mVm and requests a rebind.
   */
  public abstract void setVm(@Nullable OrderListViewModel vm);

  @Nullable
  public OrderListViewModel getVm() {
    return mVm;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @NonNull
  public static OrderListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, like the other non-deprecated entry points.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderListActivityBinding>inflateInternal(inflater, R.layout.order_list_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static OrderListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderListActivityBinding>inflateInternal(inflater, R.layout.order_list_activity, root, attachToRoot, component);
  }

  public static OrderListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built, so view should be the root of an
    // order_list_activity layout.
    return (OrderListActivityBinding)bind(component, view, R.layout.order_list_activity);
  }
}
