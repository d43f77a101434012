/*
 * Exposes the title bar and a SettingViewModel variable, mVm, for R.layout.my_word_activity. setVm
 * is abstract, so a subclass decides how a new vm reaches the views. The static inflate and bind
 * overloads fill in DataBindingUtil's default component, and a null parent where none is given,
 * then call inflateInternal or bind with that layout id.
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
 * Binding of R.layout.my_word_activity: the title bar, whose right text submits, and the promise
 * text, bound both ways to vm.content.
 */
public abstract class MyWordActivityBinding extends ViewDataBinding {
  @NonNull
  public final com.pelvavex.redcamp.view.widget.CommonTitleBar titleBar;

  @Bindable
  public com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel mVm;

  public MyWordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.pelvavex.redcamp.view.widget.CommonTitleBar titleBar) {
    // _localFieldCount is forwarded to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel vm);

  @Nullable
  public com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MyWordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller adds the returned root itself.
   */
  @NonNull
  public static MyWordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyWordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyWordActivityBinding>inflateInternal(inflater, R.layout.my_word_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MyWordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyWordActivityBinding>inflateInternal(inflater, R.layout.my_word_activity, root, attachToRoot, component);
  }

  public static MyWordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of the base bind is cast to MyWordActivityBinding, so the view should come from
   * R.layout.my_word_activity.
   */
  @Deprecated
  public static MyWordActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyWordActivityBinding)bind(component, view, R.layout.my_word_activity);
  }
}
