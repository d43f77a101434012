/*
 * Abstract binding type for the new_detail_activity layout, reached only through its static
 * methods. The non-deprecated inflate and bind overloads supply DataBindingUtil's default
 * component and pass on to the deprecated ones. The deprecated ones call
 * ViewDataBinding.inflateInternal or bind with R.layout.new_detail_activity.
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
 * Holds R.layout.new_detail_activity, the news detail screen. Nothing in the app binds it yet: it
 * has no variables and no views of its own to expose.
 */
public abstract class NewDetailActivityBinding extends ViewDataBinding {
  /**
   * The local field count tells the base class how many observed fields to track;
   * NewDetailActivityBindingImpl passes 0.
   */
  public NewDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NewDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent view, so the inflated root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root gets no layout params from a container.
    return ViewDataBinding.<NewDetailActivityBinding>inflateInternal(inflater, R.layout.new_detail_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static NewDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewDetailActivityBinding>inflateInternal(inflater, R.layout.new_detail_activity, root, attachToRoot, component);
  }

  public static NewDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type, so view should be the root of a new_detail_activity
    // layout.
    return (NewDetailActivityBinding)bind(component, view, R.layout.new_detail_activity);
  }
}
