/*
 * Gives typed access to the views of the main_activity layout and to its two data variables, a
 * Presenter and a MainViewModel. The static inflate and bind methods create or wrap an instance
 * for that layout, and each overload without a component argument passes DataBindingUtil's default
 * component. Setting the variables is left to the concrete subclass, which pushes their values
 * into the views; the getters here only return the last value set.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.main.viewmodel.MainViewModel;

public abstract class MainActivityBinding extends ViewDataBinding {
  /**
   * The nine view fields are final and assigned once in the constructor, so they refer to the same
   * views for the binding's whole life.
   */
  @NonNull
  public final LinearLayout bottomNavigation;

  @NonNull
  public final FragmentContainerView contentFL;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final TextView debugTV;

  @NonNull
  public final TextView homeTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView mineTv;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final TextView thirdTv;

  /**
   * These fields are public, so writing them directly bypasses the setters and asks for no rebind;
   * use setPresenter and setVm when the views should follow the new value.
   */
  @Bindable
  public Presenter mPresenter;

  @Bindable
  public MainViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable fields this binding may listen to;
   * the subclass passes the count it tracks.
   */
  public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomNavigation, FragmentContainerView contentFL, RelativeLayout contentView,
      TextView debugTV, TextView homeTv, View lineView, TextView mineTv, TextView secondTv,
      TextView thirdTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.contentFL = contentFL;
    this.contentView = contentView;
    this.debugTV = debugTV;
    this.homeTv = homeTv;
    this.lineView = lineView;
    this.mineTv = mineTv;
    this.secondTv = secondTv;
    this.thirdTv = thirdTv;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root comes back detached and the caller
    // must add it to a view hierarchy.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from main_activity instead of inflating a new one.
   */
  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivityBinding)bind(component, view, R.layout.main_activity);
  }
}
