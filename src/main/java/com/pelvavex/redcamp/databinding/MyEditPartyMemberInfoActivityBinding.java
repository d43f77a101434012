/*
 * Declares the views of the member profile edit screen and two bindable variables, vm and
 * presenter; the concrete binding implements their setters. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.my_edit_party_member_info_activity. Each uses DataBindingUtil's default component
 * unless a component is passed in. The constructor only stores views that a subclass has already
 * cast out of the mapped array, so the order of its parameters must match those casts.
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
import com.pelvavex.redcamp.view.setting.viewmodel.MyEditPartyMemberInfoViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

/**
 * Binding of R.layout.my_edit_party_member_info_activity, the user's edit of their own member
 * profile: each field goes to presenter.onClick (a picker); the screen writes the picked values.
 */
public abstract class MyEditPartyMemberInfoActivityBinding extends ViewDataBinding {
  /**
   * The four Ll rows and the four register*Tv views are the ones
   * MyEditPartyMemberInfoActivityBindingImpl attaches click listeners to. The other TextViews and
   * the title bar are only exposed for the screen to fill.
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

  @NonNull
  public final CommonTitleBar editPartyMemberTitle;

  @NonNull
  public final LinearLayout editPartyMemberXzLl;

  @NonNull
  public final TextView editPartyMemberXzTv;

  @NonNull
  public final TextView registerBirthdayTv;

  @NonNull
  public final TextView registerMinZuTv;

  @NonNull
  public final TextView registerSexTv;

  @NonNull
  public final TextView registerXueLiTv;

  /**
   * Read by getVm. The Impl's setVm writes it without marking anything dirty, so assigning it
   * starts no binding pass.
   */
  @Bindable
  public MyEditPartyMemberInfoViewModel mVm;

  /**
   * Read at click time by the Impl's click callback, so a new presenter takes effect on the next
   * click without touching any view.
   */
  @Bindable
  public Presenter mPresenter;

  public MyEditPartyMemberInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout editPartyMemberJobLl,
      LinearLayout editPartyMemberJobStatusLl,
      TextView editPartyMemberJobStatusTv,
      TextView editPartyMemberJobTv,
      LinearLayout editPartyMemberTimeLl,
      TextView editPartyMemberTimeTv,
      CommonTitleBar editPartyMemberTitle,
      LinearLayout editPartyMemberXzLl,
      TextView editPartyMemberXzTv,
      TextView registerBirthdayTv,
      TextView registerMinZuTv,
      TextView registerSexTv,
      TextView registerXueLiTv) {
    // _localFieldCount is the number of observable slots ViewDataBinding tracks for this binding;
    // the Impl passes 0.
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
    this.registerBirthdayTv = registerBirthdayTv;
    this.registerMinZuTv = registerMinZuTv;
    this.registerSexTv = registerSexTv;
    this.registerXueLiTv = registerXueLiTv;
  }

  public abstract void setVm(@Nullable MyEditPartyMemberInfoViewModel vm);

  @Nullable
  public MyEditPartyMemberInfoViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Whether the root is attached follows root and attachToRoot as in LayoutInflater. This
   * delegates to the four-argument form with the default component.
   */
  @NonNull
  public static MyEditPartyMemberInfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static MyEditPartyMemberInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyEditPartyMemberInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyEditPartyMemberInfoActivityBinding>inflateInternal(inflater, R.layout.my_edit_party_member_info_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MyEditPartyMemberInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyEditPartyMemberInfoActivityBinding>inflateInternal(inflater, R.layout.my_edit_party_member_info_activity, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated, using the default component. The result of the base
   * bind is cast to this type, so the view should come from
   * R.layout.my_edit_party_member_info_activity.
   */
  public static MyEditPartyMemberInfoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyEditPartyMemberInfoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyEditPartyMemberInfoActivityBinding)bind(component, view, R.layout.my_edit_party_member_info_activity);
  }
}
