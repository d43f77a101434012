/*
 * Declares the view fields and the two bindable variables of the login layout, plus the static
 * entry points that create or attach a binding for R.layout.login_activity. The constructor only
 * stores the five views a subclass passes in. setVm and setPresenter are abstract so the
 * implementation can mark its dirty bits and request a rebind, while the getters read the fields
 * directly. Every inflate overload ends in inflateInternal and both bind overloads end in
 * bind(component, view, layout); when no component is passed, the default one is filled in.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.login.viewmodel.LoginViewModel;

/**
 * Binding of R.layout.login_activity: account and password are bound both ways to the vm; login,
 * register and forget go to presenter.onClick.
 */
public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText loginAccountEt;

  @NonNull
  public final TextView loginForgetTv;

  @NonNull
  public final EditText loginPwdEt;

  @NonNull
  public final TextView loginRegisterTv;

  @NonNull
  public final TextView loginTv;

  /**
   * Written only through setVm; getVm returns it as it stands, which may be null.
   */
  @Bindable
  public LoginViewModel mVm;

  /**
   * Receives the click events of the three tappable texts.
   */
  @Bindable
  public Presenter mPresenter;

  public LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText loginAccountEt,
      TextView loginForgetTv,
      EditText loginPwdEt,
      TextView loginRegisterTv,
      TextView loginTv) {
    // _localFieldCount sizes the table of observed fields; the login implementation passes 2, one
    // each for account and password.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginAccountEt = loginAccountEt;
    this.loginForgetTv = loginForgetTv;
    this.loginPwdEt = loginPwdEt;
    this.loginRegisterTv = loginRegisterTv;
    this.loginTv = loginTv;
  }

  /**
   * Abstract so the implementation can set its dirty bit and schedule a rebind together with
   * storing the value.
   */
  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  /**
   * Same contract as setVm, for the click handler.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Convenience form that fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, root, attachToRoot, component);
  }

  public static LoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from login_activity.
    return (LoginActivityBinding)bind(component, view, R.layout.login_activity);
  }
}
