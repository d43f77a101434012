/*
 * Declares the view handles and the two bindable variables (row item and click presenter) for the
 * item_dynamic_list layout, plus static factories that build or attach a binding for it. Each
 * inflate or bind overload without a component passes DataBindingUtil.getDefaultComponent() on to
 * the overload that takes one. That overload hands R.layout.item_dynamic_list to ViewDataBinding,
 * which builds the concrete binding. Subclasses implement setItem and setPresenter, and the
 * getters here return whatever those setters last stored.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.dynamic.viewmodel.DynamicListItemWrapper;
import com.pelvavex.redcamp.view.widget.RoundCornerImageView;

public abstract class ItemDynamicListBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornerImageView itemDynamicListIv;

  @NonNull
  public final TextView itemDynamicListNameTv;

  @NonNull
  public final TextView itemDynamicListTimeTv;

  @NonNull
  public final TextView itemDynamicStatus;

  @NonNull
  public final ConstraintLayout itemMyDynamicListCl;

  /**
   * Row data read by the subclass when binding and clicking; change it through setItem so a rebind
   * is requested, not by assigning the field.
   */
  @Bindable
  public DynamicListItemWrapper mItem;

  /**
   * Receives row clicks; while it is null, clicks are ignored by the click handler.
   */
  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * _localFieldCount is how many observable slots the subclass tracks; the view arguments are
   * views already located in the inflated layout.
   */
  public ItemDynamicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerImageView itemDynamicListIv, TextView itemDynamicListNameTv,
      TextView itemDynamicListTimeTv, TextView itemDynamicStatus,
      ConstraintLayout itemMyDynamicListCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDynamicListIv = itemDynamicListIv;
    this.itemDynamicListNameTv = itemDynamicListNameTv;
    this.itemDynamicListTimeTv = itemDynamicListTimeTv;
    this.itemDynamicStatus = itemDynamicStatus;
    this.itemMyDynamicListCl = itemMyDynamicListCl;
  }

  public abstract void setItem(@Nullable DynamicListItemWrapper item);

  @Nullable
  public DynamicListItemWrapper getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_dynamic_list and returns its binding; with attachToRoot false
    // the root only supplies layout parameters.
    return ViewDataBinding.<ItemDynamicListBinding>inflateInternal(inflater, R.layout.item_dynamic_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the row detached, without parent layout
    // parameters.
    return ViewDataBinding.<ItemDynamicListBinding>inflateInternal(inflater, R.layout.item_dynamic_list, null, false, component);
  }

  public static ItemDynamicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDynamicListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an item_dynamic_list layout; the result is cast to this binding
    // type.
    return (ItemDynamicListBinding)bind(component, view, R.layout.item_dynamic_list);
  }
}
