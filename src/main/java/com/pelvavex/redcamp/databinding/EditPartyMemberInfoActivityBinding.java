/*
 * Exposes the title bar and seven rows of R.layout.edit_party_member_info_activity, where each row
 * is a LinearLayout field paired by name stem with a TextView field. It also holds the variables
 * vm and presenter. The abstract setters are left to the subclass, and the getters return mVm and
 * mPresenter as stored. The static factories supply DataBindingUtil's default component and
 * inflate or bind by this layout's id; the one-argument inflate never attaches to a parent.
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

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.audit.viewmodel.EditPartyMemberInfoViewModel;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

/**
 * Binding of R.layout.edit_party_member_info_activity, the administrator's edit of a member: each
 * row goes to presenter.onClick (a picker); the screen writes the picked values into the rows' texts.
 */
public abstract class EditPartyMemberInfoActivityBinding extends ViewDataBinding {
  /**
   * Fields are declared in name order, not screen order, so a row's LinearLayout and TextView need
   * not sit next to each other; for example, JobLl is followed by JobStatusLl and JobStatusTv
   * before JobTv.
   */
  @NonNull
  public final LinearLayout editPartyMemberJobLl;

  @NonNull
  public final LinearLayout editPartyMemberJobStatusLl;

  @NonNull
  public final TextView editPartyMemberJobStatusTv;

  @NonNull
  public final TextView editPartyMemberJobTv;

  @NonNull
  public final LinearLayout editPartyMemberTimeLl;

  @NonNull
  public final TextView editPartyMemberTimeTv;

  /**
   * The only view that is neither a row's container nor its text.
   */
  @NonNull
  public final CommonTitleBar editPartyMemberTitle;

  @NonNull
  public final LinearLayout editPartyMemberXzLl;

  @NonNull
  public final TextView editPartyMemberXzTv;

  @NonNull
  public final LinearLayout editPartyMemberZzgxLl;

  @NonNull
  public final TextView editPartyMemberZzgxTv;

  @NonNull
  public final LinearLayout editPartyMemberZzmcLl;

  @NonNull
  public final TextView editPartyMemberZzmcTv;

  @NonNull
  public final LinearLayout editPartyMemberZzmmLl;

  @NonNull
  public final TextView editPartyMemberZzmmTv;

  /**
   * Null until setVm is called; getVm returns the stored field, null included.
   */
  @Bindable
  public EditPartyMemberInfoViewModel mVm;

  /**
   * The same holds for the presenter; getPresenter returns mPresenter unchanged.
   */
  @Bindable
  public Presenter mPresenter;

  /**
   * The fifteen views are positional and share two types. Passing two TextViews or two
   * LinearLayouts in the wrong order still compiles but fills the wrong fields, so the order must
   * match the list below.
   */
  public EditPartyMemberInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout editPartyMemberJobLl,
      LinearLayout editPartyMemberJobStatusLl,
      TextView editPartyMemberJobStatusTv,
      TextView editPartyMemberJobTv,
      LinearLayout editPartyMemberTimeLl,
      TextView editPartyMemberTimeTv,
      CommonTitleBar editPartyMemberTitle,
      LinearLayout editPartyMemberXzLl,
      TextView editPartyMemberXzTv,
      LinearLayout editPartyMemberZzgxLl,
      TextView editPartyMemberZzgxTv,
      LinearLayout editPartyMemberZzmcLl,
      TextView editPartyMemberZzmcTv,
      LinearLayout editPartyMemberZzmmLl,
      TextView editPartyMemberZzmmTv) {
    // The parent keeps the component, root and count of observed fields; the view fields are then
    // set once and stay final.
    super(_bindingComponent, _root, _localFieldCount);
    this.editPartyMemberJobLl = editPartyMemberJobLl;
    this.editPartyMemberJobStatusLl = editPartyMemberJobStatusLl;
    this.editPartyMemberJobStatusTv = editPartyMemberJobStatusTv;
    this.editPartyMemberJobTv = editPartyMemberJobTv;
    this.editPartyMemberTimeLl = editPartyMemberTimeLl;
    this.editPartyMemberTimeTv = editPartyMemberTimeTv;
    this.editPartyMemberTitle = editPartyMemberTitle;
    this.editPartyMemberXzLl = editPartyMemberXzLl;
    this.editPartyMemberXzTv = editPartyMemberXzTv;
    this.editPartyMemberZzgxLl = editPartyMemberZzgxLl;
    this.editPartyMemberZzgxTv = editPartyMemberZzgxTv;
    this.editPartyMemberZzmcLl = editPartyMemberZzmcLl;
    this.editPartyMemberZzmcTv = editPartyMemberZzmcTv;
    this.editPartyMemberZzmmLl = editPartyMemberZzmmLl;
    this.editPartyMemberZzmmTv = editPartyMemberZzmmTv;
  }

  /**
   * Implementations store into mVm, which getVm reads.
   */
  public abstract void setVm(@Nullable EditPartyMemberInfoViewModel vm);

  @Nullable
  public EditPartyMemberInfoViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static EditPartyMemberInfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditPartyMemberInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditPartyMemberInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditPartyMemberInfoActivityBinding>inflateInternal(inflater, R.layout.edit_party_member_info_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static EditPartyMemberInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go unchanged to inflateInternal; with attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.<EditPartyMemberInfoActivityBinding>inflateInternal(inflater, R.layout.edit_party_member_info_activity, root, attachToRoot, component);
  }

  public static EditPartyMemberInfoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditPartyMemberInfoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout, whose id is passed along.
    return (EditPartyMemberInfoActivityBinding)bind(component, view, R.layout.edit_party_member_info_activity);
  }
}
