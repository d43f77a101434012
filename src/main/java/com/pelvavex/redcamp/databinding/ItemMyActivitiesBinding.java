/*
 * Wraps one inflated row of my activities, giving typed references to the row layout, a title and
 * two action texts, plus the ActivitiesItemWrapper and ItemClickPresenter the layout reads. It
 * shares its item type with the activity card binding, so the same wrapper can feed both layouts.
 * inflate builds the row from R.layout.item_my_activities, and bind attaches to an existing one.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() on.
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
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

/**
 * Holds the views of R.layout.item_my_activities, one of my activities with its two buttons;
 * the row and the buttons go to the item presenter.
 */
public abstract class ItemMyActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRelativeLayout contentRL;

  /**
   * First of the two action texts; no listener or text is set on it in this class.
   */
  @NonNull
  public final TextView firstTv;

  /**
   * Second action text; like firstTv, it is only held here.
   */
  @NonNull
  public final TextView secondTv;

  @NonNull
  public final TextView titleTv;

  @Bindable
  public ActivitiesItemWrapper mItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  public ItemMyActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRelativeLayout contentRL, TextView firstTv, TextView secondTv, TextView titleTv) {
    // _root is what getRoot() returns; contentRL is stored as its own field.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRL = contentRL;
    this.firstTv = firstTv;
    this.secondTv = secondTv;
    this.titleTv = titleTv;
  }

  public abstract void setItem(@Nullable ActivitiesItemWrapper item);

  @Nullable
  public ActivitiesItemWrapper getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemMyActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyActivitiesBinding>inflateInternal(inflater, R.layout.item_my_activities, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemMyActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For list rows, pass the parent with attachToRoot false so layout params apply but the list
    // adds the view.
    return ViewDataBinding.<ItemMyActivitiesBinding>inflateInternal(inflater, R.layout.item_my_activities, root, attachToRoot, component);
  }

  public static ItemMyActivitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_my_activities row; the binding found for it is cast to this
    // type.
    return (ItemMyActivitiesBinding)bind(component, view, R.layout.item_my_activities);
  }
}
