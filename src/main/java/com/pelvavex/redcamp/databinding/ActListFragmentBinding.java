/*
 * Declares the typed holder for the act_list_fragment layout. It exposes the included state
 * layout, the MagicIndicator and the ViewPager as fields, and keeps three bindable variables (view
 * model, refresh callback and presenter) whose setters a subclass supplies. Every inflate and bind
 * overload ends in ViewDataBinding with R.layout.act_list_fragment, using the default binding
 * component when the caller passes none.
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
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesViewModel;
import com.pelvavex.redcamp.view.base.Presenter;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LayoutStateBinding stateLayout;

  @NonNull
  public final MagicIndicator tabIn;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  public ActivitiesViewModel mVm;

  @Bindable
  public LoadingInterface mRefresh;

  @Bindable
  public Presenter mPresenter;

  public ActListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutStateBinding stateLayout, MagicIndicator tabIn, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateLayout = stateLayout;
    // Links the included state layout's binding to this one as a contained child binding.
    setContainedBinding(this.stateLayout);
    this.tabIn = tabIn;
    this.viewPager = viewPager;
  }

  /**
   * Abstract so the subclass can mark the matching dirty bits and schedule a rebind when a value
   * is set.
   */
  public abstract void setVm(@Nullable ActivitiesViewModel vm);

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  public abstract void setPresenter(@Nullable Presenter presenter);

  /**
   * Returns the last value given to setVm, or null before the first call.
   */
  @Nullable
  public ActivitiesViewModel getVm() {
    return mVm;
  }

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActListFragmentBinding>inflateInternal(inflater, R.layout.act_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ActListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is not added to any parent; the
    // caller must attach it.
    return ViewDataBinding.<ActListFragmentBinding>inflateInternal(inflater, R.layout.act_list_fragment, null, false, component);
  }

  public static ActListFragmentBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActListFragmentBinding)bind(component, view, R.layout.act_list_fragment);
  }
}
