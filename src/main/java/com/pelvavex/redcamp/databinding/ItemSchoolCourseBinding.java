/*
 * Links the school-course card layout to a SchoolCourseWrapper and an ItemClickPresenter, holding
 * four views including a people-count text and a rounded image. A caller gets the binding through
 * inflate or bind, then sets item and presenter through the subclass's setters; the getters simply
 * return the bindable fields. Every overload without a component falls through to a deprecated
 * one, passing DataBindingUtil's default component.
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
 * Holds the views of R.layout.item_school_course, one course card of the school list; a tap on
 * the card goes to the item presenter.
 */
public abstract class ItemSchoolCourseBinding extends ViewDataBinding {
  /**
   * Final references captured once in the constructor, in the order classCl, image, peopleTv,
   * titleTv.
   */
  @NonNull
  public final QMUIConstraintLayout classCl;

  @NonNull
  public final RoundCornerImageView image;

  @NonNull
  public final TextView peopleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Assign through setItem, not directly, so the subclass sees the change.
   */
  @Bindable
  public SchoolCourseWrapper mItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * The super call must run first: it hands the component, root and observable-slot count to
   * ViewDataBinding before the views are stored.
   */
  public ItemSchoolCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIConstraintLayout classCl, RoundCornerImageView image, TextView peopleTv,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classCl = classCl;
    this.image = image;
    this.peopleTv = peopleTv;
    this.titleTv = titleTv;
  }

  /**
   * Both setters are abstract and accept null.
   */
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

  /**
   * Pass the parent as root with attachToRoot false, so LayoutInflater creates the card's layout
   * parameters from that parent without adding it.
   */
  @NonNull
  public static ItemSchoolCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds the card with no parent, so none of a parent's layout parameters are applied.
   */
  @NonNull
  public static ItemSchoolCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSchoolCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSchoolCourseBinding>inflateInternal(inflater, R.layout.item_school_course, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemSchoolCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSchoolCourseBinding>inflateInternal(inflater, R.layout.item_school_course, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from R.layout.item_school_course; the layout ID picks the binding
   * class the cast expects.
   */
  public static ItemSchoolCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSchoolCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSchoolCourseBinding)bind(component, view, R.layout.item_school_course);
  }
}
