/*
 * Base type for the folder_data_activity binding. It declares no views and no variables, so a
 * binding of this layout offers only its root. The static methods inflate the layout or attach to
 * an existing view, and they return the subclass instance that the data binding library creates.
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
 * Holds R.layout.folder_data_activity, the files screen. Nothing in the app binds it yet: it has no
 * variables and no views of its own to expose.
 */
public abstract class FolderDataActivityBinding extends ViewDataBinding {
  /**
   * Passes the local field count up unchanged; the subclass gives 0, because it watches no
   * observable.
   */
  public FolderDataActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FolderDataActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component; every overload ends in inflateInternal with this
    // layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FolderDataActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FolderDataActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching to one.
    return ViewDataBinding.<FolderDataActivityBinding>inflateInternal(inflater, R.layout.folder_data_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FolderDataActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FolderDataActivityBinding>inflateInternal(inflater, R.layout.folder_data_activity, root, attachToRoot, component);
  }

  public static FolderDataActivityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FolderDataActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FolderDataActivityBinding)bind(component, view, R.layout.folder_data_activity);
  }
}
