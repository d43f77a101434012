/*
 * Base type for binding the core_layout_holder layout. It carries no view fields or variables,
 * only the constructor the implementing class calls and the static inflate and bind entry points,
 * all of which resolve to the same layout id.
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
 * Holds R.layout.core_layout_holder, the content holder of the base screens. Nothing in the app
 * binds it yet: it has no variables and no views of its own to expose.
 */
public abstract class CoreLayoutHolderBinding extends ViewDataBinding {
  public CoreLayoutHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Passes the local field count straight to ViewDataBinding, which sizes its observer slots
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CoreLayoutHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Goes through the deprecated overload with DataBindingUtil's default component, which is null
    // unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreLayoutHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreLayoutHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the root is returned detached and without parent layout
    // params.
    return ViewDataBinding.<CoreLayoutHolderBinding>inflateInternal(inflater, R.layout.core_layout_holder, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CoreLayoutHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreLayoutHolderBinding>inflateInternal(inflater, R.layout.core_layout_holder, root, attachToRoot, component);
  }

  public static CoreLayoutHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreLayoutHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from core_layout_holder, because the layout id is fixed here and the
    // base bind resolves the binding from it.
    return (CoreLayoutHolderBinding)bind(component, view, R.layout.core_layout_holder);
  }
}
