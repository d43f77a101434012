/*
 * Declares the lesson-row binding: the single LinearLayout row, the two bindable variables and the
 * factory methods. ItemVodBindingImpl supplies setItem and setPresenter, which store the value,
 * mark it dirty and request a rebind. Callers inflate or bind, then set item and presenter;
 * executeBindings fills the row later rather than at once.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.video.viewmodel.VodItemWrapper;

/**
 * Holds the views of R.layout.item_vod: one lesson of a course (VodItemWrapper): its number, title, length and progress, selected while it is the one playing; a tap on the row goes to the item presenter.
 */
public abstract class ItemVodBinding extends ViewDataBinding {
  /**
   * The only view kept as a field; it is the layout root (slot 0 in ItemVodBindingImpl) and
   * carries both the click listener and the selected state.
   */
  @NonNull
  public final LinearLayout itemVodLl;

  /**
   * Read by executeBindings and again at click time; assign it through setItem so the dirty bit is
   * set and a rebind is requested.
   */
  @Bindable
  public VodItemWrapper mItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * _localFieldCount arrives as 2 from ItemVodBindingImpl, matching the two observables it
   * watches.
   */
  public ItemVodBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemVodLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemVodLl = itemVodLl;
  }

  public abstract void setItem(@Nullable VodItemWrapper item);

  @Nullable
  public VodItemWrapper getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Pass the list as root with attachToRoot false, so the row gets layout parameters from it
   * without being added.
   */
  @NonNull
  public static ItemVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVodBinding>inflateInternal(inflater, R.layout.item_vod, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated path with a null root: the row is not attached, and LayoutInflater gives it no
   * layout parameters from a parent.
   */
  @Deprecated
  @NonNull
  public static ItemVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVodBinding>inflateInternal(inflater, R.layout.item_vod, null, false, component);
  }

  /**
   * The view must be the root of an R.layout.item_vod inflation, since that layout ID decides the
   * binding class the cast expects.
   */
  public static ItemVodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVodBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVodBinding)bind(component, view, R.layout.item_vod);
  }
}
