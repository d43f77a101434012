/*
 * Wraps one inflated friend-request row, giving typed references to the avatar and two text views,
 * one meant to take a tap and one not, plus the FriendCheckItemWrapper and ItemClickPresenter the
 * layout reads. inflate creates the row from R.layout.item_friend_check, and bind attaches to an
 * existing one. The overloads without a component pass DataBindingUtil.getDefaultComponent() on to
 * the deprecated ones. No visibility is set in this class: both text views are always held, so
 * code that changes them directly must keep in step with what the layout expressions decide.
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
import com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendCheckItemWrapper;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of R.layout.item_friend_check, one friend request: the accept button shows until
 * item.status is 1, then the plain result text.
 */
public abstract class ItemFriendCheckBinding extends ViewDataBinding {
  /**
   * The text meant to take the tap; no listener is set on it in this class.
   */
  @NonNull
  public final TextView itemFriendCheckCanClick;

  @NonNull
  public final CircleImageView itemFriendCheckHeaderIv;

  /**
   * The plain text shown in place of the clickable one; it is held even while hidden.
   */
  @NonNull
  public final TextView itemFriendCheckNotClick;

  @Bindable
  public FriendCheckItemWrapper mItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  public ItemFriendCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemFriendCheckCanClick, CircleImageView itemFriendCheckHeaderIv,
      TextView itemFriendCheckNotClick) {
    // The three views are stored exactly as passed; none is copied or looked up here.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFriendCheckCanClick = itemFriendCheckCanClick;
    this.itemFriendCheckHeaderIv = itemFriendCheckHeaderIv;
    this.itemFriendCheckNotClick = itemFriendCheckNotClick;
  }

  public abstract void setItem(@Nullable FriendCheckItemWrapper item);

  @Nullable
  public FriendCheckItemWrapper getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemFriendCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFriendCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFriendCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFriendCheckBinding>inflateInternal(inflater, R.layout.item_friend_check, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemFriendCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false with the list's parent gives the row proper layout params without adding
    // it.
    return ViewDataBinding.<ItemFriendCheckBinding>inflateInternal(inflater, R.layout.item_friend_check, root, attachToRoot, component);
  }

  public static ItemFriendCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFriendCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_friend_check hierarchy; the result is cast to this type.
    return (ItemFriendCheckBinding)bind(component, view, R.layout.item_friend_check);
  }
}
