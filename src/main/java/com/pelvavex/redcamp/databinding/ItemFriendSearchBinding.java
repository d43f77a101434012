/*
 * Wraps one inflated friend-search result, giving typed references to the avatar, an add text and
 * a status text, plus the FriendSearchItemWrapper and ItemClickPresenter the layout reads. inflate
 * builds the row from R.layout.item_friend_search, and bind attaches to an existing one. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent(). Which of the two
 * texts shows is left to the layout. Both are always present as fields, so direct changes to one
 * should leave the other's visibility to the bound expressions.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendSearchItemWrapper;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of R.layout.item_friend_search, one user found by the friend search: the add
 * button shows while item.status is -1, otherwise the status text.
 */
public abstract class ItemFriendSearchBinding extends ViewDataBinding {
  /**
   * The add text; this class sets no listener or visibility on it.
   */
  @NonNull
  public final TextView itemFriendSearchCanAdd;

  @NonNull
  public final CircleImageView itemFriendSearchHeaderIv;

  /**
   * Status text that stands in for the add text; it is held even when hidden.
   */
  @NonNull
  public final TextView itemFriendSearchNotAdd;

  @Bindable
  public FriendSearchItemWrapper mItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  public ItemFriendSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemFriendSearchCanAdd, CircleImageView itemFriendSearchHeaderIv,
      TextView itemFriendSearchNotAdd) {
    // _localFieldCount sizes ViewDataBinding's listener table for observed fields before the views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFriendSearchCanAdd = itemFriendSearchCanAdd;
    this.itemFriendSearchHeaderIv = itemFriendSearchHeaderIv;
    this.itemFriendSearchNotAdd = itemFriendSearchNotAdd;
  }

  public abstract void setItem(@Nullable FriendSearchItemWrapper item);

  @Nullable
  public FriendSearchItemWrapper getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemFriendSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFriendSearchBinding>inflateInternal(inflater, R.layout.item_friend_search, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root means the row's own layout_width and layout_height are dropped, since
    // LayoutInflater needs a root to build layout params.
    return ViewDataBinding.<ItemFriendSearchBinding>inflateInternal(inflater, R.layout.item_friend_search, root, attachToRoot, component);
  }

  public static ItemFriendSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFriendSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for view is cast to this type, so view must come from item_friend_search.
    return (ItemFriendSearchBinding)bind(component, view, R.layout.item_friend_search);
  }
}
