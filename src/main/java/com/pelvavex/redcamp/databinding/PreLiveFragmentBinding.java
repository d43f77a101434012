/*
 * Declares the binding for the pre_live_fragment layout, which holds an included
 * LayoutDataStateBinding, an X5WebView and a bindable PreLiveFragViewModel whose setter the
 * subclass supplies. All the inflate and bind overloads resolve to that layout id, using the
 * default component when none is given.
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
import com.pelvavex.redcamp.view.live.viewmodel.PreLiveFragViewModel;
import com.ycbjie.webviewlib.X5WebView;

public abstract class PreLiveFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LayoutDataStateBinding dataNull;

  @NonNull
  public final X5WebView webView;

  @Bindable
  public PreLiveFragViewModel mVm;

  public PreLiveFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDataStateBinding dataNull, X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataNull = dataNull;
    // Marks dataNull as contained in this binding, so its rebind requests go through this binding.
    setContainedBinding(this.dataNull);
    this.webView = webView;
  }

  public abstract void setVm(@Nullable PreLiveFragViewModel vm);

  @Nullable
  public PreLiveFragViewModel getVm() {
    // Returns whatever the subclass's setVm last stored, or null before any call.
    return mVm;
  }

  @NonNull
  public static PreLiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When no component is passed, the default DataBindingComponent registered with
    // DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PreLiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreLiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreLiveFragmentBinding>inflateInternal(inflater, R.layout.pre_live_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PreLiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view itself.
    return ViewDataBinding.<PreLiveFragmentBinding>inflateInternal(inflater, R.layout.pre_live_fragment, null, false, component);
  }

  public static PreLiveFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreLiveFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view inflated from pre_live_fragment and narrows it to this type.
    return (PreLiveFragmentBinding)bind(component, view, R.layout.pre_live_fragment);
  }
}
