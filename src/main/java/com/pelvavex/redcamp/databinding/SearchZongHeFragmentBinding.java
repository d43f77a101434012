/*
 * Holds typed references to the views of the search_zong_he_fragment layout and exposes two
 * bindable variables, a Presenter and a SearchZongHeViewModel. The views are a SmartRefreshLayout
 * with its MaterialHeader, an included state layout, and eight sections that each pair a TextView
 * with a RecyclerView. The static inflate and bind factories all end in ViewDataBinding calls that
 * use R.layout.search_zong_he_fragment. The overloads without a component argument pass
 * DataBindingUtil's default component. Subclasses must implement setPresenter and setVm, while the
 * getters simply read the m fields.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.search.viewmodel.SearchZongHeViewModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SearchZongHeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LayoutDataStateBinding dataNull;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Sections come in pairs: an "all" TextView followed by its RecyclerView, for example
   * searchZhActAllTv with searchZhActRv; the Kc, Lib, Read, Wen, Wk, Zl and Zx fields repeat this
   * pattern.
   */
  @NonNull
  public final TextView searchZhActAllTv;

  @NonNull
  public final RecyclerView searchZhActRv;

  @NonNull
  public final TextView searchZhKcAllTv;

  @NonNull
  public final RecyclerView searchZhKcRv;

  @NonNull
  public final TextView searchZhLibAllTv;

  @NonNull
  public final RecyclerView searchZhLibRv;

  @NonNull
  public final TextView searchZhReadAllTv;

  @NonNull
  public final RecyclerView searchZhReadRv;

  @NonNull
  public final TextView searchZhWenAllTv;

  @NonNull
  public final RecyclerView searchZhWenRv;

  @NonNull
  public final TextView searchZhWkAllTv;

  @NonNull
  public final RecyclerView searchZhWkRv;

  @NonNull
  public final TextView searchZhZlAllTv;

  @NonNull
  public final RecyclerView searchZhZlRv;

  @NonNull
  public final TextView searchZhZxAllTv;

  @NonNull
  public final RecyclerView searchZhZxRv;

  /**
   * Written only through the abstract setPresenter, which a subclass implements; this class only
   * reads it, in getPresenter.
   */
  @Bindable
  public Presenter mPresenter;

  @Bindable
  public SearchZongHeViewModel mVm;

  /**
   * Constructor arguments are stored in the same order they are declared, and _localFieldCount is
   * passed unchanged to ViewDataBinding.
   */
  public SearchZongHeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDataStateBinding dataNull, MaterialHeader header, SmartRefreshLayout refreshLayout,
      TextView searchZhActAllTv, RecyclerView searchZhActRv, TextView searchZhKcAllTv,
      RecyclerView searchZhKcRv, TextView searchZhLibAllTv, RecyclerView searchZhLibRv,
      TextView searchZhReadAllTv, RecyclerView searchZhReadRv, TextView searchZhWenAllTv,
      RecyclerView searchZhWenRv, TextView searchZhWkAllTv, RecyclerView searchZhWkRv,
      TextView searchZhZlAllTv, RecyclerView searchZhZlRv, TextView searchZhZxAllTv,
      RecyclerView searchZhZxRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataNull = dataNull;
    // Must come after the assignment, because setContainedBinding is handed this.dataNull and
    // would otherwise receive null.
    setContainedBinding(this.dataNull);
    this.header = header;
    this.refreshLayout = refreshLayout;
    this.searchZhActAllTv = searchZhActAllTv;
    this.searchZhActRv = searchZhActRv;
    this.searchZhKcAllTv = searchZhKcAllTv;
    this.searchZhKcRv = searchZhKcRv;
    this.searchZhLibAllTv = searchZhLibAllTv;
    this.searchZhLibRv = searchZhLibRv;
    this.searchZhReadAllTv = searchZhReadAllTv;
    this.searchZhReadRv = searchZhReadRv;
    this.searchZhWenAllTv = searchZhWenAllTv;
    this.searchZhWenRv = searchZhWenRv;
    this.searchZhWkAllTv = searchZhWkAllTv;
    this.searchZhWkRv = searchZhWkRv;
    this.searchZhZlAllTv = searchZhZlAllTv;
    this.searchZhZlRv = searchZhZlRv;
    this.searchZhZxAllTv = searchZhZxAllTv;
    this.searchZhZxRv = searchZhZxRv;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  public abstract void setVm(@Nullable SearchZongHeViewModel vm);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @Nullable
  public SearchZongHeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SearchZongHeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchZongHeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view and without attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchZongHeFragmentBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one; the view must come from
    // this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchZongHeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot have their usual LayoutInflater meaning; a null root with false
    // returns a detached root view.
    return ViewDataBinding.<SearchZongHeFragmentBinding>inflateInternal(inflater, R.layout.search_zong_he_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchZongHeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the call above with root fixed to null and attachToRoot fixed to false.
    return ViewDataBinding.<SearchZongHeFragmentBinding>inflateInternal(inflater, R.layout.search_zong_he_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SearchZongHeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns a generic binding type for the given
    // layout id.
    return (SearchZongHeFragmentBinding)bind(component, view, R.layout.search_zong_he_fragment);
  }
}
