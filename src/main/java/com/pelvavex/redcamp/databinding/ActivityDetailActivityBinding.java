/*
 * Typed entry points for R.layout.activity_detail_activity. The inflate overloads without a
 * component add DataBindingUtil's default one and pass to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal with this layout id. bind maps an already inflated view by the
 * same id.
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
 * Holds R.layout.activity_detail_activity, which no screen of the app inflates yet: it has
 * no views or variables of its own to expose.
 */
public abstract class ActivityDetailActivityBinding extends ViewDataBinding {
  /**
   * The local field count is forwarded as given; the concrete binding passes 0 because nothing is
   * observed.
   */
  public ActivityDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false give a detached view that gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityDetailActivityBinding>inflateInternal(inflater, R.layout.activity_detail_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent for layout params unless attachToRoot is true, in which case the
    // inflated view is added to it.
    return ViewDataBinding.<ActivityDetailActivityBinding>inflateInternal(inflater, R.layout.activity_detail_activity, root, attachToRoot, component);
  }

  public static ActivityDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is sound only for a view inflated from activity_detail_activity, since the binding
    // class is picked by that id.
    return (ActivityDetailActivityBinding)bind(component, view, R.layout.activity_detail_activity);
  }
}
