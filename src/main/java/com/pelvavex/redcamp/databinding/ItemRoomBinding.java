/*
 * Binds the meeting-row layout to an ItemRoomWrapper and an ItemClickPresenter and keeps four view
 * references. Creation goes through inflate for a new view, or bind for a view already inflated
 * from this layout. After that, setItem and setPresenter, implemented by a subclass, supply the
 * data. getItem and getPresenter read the stored fields back.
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
import com.pelvavex.redcamp.view.room.viewmodel.ItemRoomWrapper;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

/**
 * Holds the views of R.layout.item_room, one meeting row: title with its meeting ID, time, state,
 * and the cancel button for meetings that can be cancelled. Row and cancel taps go to the
 * presenter.
 */
public abstract class ItemRoomBinding extends ViewDataBinding {
  /**
   * All four views are set once in the constructor and are final; the constructor takes them in
   * the order cancel, content, state, title, which must match what the subclass passes.
   */
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final QMUIRelativeLayout contentRL;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Written by the subclass's setItem; a direct assignment here changes only the field.
   */
  @Bindable
  public ItemRoomWrapper mItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * The super call must come first; _localFieldCount tells ViewDataBinding how many observables
   * the subclass tracks.
   */
  public ItemRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTv, QMUIRelativeLayout contentRL, TextView stateTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.contentRL = contentRL;
    this.stateTv = stateTv;
    this.titleTv = titleTv;
  }

  /**
   * Null is accepted; the subclass decides what the views show then.
   */
  public abstract void setItem(@Nullable ItemRoomWrapper item);

  @Nullable
  public ItemRoomWrapper getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default binding component. Give the list's parent view as root with attachToRoot
   * false, so the row gets that parent's layout parameters but is added later by whoever owns the
   * parent.
   */
  @NonNull
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attach: the view is built standalone, with no layout parameters from a
    // parent.
    return ViewDataBinding.<ItemRoomBinding>inflateInternal(inflater, R.layout.item_room, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRoomBinding>inflateInternal(inflater, R.layout.item_room, root, attachToRoot, component);
  }

  /**
   * The view must come from R.layout.item_room; the layout ID chooses which binding class is built
   * for the cast.
   */
  public static ItemRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoomBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRoomBinding)bind(component, view, R.layout.item_room);
  }
}
