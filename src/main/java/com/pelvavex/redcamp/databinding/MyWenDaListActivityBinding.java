/*
 * Declares the binding for the list layout: a MaterialHeader and SmartRefreshLayout, a
 * RecyclerView, the title bar and an included state layout with its own binding. Two bindable
 * variables, a LoadingInterface and a view model, are read by getters, while their setters are
 * left to the implementing class. The static inflate and bind methods resolve through the
 * deprecated variants to ViewDataBinding with R.layout.my_wen_da_list_activity.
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
import com.pelvavex.redcamp.view.wenda.viewmodel.MyWenDaListViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MyWenDaListActivityBinding extends ViewDataBinding {
  /**
   * Both bindable fields start null and change only through the abstract setters, so either getter
   * may return null.
   */
  @Bindable
  public LoadingInterface mRefresh;

  @Bindable
  public MyWenDaListViewModel mVm;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Binding of the included state layout, passed in already built so its views are reached through
   * this field.
   */
  @NonNull
  public final LayoutStateBinding stateLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  public MyWenDaListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      LayoutStateBinding stateLayout, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    // Links the included binding to this one so its pending bindings run as part of this binding's
    // pass; it must follow the assignment above, or it would receive null.
    setContainedBinding(this.stateLayout);
    this.titleBar = titleBar;
  }

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @Nullable
  public MyWenDaListViewModel getVm() {
    return mVm;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  public abstract void setVm(@Nullable MyWenDaListViewModel vm);

  @NonNull
  public static MyWenDaListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component; with attachToRoot true the view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyWenDaListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MyWenDaListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyWenDaListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyWenDaListActivityBinding>inflateInternal(inflater, R.layout.my_wen_da_list_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyWenDaListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is inflated unattached.
    return ViewDataBinding.<MyWenDaListActivityBinding>inflateInternal(inflater, R.layout.my_wen_da_list_activity, null, false, component);
  }

  @Deprecated
  public static MyWenDaListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout's id and casts it to this type.
    return (MyWenDaListActivityBinding)bind(component, view, R.layout.my_wen_da_list_activity);
  }
}
