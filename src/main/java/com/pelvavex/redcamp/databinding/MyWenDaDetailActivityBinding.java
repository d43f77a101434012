/*
 * Declares the binding for the detail layout. It holds the title bar, the two text views and the
 * bindable view model field, and leaves setVm to the implementing class. The static inflate and
 * bind methods all end in the deprecated variants, which pass R.layout.my_wen_da_detail_activity
 * to ViewDataBinding's inflateInternal or bind and cast the result.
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

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.wenda.viewmodel.MyWenDaDetailViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

public abstract class MyWenDaDetailActivityBinding extends ViewDataBinding {
  /**
   * Set only through setVm in the implementing class; getVm may therefore return null.
   */
  @Bindable
  public MyWenDaDetailViewModel mVm;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView wenDaDetailA;

  @NonNull
  public final TextView wenDaDetailQ;

  /**
   * Receives the child views already found by the implementing class; _localFieldCount is the
   * number of observable fields that class watches.
   */
  public MyWenDaDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar titleBar, TextView wenDaDetailA, TextView wenDaDetailQ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.wenDaDetailA = wenDaDetailA;
    this.wenDaDetailQ = wenDaDetailQ;
  }

  @Nullable
  public MyWenDaDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable MyWenDaDetailViewModel vm);

  /**
   * Forwards with DataBindingUtil's default component; with attachToRoot true the inflated view is
   * added to root.
   */
  @NonNull
  public static MyWenDaDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyWenDaDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  public static MyWenDaDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyWenDaDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyWenDaDetailActivityBinding>inflateInternal(inflater, R.layout.my_wen_da_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyWenDaDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is inflated unattached.
    return ViewDataBinding.<MyWenDaDetailActivityBinding>inflateInternal(inflater, R.layout.my_wen_da_detail_activity, null, false, component);
  }

  @Deprecated
  public static MyWenDaDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout's id and casts it to this type.
    return (MyWenDaDetailActivityBinding)bind(component, view, R.layout.my_wen_da_detail_activity);
  }
}
