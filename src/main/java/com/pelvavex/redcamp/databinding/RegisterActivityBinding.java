/*
 * Declares the typed handle to the register layout: fifteen clickable views as final fields, the
 * vm and presenter variables, and static factories. The factories inflate
 * R.layout.register_activity or bind an existing view through ViewDataBinding helpers and the data
 * binding component. The concrete binding fills the view fields through this constructor and
 * supplies setVm and setPresenter, while the getters only return the stored fields.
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

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.login.viewmodel.RegisterViewModel;
import com.pelvavex.redcamp.view.widget.CountDownTextView;

/**
 * Binding of R.layout.register_activity: phone, code, password and name are bound both ways to the vm;
 * every picker field and button goes to presenter.onClick; the success panel replaces the form once
 * vm.isRegisterSuccess is true.
 */
public abstract class RegisterActivityBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor and never change afterwards; the subclass
   * passes them in from its bindings array.
   */
  @NonNull
  public final ImageView registerArgueIv;

  @NonNull
  public final ImageView registerBackIv;

  @NonNull
  public final TextView registerBirthdayTv;

  @NonNull
  public final CountDownTextView registerCodeTv;

  @NonNull
  public final TextView registerGangWeiTv;

  @NonNull
  public final TextView registerMianMaoTv;

  @NonNull
  public final TextView registerMinZuTv;

  @NonNull
  public final TextView registerRuDangTv;

  @NonNull
  public final TextView registerSexTv;

  @NonNull
  public final TextView registerSubmitSuccessBackTv;

  @NonNull
  public final TextView registerSubmitTv;

  @NonNull
  public final TextView registerXingZhengTv;

  @NonNull
  public final TextView registerXueLiTv;

  @NonNull
  public final TextView registerZuZhiGuanXiTv;

  @NonNull
  public final TextView registerZuZhiTv;

  /**
   * Current view model; may be null, and getVm returns whatever setVm last stored.
   */
  @Bindable
  public RegisterViewModel mVm;

  /**
   * Receives the clicks; it is read when a click happens, so it may be set after the views are
   * bound.
   */
  @Bindable
  public Presenter mPresenter;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; it goes
   * straight to ViewDataBinding.
   */
  public RegisterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView registerArgueIv,
      ImageView registerBackIv,
      TextView registerBirthdayTv,
      CountDownTextView registerCodeTv,
      TextView registerGangWeiTv,
      TextView registerMianMaoTv,
      TextView registerMinZuTv,
      TextView registerRuDangTv,
      TextView registerSexTv,
      TextView registerSubmitSuccessBackTv,
      TextView registerSubmitTv,
      TextView registerXingZhengTv,
      TextView registerXueLiTv,
      TextView registerZuZhiGuanXiTv,
      TextView registerZuZhiTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.registerArgueIv = registerArgueIv;
    this.registerBackIv = registerBackIv;
    this.registerBirthdayTv = registerBirthdayTv;
    this.registerCodeTv = registerCodeTv;
    this.registerGangWeiTv = registerGangWeiTv;
    this.registerMianMaoTv = registerMianMaoTv;
    this.registerMinZuTv = registerMinZuTv;
    this.registerRuDangTv = registerRuDangTv;
    this.registerSexTv = registerSexTv;
    this.registerSubmitSuccessBackTv = registerSubmitSuccessBackTv;
    this.registerSubmitTv = registerSubmitTv;
    this.registerXingZhengTv = registerXingZhengTv;
    this.registerXueLiTv = registerXueLiTv;
    this.registerZuZhiGuanXiTv = registerZuZhiGuanXiTv;
    this.registerZuZhiTv = registerZuZhiTv;
  }

  /**
   * The subclass stores vm, marks it dirty and schedules a rebind; the views change on the next
   * pass, not during this call.
   */
  public abstract void setVm(@Nullable RegisterViewModel vm);

  @Nullable
  public RegisterViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and not attached, so the returned root gets no layout params from a parent.
   */
  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Form taking an explicit component; null parent and not attached.
   */
  @NonNull
  @Deprecated
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RegisterActivityBinding>inflateInternal(inflater, R.layout.register_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RegisterActivityBinding>inflateInternal(inflater, R.layout.register_activity, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from register_activity, using the default component.
   */
  public static RegisterActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of the shared bind call is cast, so the view must come from this layout.
   */
  @Deprecated
  public static RegisterActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (RegisterActivityBinding)bind(component, view, R.layout.register_activity);
  }
}
