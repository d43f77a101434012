/*
 * Wraps one inflated address-book row, giving typed references to the row layout and its round
 * avatar, plus the FriendAddressItemWrapper and ItemClickPresenter the layout reads. Rows come
 * from inflate, or from bind on a view already inflated from R.layout.item_friend_address, and
 * both paths end in ViewDataBinding. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). Only these two views are exposed as fields, so any other
 * view of the row has to be reached through getRoot().
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendAddressItemWrapper;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of R.layout.item_friend_address, one contact of the address book; a tap on the
 * row goes to the presenter with the item.
 */
public abstract class ItemFriendAddressBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemFriendAddressCl;

  /**
   * The avatar is a CircleImageView, which draws its image cropped to a circle.
   */
  @NonNull
  public final CircleImageView itemFriendAddressHeaderIv;

  @Bindable
  public FriendAddressItemWrapper mItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  public ItemFriendAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemFriendAddressCl, CircleImageView itemFriendAddressHeaderIv) {
    // _root is the view that getRoot() returns; itemFriendAddressCl is kept as its own field
    // alongside it.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFriendAddressCl = itemFriendAddressCl;
    this.itemFriendAddressHeaderIv = itemFriendAddressHeaderIv;
  }

  public abstract void setItem(@Nullable FriendAddressItemWrapper item);

  @Nullable
  public FriendAddressItemWrapper getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemFriendAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFriendAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFriendAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFriendAddressBinding>inflateInternal(inflater, R.layout.item_friend_address, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemFriendAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the row is added to root at once. A list row
    // needs false here, because the list adds the view itself.
    return ViewDataBinding.<ItemFriendAddressBinding>inflateInternal(inflater, R.layout.item_friend_address, root, attachToRoot, component);
  }

  public static ItemFriendAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFriendAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view; view must have been inflated from item_friend_address.
    return (ItemFriendAddressBinding)bind(component, view, R.layout.item_friend_address);
  }
}
