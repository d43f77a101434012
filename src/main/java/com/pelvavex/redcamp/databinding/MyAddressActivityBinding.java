/*
 * Typed entry points to inflate or bind the address layout, R.layout.my_address_activity. Each
 * inflate overload without a component supplies the default binding component and forwards to the
 * deprecated overload, which calls inflateInternal with the layout id. bind takes the same route
 * through the base class. The class declares no views or variables, so the subclass only supplies
 * the local field count.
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
 * Binding of R.layout.my_address_activity. Nothing is bound.
 */
public abstract class MyAddressActivityBinding extends ViewDataBinding {
  public MyAddressActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MyAddressActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the overload that takes a component, passing the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the caller still has to add the returned root.
    return ViewDataBinding.<MyAddressActivityBinding>inflateInternal(inflater, R.layout.my_address_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MyAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyAddressActivityBinding>inflateInternal(inflater, R.layout.my_address_activity, root, attachToRoot, component);
  }

  public static MyAddressActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyAddressActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, so the view is expected to come from this layout.
    return (MyAddressActivityBinding)bind(component, view, R.layout.my_address_activity);
  }
}
