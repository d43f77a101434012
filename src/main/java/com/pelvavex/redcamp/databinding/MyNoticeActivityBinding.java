/*
 * Declares the view fields and two bindable variables for the my_notice_activity layout, along
 * with factories that inflate the layout or bind an existing view. The constructor receives views
 * already found by the concrete subclass. It registers the included state layout as a child
 * binding. The variable setters are abstract here, and MyNoticeActivityBindingImpl stores each
 * value, marks it dirty and requests a rebind.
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
import com.pelvavex.redcamp.view.news.viewmodel.MyNoticeViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MyNoticeActivityBinding extends ViewDataBinding {
  /**
   * View references found in the layout. Each is final and set once by the constructor.
   */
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
   * Loading callback that the concrete binding passes on to the included state layout.
   */
  @Bindable
  public LoadingInterface mRefresh;

  /**
   * View model whose title, refresh state and loading values MyNoticeActivityBindingImpl reads
   * during executeBindings.
   */
  @Bindable
  public MyNoticeViewModel mVm;

  public MyNoticeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      LayoutStateBinding stateLayout, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    // Marks the included binding as a child of this one, so requests to rebind it go through this
    // binding.
    setContainedBinding(this.stateLayout);
    this.titleBar = titleBar;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  public abstract void setVm(@Nullable MyNoticeViewModel vm);

  @Nullable
  public MyNoticeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MyNoticeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The layout is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyNoticeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyNoticeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyNoticeActivityBinding>inflateInternal(inflater, R.layout.my_notice_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MyNoticeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<MyNoticeActivityBinding>inflateInternal(inflater, R.layout.my_notice_activity, null, false, component);
  }

  public static MyNoticeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyNoticeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding picks for this layout id.
    return (MyNoticeActivityBinding)bind(component, view, R.layout.my_notice_activity);
  }
}
