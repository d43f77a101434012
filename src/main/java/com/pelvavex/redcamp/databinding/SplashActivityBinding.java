/*
 * Typed access to the splash layout: one id'd View, topView, and the bindable vm whose setter a
 * subclass implements. Every inflate and bind overload ends in inflateInternal or bind with
 * R.layout.splash_activity, taking DataBindingUtil's default component when none is passed.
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

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.splash.viewmodel.SplashViewModel;

/**
 * Binding of R.layout.splash_activity: the view under the status bar (topView) and the splash image.
 */
public abstract class SplashActivityBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View topView;

  /**
   * Read by getVm; setVm is abstract here, so assigning this field directly schedules no pass from
   * this class.
   */
  @Bindable
  public SplashViewModel mVm;

  public SplashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topView) {
    // _localFieldCount is the number of observable slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.topView = topView;
  }

  public abstract void setVm(@Nullable SplashViewModel vm);

  @Nullable
  public SplashViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container: the root gets no parent layout params and is not attached.
    return ViewDataBinding.<SplashActivityBinding>inflateInternal(inflater, R.layout.splash_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SplashActivityBinding>inflateInternal(inflater, R.layout.splash_activity, root, attachToRoot, component);
  }

  public static SplashActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding comes from the view's layout tag; the cast relies on that tag naming
    // splash_activity.
    return (SplashActivityBinding)bind(component, view, R.layout.splash_activity);
  }
}
