/*
 * Gives typed access to the twenty-one views of the mine_fragment layout and holds two data
 * variables, a Presenter and a MineViewModel. The static inflate and bind methods create an
 * instance for that layout or wrap a view already inflated from it, and the overloads without a
 * component pass DataBindingUtil's default component. A concrete subclass implements the two
 * setters and moves variable values into the views, while the getters here return the last value
 * set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.mine.viewmodel.MineViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MineFragmentBinding extends ViewDataBinding {
  /**
   * All view fields are final and set once by the constructor: eight LinearLayouts, ten TextViews,
   * a ConstraintLayout, an ImageView and a CircleImageView.
   */
  @NonNull
  public final LinearLayout activityLl;

  @NonNull
  public final LinearLayout callLl;

  @NonNull
  public final LinearLayout feedbackLl;

  @NonNull
  public final TextView firstHourTv;

  @NonNull
  public final ConstraintLayout headerCl;

  /**
   * headerIv is a CircleImageView from the hdodenhof library, which draws its image cropped to a
   * circle.
   */
  @NonNull
  public final CircleImageView headerIv;

  @NonNull
  public final LinearLayout myMessageLl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout orderLl;

  @NonNull
  public final LinearLayout pointLl;

  @NonNull
  public final LinearLayout questionAnsLl;

  @NonNull
  public final TextView secondHourTv;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final TextView signTv;

  @NonNull
  public final LinearLayout studyLl;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView thirdHourTv;

  @NonNull
  public final TextView title1Tv;

  @NonNull
  public final TextView title2Tv;

  @NonNull
  public final TextView title3Tv;

  @NonNull
  public final TextView titleTv;

  /**
   * These fields are public, so a direct write skips the setters and asks for no rebind; go
   * through setPresenter and setVm when the views should update.
   */
  @Bindable
  public Presenter mPresenter;

  @Bindable
  public MineViewModel mVm;

  /**
   * View arguments arrive in the same order as the fields and are stored one to one, so a subclass
   * must pass them in exactly this order or the wrong view lands in a field.
   */
  public MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityLl, LinearLayout callLl, LinearLayout feedbackLl, TextView firstHourTv,
      ConstraintLayout headerCl, CircleImageView headerIv, LinearLayout myMessageLl, TextView nameTv,
      LinearLayout orderLl, LinearLayout pointLl, LinearLayout questionAnsLl, TextView secondHourTv,
      ImageView settingIv, TextView signTv, LinearLayout studyLl, TextView tagTv,
      TextView thirdHourTv, TextView title1Tv, TextView title2Tv, TextView title3Tv,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLl = activityLl;
    this.callLl = callLl;
    this.feedbackLl = feedbackLl;
    this.firstHourTv = firstHourTv;
    this.headerCl = headerCl;
    this.headerIv = headerIv;
    this.myMessageLl = myMessageLl;
    this.nameTv = nameTv;
    this.orderLl = orderLl;
    this.pointLl = pointLl;
    this.questionAnsLl = questionAnsLl;
    this.secondHourTv = secondHourTv;
    this.settingIv = settingIv;
    this.signTv = signTv;
    this.studyLl = studyLl;
    this.tagTv = tagTv;
    this.thirdHourTv = thirdHourTv;
    this.title1Tv = title1Tv;
    this.title2Tv = title2Tv;
    this.title3Tv = title3Tv;
    this.titleTv = titleTv;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setVm(@Nullable MineViewModel vm);

  @Nullable
  public MineViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the root comes back unattached for the
    // caller to place.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is true the inflated view is added to root; with false,
    // root only supplies layout parameters.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, root, attachToRoot, component);
  }

  public static MineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from mine_fragment, since the layout id
    // passed is fixed.
    return (MineFragmentBinding)bind(component, view, R.layout.mine_fragment);
  }
}
