/*
 * Declares the bindable surface for the my_example_frag_fragment layout: one view-model slot, plus
 * static factories that either inflate that layout or wrap a view that is already inflated. Each
 * factory without a component argument forwards to its deprecated twin with the default binding
 * component. Those twins hand the layout id to ViewDataBinding, which builds the concrete
 * subclass.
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
import com.pelvavex.redcamp.view.example.viewmodel.MyExampleFragViewModel;

public abstract class MyExampleFragFragmentBinding extends ViewDataBinding {
  /**
   * Holds the model last passed to setVm. getVm returns it as is, so it stays null until a
   * subclass stores one.
   */
  @Bindable
  public MyExampleFragViewModel mVm;

  public MyExampleFragFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable MyExampleFragViewModel vm);

  @Nullable
  public MyExampleFragViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MyExampleFragFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyExampleFragFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyExampleFragFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater. With attachToRoot false, the returned
    // root view is not added to root.
    return ViewDataBinding.<MyExampleFragFragmentBinding>inflateInternal(inflater, R.layout.my_example_frag_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MyExampleFragFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attachment.
    return ViewDataBinding.<MyExampleFragFragmentBinding>inflateInternal(inflater, R.layout.my_example_frag_fragment, null, false, component);
  }

  public static MyExampleFragFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyExampleFragFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id fixes which binding class ViewDataBinding creates.
    return (MyExampleFragFragmentBinding)bind(component, view, R.layout.my_example_frag_fragment);
  }
}
