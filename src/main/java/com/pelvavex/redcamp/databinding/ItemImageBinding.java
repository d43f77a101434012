/*
 * Wraps one inflated image tile from R.layout.item_image, giving typed references to the image and
 * its close icon, plus the ImageItem it shows and the ItemClickPresenter. inflate creates a tile
 * and bind attaches to one already inflated from that layout. The overloads without a component
 * supply DataBindingUtil.getDefaultComponent(). getItem and getPresenter only return the stored
 * fields, which are null until assigned.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lzy.imagepicker.bean.ImageItem;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;

/**
 * Holds the views of R.layout.item_image, one picked image and its close icon; taps on either go
 * to the item presenter.
 */
public abstract class ItemImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImg;

  /**
   * ImageItem is the picker library's record for one chosen picture; it is held as given.
   */
  @Bindable
  public ImageItem mItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  public ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivImg) {
    // ViewDataBinding sizes its table of observed-field listeners from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivImg = ivImg;
  }

  public abstract void setItem(@Nullable ImageItem item);

  @Nullable
  public ImageItem getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, R.layout.item_image, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a non-null root with attachToRoot true adds the tile to root immediately.
    return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, R.layout.item_image, root, attachToRoot, component);
  }

  public static ItemImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view, so view must have been inflated from item_image.
    return (ItemImageBinding)bind(component, view, R.layout.item_image);
  }
}
