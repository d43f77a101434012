/*
 * Declares the typed handle for the grow_fragment layout. It holds final references to the
 * layout's text views, two lists, scroll container, refresh layout and title bar, plus the
 * bindable presenter and GrowViewModel variables. The views are captured once in the constructor,
 * while the two variables are set through abstract setters that a subclass implements. Static
 * inflate and bind helpers build an instance from a LayoutInflater or from a view that already
 * exists, using DataBindingUtil's default component when none is given.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.grow.viewmodel.GrowViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class GrowFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final NestedScrollView contentSv;

  @NonNull
  public final TextView eightTv;

  @NonNull
  public final TextView fiveTv;

  @NonNull
  public final TextView fourTv;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final TextView oneTv;

  @NonNull
  public final TextView redAllTv;

  @NonNull
  public final RecyclerView redRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView sevenTv;

  @NonNull
  public final TextView sixTv;

  @NonNull
  public final TextView threeTv;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView twoTv;

  @NonNull
  public final TextView xfAllTv;

  @Bindable
  public Presenter mPresenter;

  @Bindable
  public GrowViewModel mVm;

  /**
   * Views arrive in the order the subclass pulls them from its mapped bindings array;
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  public GrowFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView contentRv, NestedScrollView contentSv, TextView eightTv, TextView fiveTv,
      TextView fourTv, MaterialHeader header, TextView oneTv, TextView redAllTv,
      RecyclerView redRv, SmartRefreshLayout refreshLayout, TextView sevenTv, TextView sixTv,
      TextView threeTv, CommonTitleBar titleBar, TextView twoTv, TextView xfAllTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRv = contentRv;
    this.contentSv = contentSv;
    this.eightTv = eightTv;
    this.fiveTv = fiveTv;
    this.fourTv = fourTv;
    this.header = header;
    this.oneTv = oneTv;
    this.redAllTv = redAllTv;
    this.redRv = redRv;
    this.refreshLayout = refreshLayout;
    this.sevenTv = sevenTv;
    this.sixTv = sixTv;
    this.threeTv = threeTv;
    this.titleBar = titleBar;
    this.twoTv = twoTv;
    this.xfAllTv = xfAllTv;
  }

  /**
   * The implementation stores the value in mPresenter and schedules a rebind; getPresenter returns
   * that field, which stays null until something is set.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setVm(@Nullable GrowViewModel vm);

  @Nullable
  public GrowViewModel getVm() {
    return mVm;
  }

  /**
   * The short overloads delegate to the component-taking variants, passing DataBindingUtil's
   * default component.
   */
  @NonNull
  public static GrowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GrowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GrowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates grow_fragment against root, attaching only when attachToRoot is
    // true, and returns the binding for the new tree.
    return ViewDataBinding.<GrowFragmentBinding>inflateInternal(inflater, R.layout.grow_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GrowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached from any container.
    return ViewDataBinding.<GrowFragmentBinding>inflateInternal(inflater, R.layout.grow_fragment, null, false, component);
  }

  public static GrowFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GrowFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to an already inflated grow_fragment view; the result is cast to this
    // type.
    return (GrowFragmentBinding)bind(component, view, R.layout.grow_fragment);
  }
}
