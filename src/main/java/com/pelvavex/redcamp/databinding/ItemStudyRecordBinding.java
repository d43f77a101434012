/*
 * Ties the study-record row layout to a RecordItemWrapper and an ItemClickPresenter and keeps five
 * views: the CheckBox, cover image, row container, progress text and title. Callers create it with
 * inflate or bind, then set item and presenter through the subclass's setters. The getters return
 * the bindable fields unchanged.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.mine.viewmodel.RecordItemWrapper;
import com.pelvavex.redcamp.view.widget.RoundCornerImageView;

/**
 * Holds the views of R.layout.item_study_record, one study record: cover, title, label, lesson and
 * progress; in edit mode the check box shows and is bound both ways to item.isSelected.
 */
public abstract class ItemStudyRecordBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and final, in the alphabetical order the constructor takes them.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RoundCornerImageView contentIv;

  @NonNull
  public final RelativeLayout itemRl;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Use setItem rather than assigning; a bare assignment skips the subclass's setItem logic.
   */
  @Bindable
  public RecordItemWrapper mItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * Parameters are alphabetical and must match the subclass's call; the super call passes the
   * observable-slot count on to ViewDataBinding.
   */
  public ItemStudyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, RoundCornerImageView contentIv, RelativeLayout itemRl,
      TextView progressTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.contentIv = contentIv;
    this.itemRl = itemRl;
    this.progressTv = progressTv;
    this.titleTv = titleTv;
  }

  /**
   * Abstract; null is accepted by the signature.
   */
  public abstract void setItem(@Nullable RecordItemWrapper item);

  @Nullable
  public RecordItemWrapper getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses DataBindingUtil's default component. With the list as root and attachToRoot false, the
   * row gets its layout parameters from that parent without being added.
   */
  @NonNull
  public static ItemStudyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStudyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false: the row is built detached, with no layout parameters from
    // a parent.
    return ViewDataBinding.<ItemStudyRecordBinding>inflateInternal(inflater, R.layout.item_study_record, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemStudyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStudyRecordBinding>inflateInternal(inflater, R.layout.item_study_record, root, attachToRoot, component);
  }

  /**
   * Only for a view inflated from R.layout.item_study_record; that layout ID selects the binding
   * class the cast requires.
   */
  public static ItemStudyRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStudyRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStudyRecordBinding)bind(component, view, R.layout.item_study_record);
  }
}
