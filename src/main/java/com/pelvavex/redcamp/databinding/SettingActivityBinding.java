/*
 * Exposes the settings layout's seven rows as typed final fields and holds one bindable variable,
 * vm, whose setter is abstract so the subclass can mark it dirty and schedule a rebind. The rows
 * carry ids only; the texts come from vm in the subclass's pass. All inflate and bind overloads
 * end in inflateInternal or bind with R.layout.setting_activity, supplying the default component
 * when none is passed.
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

/**
 * Binding of R.layout.setting_activity: the rows the screen listens to by id, the app version
 * (vm.appVersion) and the shipping address (vm.addressStr).
 */
public abstract class SettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout exitRl;

  @NonNull
  public final android.widget.RelativeLayout headRl;

  /**
   * The one row held as a ConstraintLayout; the rest are RelativeLayouts.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout myAddressCl;

  @NonNull
  public final android.widget.RelativeLayout myInfo;

  @NonNull
  public final android.widget.RelativeLayout pwdRl;

  @NonNull
  public final android.widget.RelativeLayout upgradeRl;

  @NonNull
  public final android.widget.RelativeLayout wordRl;

  /**
   * Read by getVm and written by the subclass's setVm, which also sets its dirty bit; a direct
   * assignment is not pushed into the texts.
   */
  @Bindable
  public com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel mVm;

  public SettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.RelativeLayout exitRl
      , android.widget.RelativeLayout headRl
      , androidx.constraintlayout.widget.ConstraintLayout myAddressCl
      , android.widget.RelativeLayout myInfo
      , android.widget.RelativeLayout pwdRl
      , android.widget.RelativeLayout upgradeRl
      , android.widget.RelativeLayout wordRl) {
    // _localFieldCount is the number of observable slots; the subclass passes 1, for
    // vm.addressStr.
    super(_bindingComponent, _root, _localFieldCount);
    this.exitRl = exitRl;
    this.headRl = headRl;
    this.myAddressCl = myAddressCl;
    this.myInfo = myInfo;
    this.pwdRl = pwdRl;
    this.upgradeRl = upgradeRl;
    this.wordRl = wordRl;
  }

  public abstract void setVm(@Nullable com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel vm);

  @Nullable
  public com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a container the root is inflated with no parent layout params and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingActivityBinding>inflateInternal(inflater, R.layout.setting_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingActivityBinding>inflateInternal(inflater, R.layout.setting_activity, root, attachToRoot, component);
  }

  public static SettingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved from the view's layout tag; the cast relies on it naming
    // setting_activity.
    return (SettingActivityBinding)bind(component, view, R.layout.setting_activity);
  }
}
