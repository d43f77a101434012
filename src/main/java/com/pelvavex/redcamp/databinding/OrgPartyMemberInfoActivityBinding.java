/*
 * Declares the abstract binding type for the party member info screen. It holds the views that
 * carry ids or expressions, which a concrete implementation passes in through the constructor,
 * plus the presenter and vm variables, whose setters that implementation supplies. The static
 * inflate and bind helpers create or attach a binding through ViewDataBinding, using the default
 * DataBindingComponent unless a component is given. Callers therefore get a working binding
 * without naming the implementation class.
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
import com.pelvavex.redcamp.view.organization.viewmodel.OrgPartyMemberInfoViewModel;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

/**
 * Base binding for R.layout.org_party_member_info_activity. The view fields are set once in the
 * constructor and never reassigned. The two bindable variables change only through their setters.
 */
public abstract class OrgPartyMemberInfoActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView partyMemberInfoBirthDayTv;

  @NonNull
  public final TextView partyMemberInfoDelete;

  @NonNull
  public final TextView partyMemberInfoLikai;

  @NonNull
  public final TextView partyMemberInfoRuDangTv;

  @NonNull
  public final TextView partyMemberInfoSexTv;

  @NonNull
  public final CommonTitleBar partyMemberInfoTitle;

  @NonNull
  public final TextView partyMemberInfoZhuanruOther;

  /**
   * Change this and mVm through setPresenter and setVm. The implementation then marks the binding
   * dirty and schedules a rebind, which a direct field write does not do.
   */
  @Bindable
  public Presenter mPresenter;

  @Bindable
  public OrgPartyMemberInfoViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the implementation registers. Each view
   * argument comes from the implementation's bindings array.
   */
  public OrgPartyMemberInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView partyMemberInfoBirthDayTv, TextView partyMemberInfoDelete,
      TextView partyMemberInfoLikai, TextView partyMemberInfoRuDangTv,
      TextView partyMemberInfoSexTv, CommonTitleBar partyMemberInfoTitle,
      TextView partyMemberInfoZhuanruOther) {
    // The base constructor must run first, and the views are stored once here as final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.partyMemberInfoBirthDayTv = partyMemberInfoBirthDayTv;
    this.partyMemberInfoDelete = partyMemberInfoDelete;
    this.partyMemberInfoLikai = partyMemberInfoLikai;
    this.partyMemberInfoRuDangTv = partyMemberInfoRuDangTv;
    this.partyMemberInfoSexTv = partyMemberInfoSexTv;
    this.partyMemberInfoTitle = partyMemberInfoTitle;
    this.partyMemberInfoZhuanruOther = partyMemberInfoZhuanruOther;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  /**
   * Returns the last value given to setPresenter, or null if setPresenter was never called.
   */
  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setVm(@Nullable OrgPartyMemberInfoViewModel vm);

  /**
   * Returns the last value given to setVm, or null if setVm was never called.
   */
  @Nullable
  public OrgPartyMemberInfoViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default component. If a root is given with attachToRoot false, the root only supplies
   * layout params and does not receive the view.
   */
  @NonNull
  public static OrgPartyMemberInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrgPartyMemberInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which passes no parent, so the root gets no layout
    // params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root is detached.
   */
  @NonNull
  @Deprecated
  public static OrgPartyMemberInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrgPartyMemberInfoActivityBinding>inflateInternal(inflater, R.layout.org_party_member_info_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static OrgPartyMemberInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates org_party_member_info_activity and binds it. When attachToRoot is
    // true, the view is added to root.
    return ViewDataBinding.<OrgPartyMemberInfoActivityBinding>inflateInternal(inflater, R.layout.org_party_member_info_activity, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a org_party_member_info_activity layout for the cast to hold.
   */
  public static OrgPartyMemberInfoActivityBinding bind(@NonNull View view) {
    // Forwards with the default component, so an app-wide DataBindingComponent applies to any
    // adapters used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrgPartyMemberInfoActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so that the binding built for the view matches this layout.
    return (OrgPartyMemberInfoActivityBinding)bind(component, view, R.layout.org_party_member_info_activity);
  }
}
