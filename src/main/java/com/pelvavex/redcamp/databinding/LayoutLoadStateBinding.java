/*
 * Gives callers a typed way to inflate or adopt the load-state placeholder layout. All overloads
 * pass R.layout.layout_load_state to ViewDataBinding.inflateInternal or bind. Any overload without
 * a component uses DataBindingUtil.getDefaultComponent(). The layout id decides which concrete
 * binding is built, so these static methods are the supported way to get one.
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
 * Holds R.layout.layout_load_state, the load-state placeholder. Nothing in the app binds it yet: it
 * has no variables and no views of its own to expose.
 */
public abstract class LayoutLoadStateBinding extends ViewDataBinding {
  /**
   * Passes the concrete binding's observable count through to the base; the shown Impl uses 0.
   */
  public LayoutLoadStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutLoadStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLoadStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the view comes back unattached and
    // its root layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutLoadStateBinding>inflateInternal(inflater, R.layout.layout_load_state, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLoadStateBinding>inflateInternal(inflater, R.layout.layout_load_state, root, attachToRoot, component);
  }

  /**
   * Use this when the view tree already exists, to attach a binding to it rather than inflate a
   * second copy.
   */
  public static LayoutLoadStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoadStateBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLoadStateBinding)bind(component, view, R.layout.layout_load_state);
  }
}
