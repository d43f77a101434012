/*
 * Connects the card layout to a RedCourseWrapper and an ItemClickPresenter. Callers obtain an
 * instance through inflate or bind, then set both variables through the abstract setters a
 * subclass implements. The three view fields are fixed at construction, and the getters return the
 * two bindable fields as they stand.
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
import com.pelvavex.redcamp.view.grow.viewmodel.RedCourseWrapper;
import com.pelvavex.redcamp.view.widget.RoundCornerImageView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

/**
 * Holds the views of R.layout.item_red, one live or playback card of the red-education list; a
 * tap on the card goes to the item presenter.
 */
public abstract class ItemRedBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor and final, so the card's views stay the same objects for the
   * binding's whole life.
   */
  @NonNull
  public final RoundCornerImageView image;

  @NonNull
  public final QMUIConstraintLayout redCl;

  @NonNull
  public final TextView titleTv;

  /**
   * Public for the subclass's binding code; assigning it directly bypasses setItem and any rebind
   * it triggers.
   */
  @Bindable
  public RedCourseWrapper mItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * This constructor only keeps the views it is given and passes the observable-slot count on to
   * ViewDataBinding.
   */
  public ItemRedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerImageView image, QMUIConstraintLayout redCl, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.redCl = redCl;
    this.titleTv = titleTv;
  }

  public abstract void setItem(@Nullable RedCourseWrapper item);

  @Nullable
  public RedCourseWrapper getItem() {
    return mItem;
  }

  /**
   * Left to the subclass like setItem; both variables may be null.
   */
  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Delegates with DataBindingUtil's default component. With a parent as root and attachToRoot
   * false, LayoutInflater gives the card that parent's layout parameters without adding it.
   */
  @NonNull
  public static ItemRedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with a null root and no attach, so no layout parameters from a parent are
    // produced.
    return ViewDataBinding.<ItemRedBinding>inflateInternal(inflater, R.layout.item_red, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRedBinding>inflateInternal(inflater, R.layout.item_red, root, attachToRoot, component);
  }

  /**
   * Only valid on the root of an R.layout.item_red inflation; the layout ID selects the binding
   * class that the cast expects.
   */
  public static ItemRedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRedBinding)bind(component, view, R.layout.item_red);
  }
}
