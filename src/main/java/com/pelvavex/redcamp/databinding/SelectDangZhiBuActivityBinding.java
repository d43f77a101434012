/*
 * Exposes the branch picker's views as typed final fields and holds its two bindable variables, vm
 * and refresh, whose setters are abstract so the concrete subclass can mark dirty bits and
 * schedule a rebind. Getters just return the backing fields. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.select_dang_zhi_bu_activity, filling in
 * DataBindingUtil's default component when the caller passes none.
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
import com.pelvavex.redcamp.databinding.LayoutStateBinding;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.audit.viewmodel.SelectDangZhiBuViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.select_dang_zhi_bu_activity, the branch picker: title bar, a pull-to-refresh
 * list that follows vm.refreshState, under the page state of vm.loading (hidden once it is 1).
 */
public abstract class SelectDangZhiBuActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A nested binding object, not a view: the included layout's root is reached through
   * stateLayout.getRoot().
   */
  @NonNull
  public final LayoutStateBinding stateLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Written by the subclass setters, which also set a dirty bit; assigning the field directly
   * leaves the views unchanged until something else triggers a pass.
   */
  @Bindable
  public SelectDangZhiBuViewModel mVm;

  @Bindable
  public LoadingInterface mRefresh;

  public SelectDangZhiBuActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      LayoutStateBinding stateLayout,
      CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    // Links the included binding to this one, so a rebind it requests is carried out through this
    // binding's pass.
    setContainedBinding(this.stateLayout);
  }

  public abstract void setVm(@Nullable SelectDangZhiBuViewModel vm);

  @Nullable
  public SelectDangZhiBuViewModel getVm() {
    return mVm;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @NonNull
  public static SelectDangZhiBuActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so binding adapters supplied app-wide through
    // DataBindingUtil apply here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectDangZhiBuActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectDangZhiBuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach mean the layout's root gets no layout params from a
    // container.
    return ViewDataBinding.<SelectDangZhiBuActivityBinding>inflateInternal(inflater, R.layout.select_dang_zhi_bu_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SelectDangZhiBuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectDangZhiBuActivityBinding>inflateInternal(inflater, R.layout.select_dang_zhi_bu_activity, root, attachToRoot, component);
  }

  public static SelectDangZhiBuActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectDangZhiBuActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding from the view's layout tag; the cast relies on that tag belonging
    // to this layout.
    return (SelectDangZhiBuActivityBinding)bind(component, view, R.layout.select_dang_zhi_bu_activity);
  }
}
