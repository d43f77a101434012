/*
 * Exposes the news tab screen and gives inflate and bind entry points for R.layout.trend_activity.
 * The constructor stores the included state layout's binding, the MagicIndicator tab strip and the
 * ViewPager. It also registers the state layout as contained, so that layout's rebinds go through
 * this binding. The vm and refresh variables have abstract setters: a subclass writes mVm or
 * mRefresh and schedules the update. The getters here only return those fields, which are null
 * until set.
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
import androidx.viewpager.widget.ViewPager;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.news.viewmodel.NewViewModel;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of R.layout.trend_activity, the news tabs: the tab strip and pager of news lists,
 * and the state layout over the pager that follows vm.loading.
 */
public abstract class TrendActivityBinding extends ViewDataBinding {
  @NonNull
  public final LayoutStateBinding stateLayout;

  @NonNull
  public final MagicIndicator tabIn;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  public NewViewModel mVm;

  @Bindable
  public LoadingInterface mRefresh;

  public TrendActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutStateBinding stateLayout, MagicIndicator tabIn, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateLayout = stateLayout;
    // Must follow the assignment above. It ties the included binding to this one, so its pending
    // work is run by this binding's passes.
    setContainedBinding(this.stateLayout);
    this.tabIn = tabIn;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable NewViewModel vm);

  @Nullable
  public NewViewModel getVm() {
    return mVm;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @NonNull
  public static TrendActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component and to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TrendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated view detached.
    return ViewDataBinding.<TrendActivityBinding>inflateInternal(inflater, R.layout.trend_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static TrendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrendActivityBinding>inflateInternal(inflater, R.layout.trend_activity, root, attachToRoot, component);
  }

  public static TrendActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrendActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of trend_activity, since the layout id selects the
    // binding class.
    return (TrendActivityBinding)bind(component, view, R.layout.trend_activity);
  }
}
