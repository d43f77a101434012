/*
 * Holds typed references to the views of the home_fragment layout, such as text labels, several
 * RecyclerViews, a Banner, a refresh layout with its header and image buttons, alongside two
 * bindable variables, a Presenter and a HomeViewModel. Callers obtain an instance through the
 * static inflate or bind factories, which all route to ViewDataBinding with either a supplied or
 * the default binding component. The presenter and view model setters are abstract, so a concrete
 * subclass decides how assigning them updates the bound views, while the getters simply read the
 * stored fields.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.home.viewmodel.HomeViewModel;
import com.pelvavex.redcamp.view.widget.RoundCornerImageView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityAllTv;

  @NonNull
  public final RecyclerView activityRv;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView classAllTv;

  @NonNull
  public final RecyclerView classRv;

  @NonNull
  public final TextView eightTv;

  @NonNull
  public final TextView fiveTv;

  @NonNull
  public final TextView fourTv;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final LinearLayout homeJifenLl;

  @NonNull
  public final TextView homeJifenTv;

  @NonNull
  public final ImageView homeSearchIv;

  @NonNull
  public final RecyclerView homeTuijianClassRv;

  @NonNull
  public final RoundCornerImageView ivHotadv;

  @NonNull
  public final TextView knowAllTv;

  @NonNull
  public final RecyclerView knowRv;

  @NonNull
  public final TextView miniAllTv;

  @NonNull
  public final RecyclerView miniRv;

  @NonNull
  public final RecyclerView newsRv;

  @NonNull
  public final TextView oneTv;

  @NonNull
  public final TextView redAllTv;

  @NonNull
  public final RecyclerView redRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final TextView sevenTv;

  @NonNull
  public final TextView sixTv;

  @NonNull
  public final TextView threeTv;

  @NonNull
  public final TextView tuijianClassAllTv;

  @NonNull
  public final TextView tvTuijian;

  @NonNull
  public final TextView twoTv;

  /**
   * Bindable variable read back by getPresenter; it is assigned only through the abstract
   * setPresenter, so it stays null until a subclass sets it.
   */
  @Bindable
  public Presenter mPresenter;

  /**
   * Bindable view model read back by getVm; like mPresenter it is null until setVm is called.
   */
  @Bindable
  public HomeViewModel mVm;

  /**
   * Receives every view reference in the same alphabetical order as the fields, so a caller
   * passing arguments positionally must keep that order or views end up in the wrong fields.
   */
  public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityAllTv, RecyclerView activityRv, Banner banner, TextView classAllTv,
      RecyclerView classRv, TextView eightTv, TextView fiveTv, TextView fourTv,
      MaterialHeader header, LinearLayout homeJifenLl, TextView homeJifenTv, ImageView homeSearchIv,
      RecyclerView homeTuijianClassRv, RoundCornerImageView ivHotadv, TextView knowAllTv,
      RecyclerView knowRv, TextView miniAllTv, RecyclerView miniRv, RecyclerView newsRv,
      TextView oneTv, TextView redAllTv, RecyclerView redRv, SmartRefreshLayout refreshLayout,
      ImageView scanIv, TextView sevenTv, TextView sixTv, TextView threeTv,
      TextView tuijianClassAllTv, TextView tvTuijian, TextView twoTv) {
    // The base constructor runs first and keeps the binding component and root view; the final
    // view fields are then assigned exactly once and cannot be replaced later.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityAllTv = activityAllTv;
    this.activityRv = activityRv;
    this.banner = banner;
    this.classAllTv = classAllTv;
    this.classRv = classRv;
    this.eightTv = eightTv;
    this.fiveTv = fiveTv;
    this.fourTv = fourTv;
    this.header = header;
    this.homeJifenLl = homeJifenLl;
    this.homeJifenTv = homeJifenTv;
    this.homeSearchIv = homeSearchIv;
    this.homeTuijianClassRv = homeTuijianClassRv;
    this.ivHotadv = ivHotadv;
    this.knowAllTv = knowAllTv;
    this.knowRv = knowRv;
    this.miniAllTv = miniAllTv;
    this.miniRv = miniRv;
    this.newsRv = newsRv;
    this.oneTv = oneTv;
    this.redAllTv = redAllTv;
    this.redRv = redRv;
    this.refreshLayout = refreshLayout;
    this.scanIv = scanIv;
    this.sevenTv = sevenTv;
    this.sixTv = sixTv;
    this.threeTv = threeTv;
    this.tuijianClassAllTv = tuijianClassAllTv;
    this.tvTuijian = tvTuijian;
    this.twoTv = twoTv;
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates home_fragment into root, attaching the result only when attachToRoot is true, and
    // forwards the component unchanged to inflateInternal.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload but fills in DataBindingUtil's default component, so
    // callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of inflating a new one; the cast relies on the view
    // having been inflated from home_fragment.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }

  public static HomeFragmentBinding bind(@NonNull View view) {
    // Binds with the default component, the usual way to attach this binding to a view created
    // elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the chained overload passes a null root and attachToRoot false, so
    // the caller must add the returned root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  /**
   * Abstract, so the concrete subclass defines how the presenter is stored and how the views react
   * to it.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    // Returns the stored field directly without triggering any rebinding.
    return mPresenter;
  }

  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }
}
