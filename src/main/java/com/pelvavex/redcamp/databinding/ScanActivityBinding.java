/*
 * Exposes the scanner screen's views and the vm variable for R.layout.scan_activity, and creates
 * instances only through static inflate and bind methods that route to ViewDataBinding. The
 * concrete binding implements setVm, storing the model in mVm and requesting a rebind; getVm
 * returns that field. There is no included layout, so the constructor registers no child binding.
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

import com.pelvavex.mini.scanbar.zbar.ZBarView;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.scan.viewmodel.ScanViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

/**
 * Holds the views of R.layout.scan_activity, the QR scanner: the camera view, the flash button
 * shown while vm.flashVisibleState (its text after vm.flashState), and the computer-login tip with
 * its link and copy button while vm.mPcTipVisible.
 */
public abstract class ScanActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView copyTv;

  /**
   * The flash button. The concrete binding sets its text and visibility, so writes to those from
   * elsewhere can be overwritten on the next rebind.
   */
  @NonNull
  public final TextView flashTV;

  @NonNull
  public final TextView linkTV;

  /**
   * The camera scanning view; no expression touches it, so the screen drives it directly.
   */
  @NonNull
  public final ZBarView mZBarView;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Null until setVm runs; getVm returns it as stored.
   */
  @Bindable
  public ScanViewModel mVm;

  public ScanActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView copyTv, TextView flashTV, TextView linkTV, ZBarView mZBarView,
      CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyTv = copyTv;
    this.flashTV = flashTV;
    this.linkTV = linkTV;
    this.mZBarView = mZBarView;
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable ScanViewModel vm);

  @Nullable
  public ScanViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent view, delegates to the two-argument form, which uses root null and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScanActivityBinding>inflateInternal(inflater, R.layout.scan_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScanActivityBinding>inflateInternal(inflater, R.layout.scan_activity, root, attachToRoot, component);
  }

  public static ScanActivityBinding bind(@NonNull View view) {
    // Reuses a view tree already inflated from scan_activity.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScanActivityBinding)bind(component, view, R.layout.scan_activity);
  }
}
