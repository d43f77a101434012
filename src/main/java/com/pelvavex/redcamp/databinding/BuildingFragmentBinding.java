/*
 * Holds typed references to thirty TextViews of R.layout.building_fragment and two bindable
 * variables, a BuildingViewModel and a Presenter. The layout's concrete binding passes the views
 * into the constructor and implements the abstract setters. The getters here only read mVm and
 * mPresenter, which stay null until assigned. The inflate overloads add DataBindingUtil's default
 * component when none is given and reach ViewDataBinding.inflateInternal with the
 * building_fragment id, while bind maps an already inflated view by the same id.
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
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.building.viewmodel.BuildingViewModel;

/**
 * Holds the views of R.layout.building_fragment, the branch-building tab: one panel of entries for
 * party-affairs users (type 2), another for the others; every entry goes to presenter.onClick.
 */
public abstract class BuildingFragmentBinding extends ViewDataBinding {
  /**
   * Each TextView below is final and is assigned once, in the constructor, from the mapped view
   * tree.
   */
  @NonNull
  public final TextView djdtTv;

  @NonNull
  public final TextView eightTv;

  @NonNull
  public final TextView elevenTv;

  @NonNull
  public final TextView fiveTv;

  @NonNull
  public final TextView fourTv;

  @NonNull
  public final TextView fourteenTv;

  @NonNull
  public final TextView newDjdtTv;

  @NonNull
  public final TextView newElevenTv;

  @NonNull
  public final TextView newFiveTv;

  @NonNull
  public final TextView newFourTv;

  @NonNull
  public final TextView newFourteenTv;

  @NonNull
  public final TextView newNineTv;

  @NonNull
  public final TextView newOneTv;

  @NonNull
  public final TextView newSevenTv;

  @NonNull
  public final TextView newThirdOneTv;

  @NonNull
  public final TextView newThirteenTv;

  @NonNull
  public final TextView newTwelveTv;

  @NonNull
  public final TextView newTwoTv;

  @NonNull
  public final TextView nineTv;

  @NonNull
  public final TextView oneTv;

  @NonNull
  public final TextView sevenTv;

  @NonNull
  public final TextView sixTv;

  @NonNull
  public final TextView tenTv;

  @NonNull
  public final TextView thirdOneTv;

  @NonNull
  public final TextView thirteenTv;

  @NonNull
  public final TextView threeTv;

  @NonNull
  public final TextView twelveTv;

  @NonNull
  public final TextView twoTv;

  @NonNull
  public final TextView videoVoteTv;

  @NonNull
  public final TextView videoVoteTvDy;

  /**
   * Returned by getVm; nothing in this class assigns it, so it stays null until a value is stored.
   */
  @Bindable
  public BuildingViewModel mVm;

  /**
   * Returned by getPresenter; like mVm, it is null until something assigns it.
   */
  @Bindable
  public Presenter mPresenter;

  /**
   * The views arrive by position, not by name: swapping two TextView arguments in the caller would
   * still compile but would wire the wrong views to these fields.
   */
  public BuildingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView djdtTv,
      TextView eightTv,
      TextView elevenTv,
      TextView fiveTv,
      TextView fourTv,
      TextView fourteenTv,
      TextView newDjdtTv,
      TextView newElevenTv,
      TextView newFiveTv,
      TextView newFourTv,
      TextView newFourteenTv,
      TextView newNineTv,
      TextView newOneTv,
      TextView newSevenTv,
      TextView newThirdOneTv,
      TextView newThirteenTv,
      TextView newTwelveTv,
      TextView newTwoTv,
      TextView nineTv,
      TextView oneTv,
      TextView sevenTv,
      TextView sixTv,
      TextView tenTv,
      TextView thirdOneTv,
      TextView thirteenTv,
      TextView threeTv,
      TextView twelveTv,
      TextView twoTv,
      TextView videoVoteTv,
      TextView videoVoteTvDy) {
    // The local field count is forwarded unchanged to ViewDataBinding, which sizes its field
    // observers from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.djdtTv = djdtTv;
    this.eightTv = eightTv;
    this.elevenTv = elevenTv;
    this.fiveTv = fiveTv;
    this.fourTv = fourTv;
    this.fourteenTv = fourteenTv;
    this.newDjdtTv = newDjdtTv;
    this.newElevenTv = newElevenTv;
    this.newFiveTv = newFiveTv;
    this.newFourTv = newFourTv;
    this.newFourteenTv = newFourteenTv;
    this.newNineTv = newNineTv;
    this.newOneTv = newOneTv;
    this.newSevenTv = newSevenTv;
    this.newThirdOneTv = newThirdOneTv;
    this.newThirteenTv = newThirteenTv;
    this.newTwelveTv = newTwelveTv;
    this.newTwoTv = newTwoTv;
    this.nineTv = nineTv;
    this.oneTv = oneTv;
    this.sevenTv = sevenTv;
    this.sixTv = sixTv;
    this.tenTv = tenTv;
    this.thirdOneTv = thirdOneTv;
    this.thirteenTv = thirteenTv;
    this.threeTv = threeTv;
    this.twelveTv = twelveTv;
    this.twoTv = twoTv;
    this.videoVoteTv = videoVoteTv;
    this.videoVoteTvDy = videoVoteTvDy;
  }

  /**
   * Abstract, so the storing logic lives in the layout's concrete binding, and every call reaches
   * that subclass.
   */
  public abstract void setVm(@Nullable BuildingViewModel vm);

  @Nullable
  public BuildingViewModel getVm() {
    return mVm;
  }

  /**
   * Also abstract; only the concrete binding decides how the presenter is stored.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static BuildingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BuildingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuildingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the result is detached and has no parent layout
    // params.
    return ViewDataBinding.<BuildingFragmentBinding>inflateInternal(inflater, R.layout.building_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BuildingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<BuildingFragmentBinding>inflateInternal(inflater, R.layout.building_fragment, root, attachToRoot, component);
  }

  public static BuildingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuildingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from building_fragment, since the binding
    // class is picked by that layout id.
    return (BuildingFragmentBinding)bind(component, view, R.layout.building_fragment);
  }
}
