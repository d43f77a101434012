/*
 * Connects the recent-data row layout to one wrapper item and one click presenter. Callers get an
 * instance from an inflate overload, or from bind on a view that already exists. They then call
 * setItem and setPresenter, which are abstract here and filled in by a subclass. The getters
 * return the mItem and mPresenter fields as they stand. Every overload without a component
 * argument passes DataBindingUtil's default component on.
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
 * Binding of R.layout.item_recent_data: one file or folder: its title with the file-type icon, the
 * state button hidden for folders; the row and the button go to presenter.onItemClick.
 */
public abstract class ItemRecentDataBinding extends ViewDataBinding {
  /**
   * View references are set once in the constructor and are final afterwards, so code may hold
   * them for the life of the binding.
   */
  @NonNull
  public final com.qmuiteam.qmui.layout.QMUIRelativeLayout contentRL;

  @NonNull
  public final android.widget.TextView stateTv;

  @NonNull
  public final android.widget.TextView titleTv;

  /**
   * Public so the subclass's binding code can read it; writing it directly skips whatever setItem
   * does, so go through the setter.
   */
  @Bindable
  public com.pelvavex.redcamp.view.folder.viewmodel.ItemRecentDataWrapper mItem;

  /**
   * Same rule as mItem: change it through setPresenter, not by assignment.
   */
  @Bindable
  public com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter mPresenter;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches, so it
   * can size its listener slots; the views arrive already found in the inflated tree.
   */
  public ItemRecentDataBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.qmuiteam.qmui.layout.QMUIRelativeLayout contentRL
      , android.widget.TextView stateTv
      , android.widget.TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRL = contentRL;
    this.stateTv = stateTv;
    this.titleTv = titleTv;
  }

  /**
   * Abstract, and null is allowed by its signature; the concrete binding decides how a new item
   * reaches the views.
   */
  public abstract void setItem(@Nullable com.pelvavex.redcamp.view.folder.viewmodel.ItemRecentDataWrapper item);

  @Nullable
  public com.pelvavex.redcamp.view.folder.viewmodel.ItemRecentDataWrapper getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter);

  @Nullable
  public com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Pass the parent as root with attachToRoot false, so LayoutInflater builds the row's layout
   * parameters from that parent without adding the row to it.
   */
  @NonNull
  public static ItemRecentDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is passed, so the root view gets no layout parameters from one; prefer the
   * three-argument form for list rows.
   */
  @NonNull
  public static ItemRecentDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecentDataBinding>inflateInternal(inflater, R.layout.item_recent_data, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemRecentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecentDataBinding>inflateInternal(inflater, R.layout.item_recent_data, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated R.layout.item_recent_data: the layout ID picks which
   * binding class is built, and the cast in the two-argument bind relies on that.
   */
  public static ItemRecentDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecentDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecentDataBinding)bind(component, view, R.layout.item_recent_data);
  }
}
