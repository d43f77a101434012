/*
 * Base type for the my activities screen binding. Its constructor stores as public fields the five
 * views the concrete class found, and links the included state layout binding to this one. The two
 * bindable variables are set only through the abstract setters, which the concrete class
 * implements to mark dirty bits and request a rebind; the getters just return the stored fields.
 * The static inflate and bind overloads all reach the base class with
 * R.layout.my_activities_activity, filling in the default component when none is passed.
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
import com.pelvavex.redcamp.view.activities.viewmodel.MyActivitiesViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.my_activities_activity, my activities: title bar, refresh layout,
 * list and the state layout over it.
 */
public abstract class MyActivitiesActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutStateBinding stateLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Written by setRefresh in the concrete class. Assigning the field directly marks nothing dirty,
   * so the state layout would keep the old value.
   */
  @Bindable
  public LoadingInterface mRefresh;

  @Bindable
  public MyActivitiesViewModel mVm;

  public MyActivitiesActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      LayoutStateBinding stateLayout, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    // Links the included state binding to this one as its container. It must run after the field
    // is assigned, because it reads this.stateLayout.
    setContainedBinding(this.stateLayout);
    this.titleBar = titleBar;
  }

  /**
   * The implementation also hands the value to the included state layout on the next pass.
   */
  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  /**
   * The implementation stores vm, marks it dirty and requests a rebind that re-reads its LiveData.
   */
  public abstract void setVm(@Nullable MyActivitiesViewModel vm);

  @Nullable
  public MyActivitiesViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MyActivitiesActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyActivitiesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyActivitiesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller places the returned root.
    return ViewDataBinding.<MyActivitiesActivityBinding>inflateInternal(inflater, R.layout.my_activities_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MyActivitiesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyActivitiesActivityBinding>inflateInternal(inflater, R.layout.my_activities_activity, root, attachToRoot, component);
  }

  public static MyActivitiesActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyActivitiesActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyActivitiesActivityBinding)bind(component, view, R.layout.my_activities_activity);
  }
}
