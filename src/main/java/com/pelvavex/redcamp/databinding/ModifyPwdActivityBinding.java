/*
 * Gives typed entry points to inflate or bind the password change layout. Every inflate overload
 * ends in inflateInternal with the layout id, and bind goes through the base class bind with the
 * same id. The overloads without a component fill in the default binding component, so both paths
 * build the same binding. The class holds no views or variables of its own; the subclass supplies
 * the field count.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;

/**
 * Binding of R.layout.modify_pwd_activity. Nothing is bound.
 */
public abstract class ModifyPwdActivityBinding extends ViewDataBinding {
  public ModifyPwdActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ModifyPwdActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModifyPwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifyPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ModifyPwdActivityBinding>inflateInternal(inflater, R.layout.modify_pwd_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ModifyPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModifyPwdActivityBinding>inflateInternal(inflater, R.layout.modify_pwd_activity, root, attachToRoot, component);
  }

  public static ModifyPwdActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifyPwdActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast to this type, so the view is expected to come from
    // modify_pwd_activity.
    return (ModifyPwdActivityBinding)bind(component, view, R.layout.modify_pwd_activity);
  }
}
