/*
 * Gives callers a typed handle on the "no data" placeholder layout, obtained either by inflating
 * R.layout.layout_data_state or by binding an existing view. The no-component overloads pass
 * DataBindingUtil.getDefaultComponent() into the deprecated forms. Those forms call
 * ViewDataBinding.inflateInternal or bind with this layout's id. That id is how the concrete
 * LayoutDataStateBindingImpl is chosen, so instances should come from here, not from the
 * constructor.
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
 * The "no data" placeholder of R.layout.layout_data_state; the including layout shows or hides
 * its root. It has no variables and no views of its own to expose.
 */
public abstract class LayoutDataStateBinding extends ViewDataBinding {

  /**
   * The count of observable fields the concrete binding tracks; the Impl shown passes 0.
   */
  public LayoutDataStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutDataStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDataStateBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form inflates with a null parent and attachToRoot false, leaving the returned root
    // detached for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDataStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDataStateBinding>inflateInternal(inflater, R.layout.layout_data_state, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDataStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDataStateBinding>inflateInternal(inflater, R.layout.layout_data_state, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from layout_data_state, for example inside an including layout,
   * without inflating again.
   */
  public static LayoutDataStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDataStateBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDataStateBinding)bind(component, view, R.layout.layout_data_state);
  }
}
