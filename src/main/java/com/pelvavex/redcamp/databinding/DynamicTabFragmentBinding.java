/*
 * Exposes the list, the SmartRefreshLayout and the nested binding of the included state layout for
 * R.layout.dynamic_tab_fragment, and holds the variables refresh and vm. The abstract setters are
 * left to the subclass, which pushes both values into the nested binding. The getters return the
 * stored fields. Factories supply DataBindingUtil's default component and inflate or bind by this
 * layout's id.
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
import com.pelvavex.redcamp.view.dynamic.viewmodel.DynamicTabViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.dynamic_tab_fragment, the dynamics of one category: the refresh
 * layout, the list and the state layout over it.
 */
public abstract class DynamicTabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A binding, not a view: the state layout's own views and variables are reached through it.
   */
  @NonNull
  public final LayoutStateBinding stateLayout;

  /**
   * Handed on to the included state layout by the subclass; null until setRefresh is called.
   */
  @Bindable
  public LoadingInterface mRefresh;

  @Bindable
  public DynamicTabViewModel mVm;

  /**
   * The order is list, refresh layout, state binding; the subclass takes them from slots 4, 1 and
   * 3.
   */
  public DynamicTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LayoutStateBinding stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    // Links the nested binding to this one, so a rebind it requests is carried out through this
    // binding's pass, which runs executeBindingsOn(stateLayout) at its end.
    setContainedBinding(this.stateLayout);
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  /**
   * Implementations store into mVm; getVm returns that field.
   */
  public abstract void setVm(@Nullable DynamicTabViewModel vm);

  @Nullable
  public DynamicTabViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DynamicTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DynamicTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DynamicTabFragmentBinding>inflateInternal(inflater, R.layout.dynamic_tab_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DynamicTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DynamicTabFragmentBinding>inflateInternal(inflater, R.layout.dynamic_tab_fragment, root, attachToRoot, component);
  }

  public static DynamicTabFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicTabFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DynamicTabFragmentBinding)bind(component, view, R.layout.dynamic_tab_fragment);
  }
}
