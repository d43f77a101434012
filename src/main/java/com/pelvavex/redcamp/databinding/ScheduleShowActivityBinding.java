/*
 * Exposes the schedule screen's views with two bindable variables, vm and presenter, for
 * R.layout.schedule_show_activity, and creates instances through static inflate and bind methods
 * that route to ViewDataBinding. The concrete binding implements both setters, storing into mVm
 * and mPresenter and queuing a rebind; the getters only read those fields. The presenter is read
 * at tap time, so it may be set before or after the vm.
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
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.schedule.viewmodel.ScheduleShowViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

/**
 * Holds the views of R.layout.schedule_show_activity, the schedule calendar: the month shown from
 * vm.selectTime, the today button (to the presenter), the calendar, and the chosen day's entries or
 * the empty text while vm.isNotHaveData.
 */
public abstract class ScheduleShowActivityBinding extends ViewDataBinding {
  /**
   * The list of entries for the chosen day; the screen fills it, not the expressions.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The calendar widget; no expression touches it, so the screen configures it directly.
   */
  @NonNull
  public final CalendarView scheduleCalendarView;

  /**
   * The today button; its click goes through the binding to mPresenter.
   */
  @NonNull
  public final TextView scheduleShowTimeToday;

  @NonNull
  public final CommonTitleBar scheduleShowTitleBar;

  @Bindable
  public ScheduleShowViewModel mVm;

  /**
   * Null until setPresenter runs; while it stays null, the today tap does nothing.
   */
  @Bindable
  public Presenter mPresenter;

  public ScheduleShowActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, CalendarView scheduleCalendarView, TextView scheduleShowTimeToday,
      CommonTitleBar scheduleShowTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.scheduleCalendarView = scheduleCalendarView;
    this.scheduleShowTimeToday = scheduleShowTimeToday;
    this.scheduleShowTitleBar = scheduleShowTitleBar;
  }

  public abstract void setVm(@Nullable ScheduleShowViewModel vm);

  @Nullable
  public ScheduleShowViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract; the concrete body also marks the binding dirty and notifies property 2.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ScheduleShowActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component first, then the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleShowActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: the returned root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleShowActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScheduleShowActivityBinding>inflateInternal(inflater, R.layout.schedule_show_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ScheduleShowActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleShowActivityBinding>inflateInternal(inflater, R.layout.schedule_show_activity, root, attachToRoot, component);
  }

  public static ScheduleShowActivityBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from schedule_show_activity.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleShowActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScheduleShowActivityBinding)bind(component, view, R.layout.schedule_show_activity);
  }
}
