/*
 * Declares the views of the micro-course list layout and its two bindable variables, vm and
 * refresh, plus static inflate and bind entry points for R.layout.mini_course_activity. A subclass
 * passes the views to the constructor, which stores them and registers the included state layout's
 * binding as contained in this one. The setters are abstract so the implementation can flag and
 * rebind; the getters read the fields. Every inflate and bind overload ends in the
 * component-taking form, with the default component supplied when none is passed.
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
import com.pelvavex.redcamp.view.mini.viewmodel.MiniCourseViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.mini_course_activity, the micro-course list: title bar, refresh
 * layout, list and the state layout over it.
 */
public abstract class MiniCourseActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A binding, not a view; its views are reached through stateLayout.getRoot() and its own fields.
   */
  @NonNull
  public final LayoutStateBinding stateLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * The implementation passes it on to stateLayout.
   */
  @Bindable
  public LoadingInterface mRefresh;

  /**
   * Its refreshState and loading LiveData drive the refresh layout and the state layout.
   */
  @Bindable
  public MiniCourseViewModel mVm;

  public MiniCourseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      LayoutStateBinding stateLayout, CommonTitleBar titleBar) {
    // _localFieldCount sizes the table of observed fields; the implementation passes 3.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    // Makes this binding the container of the included one, so rebind requests from the include go
    // through this binding.
    setContainedBinding(this.stateLayout);
    this.titleBar = titleBar;
  }

  /**
   * Abstract so the implementation can set its dirty bit and schedule a rebind.
   */
  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  public abstract void setVm(@Nullable MiniCourseViewModel vm);

  @Nullable
  public MiniCourseViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MiniCourseActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Convenience form that fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MiniCourseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MiniCourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<MiniCourseActivityBinding>inflateInternal(inflater, R.layout.mini_course_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MiniCourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root.
    return ViewDataBinding.<MiniCourseActivityBinding>inflateInternal(inflater, R.layout.mini_course_activity, root, attachToRoot, component);
  }

  public static MiniCourseActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MiniCourseActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from mini_course_activity.
    return (MiniCourseActivityBinding)bind(component, view, R.layout.mini_course_activity);
  }
}
