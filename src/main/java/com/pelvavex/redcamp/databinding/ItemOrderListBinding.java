/*
 * Declares the typed holder for the order list row: the row's views plus the item and presenter
 * variables, whose setters a subclass supplies. Every static inflate and bind helper ends in the
 * library's inflate or bind call with the item_order_list layout. Callers then set the item and
 * presenter so the subclass can fill the texts and image and route clicks.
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
import com.pelvavex.redcamp.view.jifen.viewmodel.OrderListItemEntityWrapper;
import com.pelvavex.redcamp.view.widget.RoundCornerImageView;

public abstract class ItemOrderListBinding extends ViewDataBinding {
  /**
   * Row body; the subclass attaches the item click listener to it.
   */
  @NonNull
  public final ConstraintLayout itemDynamicListCl;

  /**
   * Shows the item's wuliu text and has its own click listener, separate from the row body's.
   */
  @NonNull
  public final TextView itemOrderExchange;

  /**
   * Divider found by id; it receives no bound data.
   */
  @NonNull
  public final View itemOrderLine;

  @NonNull
  public final RoundCornerImageView itemOrderListIv;

  @NonNull
  public final TextView itemOrderNameTv;

  @NonNull
  public final TextView itemOrderTimeTv;

  /**
   * Holds the last value passed to setItem, and getItem returns it unchanged. The subclass reads
   * it both during refresh and when a click fires.
   */
  @Bindable
  public OrderListItemEntityWrapper mItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * Receives views already located in the inflated layout; _localFieldCount is the number of
   * observable slots the base class can watch.
   */
  public ItemOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemDynamicListCl, TextView itemOrderExchange, View itemOrderLine,
      RoundCornerImageView itemOrderListIv, TextView itemOrderNameTv, TextView itemOrderTimeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDynamicListCl = itemDynamicListCl;
    this.itemOrderExchange = itemOrderExchange;
    this.itemOrderLine = itemOrderLine;
    this.itemOrderListIv = itemOrderListIv;
    this.itemOrderNameTv = itemOrderNameTv;
    this.itemOrderTimeTv = itemOrderTimeTv;
  }

  public abstract void setItem(@Nullable OrderListItemEntityWrapper item);

  @Nullable
  public OrderListItemEntityWrapper getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderListBinding>inflateInternal(inflater, R.layout.item_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give an unattached root, so no parent layout params are applied.
    return ViewDataBinding.<ItemOrderListBinding>inflateInternal(inflater, R.layout.item_order_list, null, false, component);
  }

  public static ItemOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_order_list.
    return (ItemOrderListBinding)bind(component, view, R.layout.item_order_list);
  }
}
