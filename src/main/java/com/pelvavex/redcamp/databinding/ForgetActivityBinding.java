/*
 * Exposes the four views of the forgot-password layout and two bindable variables, vm and
 * presenter, and offers the static ways to create the binding. The inflate and bind overloads that
 * take no component fill in DataBindingUtil's default component. They all end in inflateInternal
 * or bind with R.layout.forget_activity. The concrete subclass supplies the setters and all the
 * work of moving values between views and vm.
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
import com.pelvavex.redcamp.view.login.viewmodel.ForgetViewModel;

/**
 * Binding of R.layout.forget_activity: phone, code and new password are bound both ways to the vm;
 * submit goes to presenter.onClick.
 */
public abstract class ForgetActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText forgetCodeEt;

  @NonNull
  public final EditText forgetPhoneEt;

  @NonNull
  public final EditText forgetPwdEt;

  @NonNull
  public final TextView forgetSubmitTv;

  /**
   * The subclass setter writes this and then requests a rebind; assigning the field directly would
   * leave the views stale until something else rebinds.
   */
  @Bindable
  public ForgetViewModel mVm;

  /**
   * The subclass reads this at click time rather than copying it into a listener, so a presenter
   * set after the first bind still receives clicks.
   */
  @Bindable
  public Presenter mPresenter;

  /**
   * The subclass has already found the views; _localFieldCount is how many observable fields it
   * will track.
   */
  public ForgetActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText forgetCodeEt,
      EditText forgetPhoneEt,
      EditText forgetPwdEt,
      TextView forgetSubmitTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgetCodeEt = forgetCodeEt;
    this.forgetPhoneEt = forgetPhoneEt;
    this.forgetPwdEt = forgetPwdEt;
    this.forgetSubmitTv = forgetSubmitTv;
  }

  public abstract void setVm(@Nullable ForgetViewModel vm);

  @Nullable
  public ForgetViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ForgetActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ForgetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForgetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The one-argument form always passes a null root and false, so the caller adds the returned
    // root to a parent itself.
    return ViewDataBinding.<ForgetActivityBinding>inflateInternal(inflater, R.layout.forget_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ForgetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ForgetActivityBinding>inflateInternal(inflater, R.layout.forget_activity, root, attachToRoot, component);
  }

  public static ForgetActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForgetActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolved by the layout id, so the view must come from forget_activity for this cast to hold.
    return (ForgetActivityBinding)bind(component, view, R.layout.forget_activity);
  }
}
