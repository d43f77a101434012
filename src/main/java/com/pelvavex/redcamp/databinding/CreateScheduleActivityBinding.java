/*
 * Base binding type for the schedule form. It stores the time row and the title bar, and holds two
 * variables, the CreateScheduleViewModel and the Presenter. Each variable sits behind an abstract
 * setter and a getter that reads the field directly. The static inflate methods build
 * R.layout.create_schedule_activity, and bind wraps an existing root of it.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.schedule.viewmodel.CreateScheduleViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

/**
 * Holds the views of R.layout.create_schedule_activity, creating or editing a schedule: the time
 * row (to the presenter) shows vm.timeStr, the content is typed into vm.content.
 */
public abstract class CreateScheduleActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout createScheduleTimeLl;

  @NonNull
  public final CommonTitleBar titleBar;

  @Bindable
  public CreateScheduleViewModel mVm;

  /**
   * Set through the abstract setPresenter; getPresenter returns it as stored, and it is null until
   * set.
   */
  @Bindable
  public Presenter mPresenter;

  /**
   * The time row and the title bar are stored as given; the caller picks them from the mapped
   * slots.
   */
  public CreateScheduleActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout createScheduleTimeLl, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createScheduleTimeLl = createScheduleTimeLl;
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable CreateScheduleViewModel vm);

  @Nullable
  public CreateScheduleViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static CreateScheduleActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Goes through the deprecated overload with DataBindingUtil's default component, which is null
    // unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateScheduleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateScheduleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<CreateScheduleActivityBinding>inflateInternal(inflater, R.layout.create_schedule_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CreateScheduleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; the binding is returned either way.
    return ViewDataBinding.<CreateScheduleActivityBinding>inflateInternal(inflater, R.layout.create_schedule_activity, root, attachToRoot, component);
  }

  public static CreateScheduleActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateScheduleActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of create_schedule_activity. The base bind finds the binding from that
    // layout id, and the result is cast here.
    return (CreateScheduleActivityBinding)bind(component, view, R.layout.create_schedule_activity);
  }
}
