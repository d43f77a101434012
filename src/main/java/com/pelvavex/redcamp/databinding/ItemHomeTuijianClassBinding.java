/*
 * Declares the views and bindable variables for the item_home_tuijian_class layout: an image, a
 * container and two text views, plus a SchoolCourseWrapper item and an ItemClickPresenter. The
 * static inflate and bind methods build the concrete binding through ViewDataBinding. Storing the
 * variables and rebinding is left to the subclass's setters.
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
import com.pelvavex.redcamp.view.grow.viewmodel.SchoolCourseWrapper;
import com.pelvavex.redcamp.view.widget.RoundCornerImageView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

/**
 * Subclasses implement setItem and setPresenter. The getters here only return the values last
 * stored in mItem and mPresenter.
 */
public abstract class ItemHomeTuijianClassBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornerImageView image;

  @NonNull
  public final QMUIConstraintLayout itemHomeTuijianClassCl;

  @NonNull
  public final TextView peopleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Written by the subclass's setter and read during binding and on clicks; it may be null.
   */
  @Bindable
  public SchoolCourseWrapper mItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observables the binding can watch.
   */
  public ItemHomeTuijianClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerImageView image, QMUIConstraintLayout itemHomeTuijianClassCl, TextView peopleTv,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.itemHomeTuijianClassCl = itemHomeTuijianClassCl;
    this.peopleTv = peopleTv;
    this.titleTv = titleTv;
  }

  public abstract void setItem(@Nullable SchoolCourseWrapper item);

  @Nullable
  public SchoolCourseWrapper getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemHomeTuijianClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeTuijianClassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so no parent layout params are applied to the
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeTuijianClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTuijianClassBinding>inflateInternal(inflater, R.layout.item_home_tuijian_class, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemHomeTuijianClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTuijianClassBinding>inflateInternal(inflater, R.layout.item_home_tuijian_class, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static ItemHomeTuijianClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTuijianClassBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_home_tuijian_class.
    return (ItemHomeTuijianClassBinding)bind(component, view, R.layout.item_home_tuijian_class);
  }
}
