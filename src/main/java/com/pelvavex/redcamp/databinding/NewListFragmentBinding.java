/*
 * Abstract binding type for the new_list_fragment layout, obtained only through static calls. The
 * plain inflate and bind overloads fill in DataBindingUtil's default component and forward to the
 * deprecated variants. Those variants finish in ViewDataBinding.inflateInternal or bind with
 * R.layout.new_list_fragment.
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
 * Holds R.layout.new_list_fragment, one tab of the news list. Nothing in the app binds it yet: it
 * has no variables and no views of its own to expose.
 */
public abstract class NewListFragmentBinding extends ViewDataBinding {
  /**
   * The local field count sets how many observed fields the base class tracks;
   * NewListFragmentBindingImpl passes 0.
   */
  public NewListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NewListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards without a parent, so the inflated view stays unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the root takes no layout params from a container.
    return ViewDataBinding.<NewListFragmentBinding>inflateInternal(inflater, R.layout.new_list_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static NewListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewListFragmentBinding>inflateInternal(inflater, R.layout.new_list_fragment, root, attachToRoot, component);
  }

  public static NewListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is built, so view should be the root of a
    // new_list_fragment layout.
    return (NewListFragmentBinding)bind(component, view, R.layout.new_list_fragment);
  }
}
