/*
 * Declares the binding for the class_activity layout. It holds its title bar, refresh container,
 * header, image, list and the included state layout as fixed fields, plus three bindable
 * variables: presenter, refresh and view model. Subclasses supply the setters. The static inflate
 * and bind methods fall back to the default binding component when none is given and pass
 * R.layout.class_activity to ViewDataBinding.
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
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.course.viewmodel.ClassViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;
import com.pelvavex.redcamp.view.widget.RoundCornerImageView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract, so the concrete setter behaviour, and how changes to the variables reach the views,
 * lives in a subclass.
 */
public abstract class ClassActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final RoundCornerImageView ivHotadv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Binding of the included state layout, kept as its own binding object rather than as a plain
   * view.
   */
  @NonNull
  public final LayoutStateBinding stateLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * The three bindable fields below hold the values last passed to the matching abstract setters
   * and are returned as they are by the getters.
   */
  @Bindable
  public Presenter mPresenter;

  @Bindable
  public LoadingInterface mRefresh;

  @Bindable
  public ClassViewModel mVm;

  public ClassActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, RoundCornerImageView ivHotadv, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, LayoutStateBinding stateLayout,
      CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.ivHotadv = ivHotadv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    // Registers the included binding as a child, so it is bound and refreshed together with this
    // binding.
    setContainedBinding(this.stateLayout);
    this.titleBar = titleBar;
  }

  /**
   * Subclasses decide what storing the presenter triggers, such as marking bindings dirty.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  public abstract void setVm(@Nullable ClassViewModel vm);

  @Nullable
  public ClassViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component and delegates to the deprecated overload, which inflates
   * class_activity into the parent only if attachToRoot is true.
   */
  @NonNull
  public static ClassActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClassActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClassActivityBinding>inflateInternal(inflater, R.layout.class_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ClassActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClassActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ClassActivityBinding>inflateInternal(inflater, R.layout.class_activity, null, false, component);
  }

  public static ClassActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClassActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view was inflated from class_activity.
    return (ClassActivityBinding)bind(component, view, R.layout.class_activity);
  }
}
