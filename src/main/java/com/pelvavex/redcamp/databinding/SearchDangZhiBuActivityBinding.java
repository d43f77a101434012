/*
 * Declares the binding type for the search_dang_zhi_bu_activity layout: final references to its
 * views and the included state layout, plus three bindable variables. The setters for those
 * variables are abstract and are implemented by a concrete binding that turns them into view
 * updates. The static inflate and bind overloads all resolve to the same layout id. When no
 * component is given, they use the default component from DataBindingUtil.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.audit.viewmodel.SearchDangZhiBuViewModel;
import com.pelvavex.redcamp.view.base.Presenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds only the view references and the variables. Dirty tracking and expression evaluation
 * belong to the concrete subclass.
 */
public abstract class SearchDangZhiBuActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mySearchInputCl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchDzbBackTv;

  @NonNull
  public final ImageView searchDzbDeleteIv;

  @NonNull
  public final EditText searchDzbInputEt;

  @NonNull
  public final ImageView searchDzbInputIv;

  @NonNull
  public final TextView searchDzbToSubmitTv;

  @NonNull
  public final LayoutStateBinding stateLayout;

  /**
   * These fields are written by the concrete setters and read back by the getters below. They stay
   * null until a setter runs.
   */
  @Bindable
  public Presenter mPresenter;

  @Bindable
  public LoadingInterface mRefresh;

  @Bindable
  public SearchDangZhiBuViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
   */
  public SearchDangZhiBuActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mySearchInputCl, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView searchDzbBackTv, ImageView searchDzbDeleteIv, EditText searchDzbInputEt,
      ImageView searchDzbInputIv, TextView searchDzbToSubmitTv, LayoutStateBinding stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mySearchInputCl = mySearchInputCl;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchDzbBackTv = searchDzbBackTv;
    this.searchDzbDeleteIv = searchDzbDeleteIv;
    this.searchDzbInputEt = searchDzbInputEt;
    this.searchDzbInputIv = searchDzbInputIv;
    this.searchDzbToSubmitTv = searchDzbToSubmitTv;
    this.stateLayout = stateLayout;
    // Registering the included binding links it to this binding as a child.
    setContainedBinding(this.stateLayout);
  }

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @Nullable
  public SearchDangZhiBuViewModel getVm() {
    return mVm;
  }

  /**
   * Implementations are expected to store the value and schedule a rebind.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  public abstract void setVm(@Nullable SearchDangZhiBuViewModel vm);

  @NonNull
  public static SearchDangZhiBuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent and attach flag are passed through unchanged, together with the default
    // component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchDangZhiBuActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchDangZhiBuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached anywhere, and the caller must add it.
    return ViewDataBinding.<SearchDangZhiBuActivityBinding>inflateInternal(inflater, R.layout.search_dang_zhi_bu_activity, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SearchDangZhiBuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SearchDangZhiBuActivityBinding>inflateInternal(inflater, R.layout.search_dang_zhi_bu_activity, parent, attachToParent, component);
  }

  public static SearchDangZhiBuActivityBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchDangZhiBuActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the view's tag maps to this layout id.
    return (SearchDangZhiBuActivityBinding)bind(component, view, R.layout.search_dang_zhi_bu_activity);
  }
}
