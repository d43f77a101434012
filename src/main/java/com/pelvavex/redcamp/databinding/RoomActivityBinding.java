/*
 * Exposes the meeting home screen's views as typed final fields plus two bindable variables, vm
 * and refresh, and creates instances from R.layout.room_activity. Every static inflate and bind
 * method ends in ViewDataBinding.inflateInternal or bind, which builds the concrete subclass that
 * implements setVm and setRefresh. The constructor receives views already found in the inflated
 * tree. It ties the included state layout's binding to this one before any rebind can run.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.room.viewmodel.RoomViewModel;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of R.layout.room_activity, the meeting home: the tab strip and pager of meeting
 * lists, the join and create buttons, and the state layout that follows vm.loading.
 */
public abstract class RoomActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView addTv;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView createTv;

  /**
   * A binding of the included state layout, not a plain view, so its own variables can be set
   * through it.
   */
  @NonNull
  public final LayoutStateBinding stateLayout;

  @NonNull
  public final MagicIndicator tabIn;

  @NonNull
  public final ViewPager viewPager;

  /**
   * There is no initializer, so it is null until assigned; getVm hands back this reference as is.
   */
  @Bindable
  public RoomViewModel mVm;

  @Bindable
  public LoadingInterface mRefresh;

  public RoomActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addTv, View bottomLine, LinearLayout bottomLl, TextView createTv,
      LayoutStateBinding stateLayout, MagicIndicator tabIn, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTv = addTv;
    this.bottomLine = bottomLine;
    this.bottomLl = bottomLl;
    this.createTv = createTv;
    this.stateLayout = stateLayout;
    // Makes this binding the container of stateLayout, so a pending rebind on the included binding
    // is run through this parent rather than on its own.
    setContainedBinding(this.stateLayout);
    this.tabIn = tabIn;
    this.viewPager = viewPager;
  }

  /**
   * Abstract: the concrete binding built by inflate or bind supplies the body.
   */
  public abstract void setVm(@Nullable RoomViewModel vm);

  @Nullable
  public RoomViewModel getVm() {
    return mVm;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @NonNull
  public static RoomActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent: root is null and attachToRoot false, so the caller attaches the returned root
   * view itself.
   */
  @NonNull
  public static RoomActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoomActivityBinding>inflateInternal(inflater, R.layout.room_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static RoomActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomActivityBinding>inflateInternal(inflater, R.layout.room_activity, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree already inflated from room_activity rather than inflating a new one; the
   * layout id passed on picks the binding class.
   */
  public static RoomActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoomActivityBinding)bind(component, view, R.layout.room_activity);
  }
}
