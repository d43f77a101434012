/*
 * Abstract binding for the item_wen_da row that offers only factories. Each inflate overload fills
 * in the default binding component and reaches ViewDataBinding.inflateInternal with the layout id;
 * bind wraps a view that was already inflated from that layout.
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
 * Holds R.layout.item_wen_da, one row of the questions-and-answers list. Nothing in the app binds
 * it yet: it has no variables and no views of its own to expose.
 */
public abstract class ItemWenDaBinding extends ViewDataBinding {
  public ItemWenDaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count comes from the subclass; the shown implementation passes 0 because
    // nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemWenDaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the row is added to root as it is inflated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWenDaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWenDaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attach false return the row detached, for a caller that adds it later.
    return ViewDataBinding.<ItemWenDaBinding>inflateInternal(inflater, R.layout.item_wen_da, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemWenDaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths meet in inflateInternal with the same layout id.
    return ViewDataBinding.<ItemWenDaBinding>inflateInternal(inflater, R.layout.item_wen_da, root, attachToRoot, component);
  }

  public static ItemWenDaBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWenDaBinding bind(@NonNull View view, @Nullable Object component) {
    // The binder is chosen by layout id, and the cast assumes the view came from item_wen_da.
    return (ItemWenDaBinding)bind(component, view, R.layout.item_wen_da);
  }
}
