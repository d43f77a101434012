/*
 * Wraps one inflated class card, giving typed references to its cover image, row layout, progress
 * text and title, plus the ClassItemWrapper and ItemClickPresenter variables the layout reads. The
 * public inflate and bind overloads differ only in whether the caller picks the binding component.
 * Without one, DataBindingUtil.getDefaultComponent() is used, and the work goes to the deprecated
 * overloads with R.layout.item_class.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.course.viewmodel.ClassItemWrapper;
import com.pelvavex.redcamp.view.widget.RoundCornerImageView;

/**
 * Holds the views of R.layout.item_class, one class card; a tap on the row goes to the item
 * presenter.
 */
public abstract class ItemClassBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornerImageView contentIv;

  @NonNull
  public final RelativeLayout knowRl;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Holds the item last assigned; getItem returns it as is, or null if none was set.
   */
  @Bindable
  public ClassItemWrapper mItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  public ItemClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerImageView contentIv, RelativeLayout knowRl, TextView progressTv,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentIv = contentIv;
    this.knowRl = knowRl;
    this.progressTv = progressTv;
    this.titleTv = titleTv;
  }

  public abstract void setItem(@Nullable ClassItemWrapper item);

  @Nullable
  public ClassItemWrapper getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_width and layout_height are not turned into layout params,
    // because LayoutInflater only builds them when it has a root.
    return ViewDataBinding.<ItemClassBinding>inflateInternal(inflater, R.layout.item_class, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClassBinding>inflateInternal(inflater, R.layout.item_class, root, attachToRoot, component);
  }

  public static ItemClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from an item_class hierarchy; the binding found for it is cast to this type.
    return (ItemClassBinding)bind(component, view, R.layout.item_class);
  }
}
