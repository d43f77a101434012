/*
 * Declares the typed category label, list and title bar of the push dynamic screen, plus the vm
 * and presenter variables that its expressions read. Callers inflate or bind through the static
 * overloads, which fill in DataBindingUtil's default component and end in ViewDataBinding with
 * R.layout.push_dynamic_activity. The abstract setters let the implementing class flag changes so
 * one binding pass updates every dependent view.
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

/**
 * Binding of R.layout.push_dynamic_activity: title, source, author and content are bound both ways
 * to the vm; the category goes to presenter.onClick.
 */
public abstract class PushDynamicActivityBinding extends ViewDataBinding {
  /**
   * Final, like every view field here: each is fixed at construction and never replaced by a
   * rebind.
   */
  @NonNull
  public final android.widget.TextView pushDynamicTabTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.pelvavex.redcamp.view.widget.CommonTitleBar titleBar;

  /**
   * Read by the layout's expressions; assign it through setVm so the change is flagged, never by
   * writing the field.
   */
  @Bindable
  public com.pelvavex.redcamp.view.dynamic.viewmodel.PushDynamicViewModel mVm;

  /**
   * Target of the layout's click expressions; while it is null, data binding skips those calls
   * instead of throwing.
   */
  @Bindable
  public com.pelvavex.redcamp.view.base.Presenter mPresenter;

  /**
   * Views arrive already found in the inflated tree; this constructor only stores them.
   */
  public PushDynamicActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView pushDynamicTabTv
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , com.pelvavex.redcamp.view.widget.CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pushDynamicTabTv = pushDynamicTabTv;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  /**
   * An implementation must flag the change and request a rebind; storing mVm alone would leave the
   * fields showing the old vm.
   */
  public abstract void setVm(@Nullable com.pelvavex.redcamp.view.dynamic.viewmodel.PushDynamicViewModel vm);

  @Nullable
  public com.pelvavex.redcamp.view.dynamic.viewmodel.PushDynamicViewModel getVm() {
    return mVm;
  }

  /**
   * Same rule as setVm: a new presenter reaches the click handlers only after a rebind.
   */
  public abstract void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter presenter);

  @Nullable
  public com.pelvavex.redcamp.view.base.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated root view.
   */
  @NonNull
  public static PushDynamicActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PushDynamicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  @Deprecated
  public static PushDynamicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PushDynamicActivityBinding>inflateInternal(inflater, R.layout.push_dynamic_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PushDynamicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PushDynamicActivityBinding>inflateInternal(inflater, R.layout.push_dynamic_activity, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, without inflating again.
   */
  public static PushDynamicActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PushDynamicActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this layout's binding class.
    return (PushDynamicActivityBinding)bind(component, view, R.layout.push_dynamic_activity);
  }
}
