/*
 * Connects the schedule-entry layout to one ScheduleItemWrapper. Unlike the other row bindings
 * here, it has no presenter variable, so it carries no click routing of its own. Callers inflate
 * or bind, then call setItem, which a subclass implements; getItem returns the field as it stands.
 * Five view references, including a plain View used as the upper line, are fixed at construction.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.schedule.viewmodel.ScheduleItemWrapper;

/**
 * Holds the views of R.layout.item_schedule_list, one schedule entry of the chosen day: time and
 * content; the line above the time dot is hidden on the first entry.
 */
public abstract class ItemScheduleListBinding extends ViewDataBinding {
  /**
   * All five are final and set once; itemScheduleUpLine is typed as a plain View, so only View
   * methods such as setVisibility apply to it without a cast.
   */
  @NonNull
  public final TextView itemScheduleContentTv;

  @NonNull
  public final ConstraintLayout itemScheduleListCl;

  @NonNull
  public final ImageView itemScheduleTimeIv;

  @NonNull
  public final TextView itemScheduleTimeTv;

  @NonNull
  public final View itemScheduleUpLine;

  /**
   * The only bindable variable; set it through setItem, because assigning the field alone does not
   * go through the subclass.
   */
  @Bindable
  public ScheduleItemWrapper mItem;

  /**
   * Parameter order is alphabetical by view name and must match the call the subclass makes; the
   * super call records the observable-slot count.
   */
  public ItemScheduleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemScheduleContentTv, ConstraintLayout itemScheduleListCl,
      ImageView itemScheduleTimeIv, TextView itemScheduleTimeTv, View itemScheduleUpLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemScheduleContentTv = itemScheduleContentTv;
    this.itemScheduleListCl = itemScheduleListCl;
    this.itemScheduleTimeIv = itemScheduleTimeIv;
    this.itemScheduleTimeTv = itemScheduleTimeTv;
    this.itemScheduleUpLine = itemScheduleUpLine;
  }

  /**
   * Null is allowed; what the entry then shows depends on the subclass.
   */
  public abstract void setItem(@Nullable ScheduleItemWrapper item);

  @Nullable
  public ScheduleItemWrapper getItem() {
    return mItem;
  }

  /**
   * Default-component form. With a parent as root and attachToRoot false, the entry gets that
   * parent's layout parameters without being added to it.
   */
  @NonNull
  public static ItemScheduleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root view gets no layout parameters from one, so the container that later
   * adds it must supply them.
   */
  @NonNull
  public static ItemScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemScheduleListBinding>inflateInternal(inflater, R.layout.item_schedule_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScheduleListBinding>inflateInternal(inflater, R.layout.item_schedule_list, root, attachToRoot, component);
  }

  /**
   * Works only on the root of an R.layout.item_schedule_list inflation, since that layout ID
   * decides which binding class the cast receives.
   */
  public static ItemScheduleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScheduleListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemScheduleListBinding)bind(component, view, R.layout.item_schedule_list);
  }
}
