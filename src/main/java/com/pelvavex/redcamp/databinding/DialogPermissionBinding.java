/*
 * Gives typed access to the text view and the two buttons of R.layout.dialog_permission, and
 * creates the binding by inflating that layout or by attaching to a view already inflated from it.
 * Each factory without a component argument fills in DataBindingUtil's default component and
 * passes on to the overload that takes one. That way inflateInternal and bind each receive the
 * layout id in one place.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;

/**
 * Binding of R.layout.dialog_permission, the privacy dialog: its text and the agree / refuse buttons,
 * which PermissionDialog finds by id.
 */
public abstract class DialogPermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTV;

  @NonNull
  public final Button okBTN;

  @NonNull
  public final Button refuseBTN;

  /**
   * The three views arrive already looked up, in this order; the fields are final, so they stay
   * fixed for the binding's life.
   */
  public DialogPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTV,
      Button okBTN,
      Button refuseBTN) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTV = contentTV;
    this.okBTN = okBTN;
    this.refuseBTN = refuseBTN;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated on its own, and the caller
    // adds the root view wherever it needs it.
    return ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, R.layout.dialog_permission, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, R.layout.dialog_permission, root, attachToRoot, component);
  }

  public static DialogPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here is what the cast relies on: the result is the binding for
    // dialog_permission.
    return (DialogPermissionBinding)bind(component, view, R.layout.dialog_permission);
  }
}
