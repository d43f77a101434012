/*
 * Declares the view fields and variables of the notice list screen, plus the static ways to obtain
 * it. inflate builds the layout from its resource, and bind wraps a view that is already inflated.
 * Subclasses implement the three setters, and the getters read back the stored fields. The
 * included state layout arrives as its own binding and is linked to this one in the constructor.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.news.viewmodel.NewViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.commit_notice_activity, the notice list: the add button calls the
 * presenter, the list follows vm.refreshState and the included state layout vm.loading.
 */
public abstract class CommitNoticeActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addIb;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutStateBinding stateLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * The three variables are written by the subclass setters and returned unchanged by the getters.
   * Each is null until its setter runs.
   */
  @Bindable
  public NewViewModel mVm;

  @Bindable
  public Presenter mPresenter;

  @Bindable
  public LoadingInterface mRefresh;

  public CommitNoticeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addIb, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      LayoutStateBinding stateLayout, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIb = addIb;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    // Links the included layout's binding to this one, so that its rebind requests go through this
    // binding and its pending bindings run with this binding's.
    setContainedBinding(this.stateLayout);
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable NewViewModel vm);

  @Nullable
  public NewViewModel getVm() {
    return mVm;
  }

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

  @NonNull
  public static CommitNoticeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's app-wide default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommitNoticeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommitNoticeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and no
    // parent layout params are applied to it.
    return ViewDataBinding.<CommitNoticeActivityBinding>inflateInternal(inflater, R.layout.commit_notice_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CommitNoticeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<CommitNoticeActivityBinding>inflateInternal(inflater, R.layout.commit_notice_activity, root, attachToRoot, component);
  }

  public static CommitNoticeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommitNoticeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of commit_notice_activity. The base bind looks up the binding by
    // that layout id, and the result is cast to this type.
    return (CommitNoticeActivityBinding)bind(component, view, R.layout.commit_notice_activity);
  }
}
