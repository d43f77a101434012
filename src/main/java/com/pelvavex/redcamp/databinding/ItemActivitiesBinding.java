/*
 * Wraps one inflated activity card, giving typed references to the card layout, its image and two
 * text views, plus the item and presenter variables the layout reads. inflate builds a new card
 * from R.layout.item_activities, and bind attaches to a view already inflated from it. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * ones. setItem and setPresenter are left to a concrete subclass, while getItem and getPresenter
 * only return mItem and mPresenter, which are null until assigned.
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
import com.pelvavex.redcamp.view.widget.RoundCornerImageView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

/**
 * Holds the views of R.layout.item_activities, one activity card: cover, title, date and the
 * status button text; a tap on the card goes to the item presenter.
 */
public abstract class ItemActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final QMUIConstraintLayout activityCl;

  @NonNull
  public final RoundCornerImageView image;

  @NonNull
  public final TextView itemActivitiseDateTv;

  @NonNull
  public final TextView titleTv;

  @Bindable
  public ActivitiesItemWrapper mItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  public ItemActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIConstraintLayout activityCl, RoundCornerImageView image, TextView itemActivitiseDateTv,
      TextView titleTv) {
    // The views arrive already found in the inflated tree; nothing here looks them up again or
    // checks them for null.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityCl = activityCl;
    this.image = image;
    this.itemActivitiseDateTv = itemActivitiseDateTv;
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
  public static ItemActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing the list's parent with attachToRoot false applies the parent's layout params and
    // leaves adding the view to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemActivitiesBinding>inflateInternal(inflater, R.layout.item_activities, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActivitiesBinding>inflateInternal(inflater, R.layout.item_activities, root, attachToRoot, component);
  }

  public static ItemActivitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from item_activities, cast to this type.
    return (ItemActivitiesBinding)bind(component, view, R.layout.item_activities);
  }
}
