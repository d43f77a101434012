/*
 * Declares the view fields and the two bindable variables for the dang_organization_show_activity
 * layout, leaving setPresenter and setVm abstract. The constructor stores the views that the
 * caller passes in. The static inflate and bind methods create a binding for that layout or attach
 * one to existing views; the shorter overloads pass DataBindingUtil's default component to the
 * deprecated ones that take a component explicitly. getPresenter and getVm return mPresenter and
 * mVm as they were last assigned.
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
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.organization.viewmodel.DangOrganizationShowViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

/**
 * It is abstract so that a subclass supplies how the two variables reach the views.
 */
public abstract class DangOrganizationShowActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView dangOrganInfoContent;

  @NonNull
  public final TextView dangOrganInfoTitle;

  @NonNull
  public final LinearLayout dangyuanHuoyueL1;

  @NonNull
  public final LinearLayout dangyuanHuoyueL2;

  @NonNull
  public final LinearLayout dangyuanHuoyueL3;

  @NonNull
  public final TextView dangyuanHuoyueTipTv;

  @NonNull
  public final LinearLayout dangyuanTongjiL1;

  @NonNull
  public final LinearLayout dangyuanTongjiL2;

  @NonNull
  public final LinearLayout dangyuanTongjiL3;

  @NonNull
  public final LinearLayout dangyuanTongjiL4;

  @NonNull
  public final LinearLayout dangyuanTongjiL5;

  @NonNull
  public final TextView dangyuanTongjiTipTv;

  @NonNull
  public final LinearLayout dangyuanXueliL1;

  @NonNull
  public final LinearLayout dangyuanXueliL2;

  @NonNull
  public final LinearLayout dangyuanXueliL3;

  @NonNull
  public final LinearLayout dangyuanXueliL4;

  @NonNull
  public final LinearLayout dangyuanXueliL5;

  @NonNull
  public final TextView dangyuanXueliTipTv;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Returned by getPresenter; it starts as null until assigned.
   */
  @Bindable
  public Presenter mPresenter;

  @Bindable
  public DangOrganizationShowViewModel mVm;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots; every view
   * argument is stored unchanged and none is checked for null.
   */
  public DangOrganizationShowActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dangOrganInfoContent, TextView dangOrganInfoTitle,
      LinearLayout dangyuanHuoyueL1, LinearLayout dangyuanHuoyueL2, LinearLayout dangyuanHuoyueL3,
      TextView dangyuanHuoyueTipTv, LinearLayout dangyuanTongjiL1, LinearLayout dangyuanTongjiL2,
      LinearLayout dangyuanTongjiL3, LinearLayout dangyuanTongjiL4, LinearLayout dangyuanTongjiL5,
      TextView dangyuanTongjiTipTv, LinearLayout dangyuanXueliL1, LinearLayout dangyuanXueliL2,
      LinearLayout dangyuanXueliL3, LinearLayout dangyuanXueliL4, LinearLayout dangyuanXueliL5,
      TextView dangyuanXueliTipTv, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dangOrganInfoContent = dangOrganInfoContent;
    this.dangOrganInfoTitle = dangOrganInfoTitle;
    this.dangyuanHuoyueL1 = dangyuanHuoyueL1;
    this.dangyuanHuoyueL2 = dangyuanHuoyueL2;
    this.dangyuanHuoyueL3 = dangyuanHuoyueL3;
    this.dangyuanHuoyueTipTv = dangyuanHuoyueTipTv;
    this.dangyuanTongjiL1 = dangyuanTongjiL1;
    this.dangyuanTongjiL2 = dangyuanTongjiL2;
    this.dangyuanTongjiL3 = dangyuanTongjiL3;
    this.dangyuanTongjiL4 = dangyuanTongjiL4;
    this.dangyuanTongjiL5 = dangyuanTongjiL5;
    this.dangyuanTongjiTipTv = dangyuanTongjiTipTv;
    this.dangyuanXueliL1 = dangyuanXueliL1;
    this.dangyuanXueliL2 = dangyuanXueliL2;
    this.dangyuanXueliL3 = dangyuanXueliL3;
    this.dangyuanXueliL4 = dangyuanXueliL4;
    this.dangyuanXueliL5 = dangyuanXueliL5;
    this.dangyuanXueliTipTv = dangyuanXueliTipTv;
    this.titleBar = titleBar;
  }

  /**
   * Abstract; the implementation decides how a new presenter reaches the views.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setVm(@Nullable DangOrganizationShowViewModel vm);

  @Nullable
  public DangOrganizationShowViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default DataBindingComponent, which is null unless one has been set.
   */
  @NonNull
  public static DangOrganizationShowActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DangOrganizationShowActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot decides whether
    // the new views are added to root.
    return ViewDataBinding.<DangOrganizationShowActivityBinding>inflateInternal(inflater, R.layout.dang_organization_show_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DangOrganizationShowActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DangOrganizationShowActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated views are not attached anywhere.
    return ViewDataBinding.<DangOrganizationShowActivityBinding>inflateInternal(inflater, R.layout.dang_organization_show_activity, null, false, component);
  }

  /**
   * Binds views that were already inflated from this layout.
   */
  public static DangOrganizationShowActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DangOrganizationShowActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from dang_organization_show_activity, the layout id
    // passed to ViewDataBinding.bind.
    return (DangOrganizationShowActivityBinding)bind(component, view, R.layout.dang_organization_show_activity);
  }
}
