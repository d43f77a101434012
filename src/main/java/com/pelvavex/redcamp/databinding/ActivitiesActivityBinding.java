/*
 * Declares the typed holder for the activities_activity layout. It exposes six view fields (one
 * FragmentContainerView, three ImageViews and two TextViews) plus bindable view model, refresh and
 * presenter variables whose setters a subclass implements. Each inflate overload and both bind
 * methods end in ViewDataBinding with R.layout.activities_activity, passing the default binding
 * component when the caller gives none.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesViewModel;
import com.pelvavex.redcamp.view.base.Presenter;

public abstract class ActivitiesActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView actFragLay;

  @NonNull
  public final ImageView actsActBackIv;

  @NonNull
  public final ImageView actsActScanIv;

  @NonNull
  public final TextView actsAllTabTv;

  @NonNull
  public final TextView actsBzzTabTv;

  @NonNull
  public final ImageView searchIv;

  @Bindable
  public ActivitiesViewModel mVm;

  @Bindable
  public LoadingInterface mRefresh;

  @Bindable
  public Presenter mPresenter;

  public ActivitiesActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView actFragLay, ImageView actsActBackIv, ImageView actsActScanIv,
      TextView actsAllTabTv, TextView actsBzzTabTv, ImageView searchIv) {
    // No contained binding is registered here, since none of these fields is itself a binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.actFragLay = actFragLay;
    this.actsActBackIv = actsActBackIv;
    this.actsActScanIv = actsActScanIv;
    this.actsAllTabTv = actsAllTabTv;
    this.actsBzzTabTv = actsBzzTabTv;
    this.searchIv = searchIv;
  }

  /**
   * Abstract so the subclass decides which dirty bits each variable sets and whether it triggers a
   * rebind.
   */
  public abstract void setVm(@Nullable ActivitiesViewModel vm);

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  public abstract void setPresenter(@Nullable Presenter presenter);

  /**
   * Returns the last value given to setVm, or null until one is set.
   */
  @Nullable
  public ActivitiesViewModel getVm() {
    return mVm;
  }

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitiesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitiesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitiesActivityBinding>inflateInternal(inflater, R.layout.activities_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitiesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitiesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement of the view to the
    // caller.
    return ViewDataBinding.<ActivitiesActivityBinding>inflateInternal(inflater, R.layout.activities_activity, null, false, component);
  }

  public static ActivitiesActivityBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitiesActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching R.layout.activities_activity.
    return (ActivitiesActivityBinding)bind(component, view, R.layout.activities_activity);
  }
}
