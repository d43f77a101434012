/*
 * Declares the views and the three bindable variables of the search_dang_yuan_activity layout,
 * which a concrete subclass fills through the abstract setters. Instances come from the static
 * inflate and bind methods, all of which funnel into the ViewDataBinding helpers with that layout
 * id and the default component unless one is given. The included state layout binding is stored
 * with the other views and linked to this binding in the constructor.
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
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.organization.viewmodel.SearchDangYuanViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SearchDangYuanActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mySearchInputCl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView searchDzzBackTv;

  @NonNull
  public final ImageView searchDzzDeleteIv;

  @NonNull
  public final EditText searchDzzInputEt;

  @NonNull
  public final ImageView searchDzzInputIv;

  @NonNull
  public final TextView searchDzzToSubmitTv;

  @NonNull
  public final TextView searchType;

  @NonNull
  public final LayoutStateBinding stateLayout;

  /**
   * The three bindable fields stay null until the subclass setters assign them; each getter
   * returns the stored value as is.
   */
  @Bindable
  public Presenter mPresenter;

  @Bindable
  public LoadingInterface mRefresh;

  @Bindable
  public SearchDangYuanViewModel mVm;

  /**
   * Receives views already located by the subclass, in a fixed parameter order that the subclass
   * must match; _localFieldCount sets how many observed slots the base keeps.
   */
  public SearchDangYuanActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mySearchInputCl, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      ImageView searchDzzBackTv, ImageView searchDzzDeleteIv, EditText searchDzzInputEt,
      ImageView searchDzzInputIv, TextView searchDzzToSubmitTv, TextView searchType,
      LayoutStateBinding stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mySearchInputCl = mySearchInputCl;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchDzzBackTv = searchDzzBackTv;
    this.searchDzzDeleteIv = searchDzzDeleteIv;
    this.searchDzzInputEt = searchDzzInputEt;
    this.searchDzzInputIv = searchDzzInputIv;
    this.searchDzzToSubmitTv = searchDzzToSubmitTv;
    this.searchType = searchType;
    this.stateLayout = stateLayout;
    // Links the included binding to this one so that binding the parent also reaches stateLayout.
    setContainedBinding(this.stateLayout);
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

  public abstract void setVm(@Nullable SearchDangYuanViewModel vm);

  @Nullable
  public SearchDangYuanViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SearchDangYuanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchDangYuanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchDangYuanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<SearchDangYuanActivityBinding>inflateInternal(inflater, R.layout.search_dang_yuan_activity, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SearchDangYuanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot decides whether the inflated view is added to
    // it.
    return ViewDataBinding.<SearchDangYuanActivityBinding>inflateInternal(inflater, R.layout.search_dang_yuan_activity, root, attachToRoot, component);
  }

  public static SearchDangYuanActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchDangYuanActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view with the layout id and casts the result to this type.
    return (SearchDangYuanActivityBinding)bind(component, view, R.layout.search_dang_yuan_activity);
  }
}
