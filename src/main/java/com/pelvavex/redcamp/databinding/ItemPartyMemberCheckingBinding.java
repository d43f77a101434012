/*
 * Wraps one inflated row of the member audit list, giving typed references to the row layout, the
 * member's round avatar, a pass text and a no-pass text, plus the PartyMemberCheckedWrapper and
 * ItemClickPresenter the layout reads. inflate creates the row from
 * R.layout.item_party_member_checking, and bind attaches to one already inflated. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent() and defer to the deprecated
 * ones. Since all three taps share one presenter, the receiver has to tell them apart by the view
 * or item it is given.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberCheckedWrapper;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of R.layout.item_party_member_checking, one member waiting for audit: the row,
 * pass and no-pass go to presenter.onItemClick.
 */
public abstract class ItemPartyMemberCheckingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout partyMemberCheckingCl;

  @NonNull
  public final CircleImageView partyMemberCheckingHeaderIv;

  /**
   * The no-pass text; this class sets nothing on it, so its tap handling lives in the layout.
   */
  @NonNull
  public final TextView partyMemberCheckingNoPass;

  /**
   * The pass text, held as passed in; like no-pass, it has no listener set here.
   */
  @NonNull
  public final TextView partyMemberCheckingPass;

  @Bindable
  public PartyMemberCheckedWrapper mItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  public ItemPartyMemberCheckingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout partyMemberCheckingCl,
      CircleImageView partyMemberCheckingHeaderIv,
      TextView partyMemberCheckingNoPass,
      TextView partyMemberCheckingPass) {
    // The four views are stored exactly as given; none is looked up or checked for null.
    super(_bindingComponent, _root, _localFieldCount);
    this.partyMemberCheckingCl = partyMemberCheckingCl;
    this.partyMemberCheckingHeaderIv = partyMemberCheckingHeaderIv;
    this.partyMemberCheckingNoPass = partyMemberCheckingNoPass;
    this.partyMemberCheckingPass = partyMemberCheckingPass;
  }

  public abstract void setItem(@Nullable PartyMemberCheckedWrapper item);

  @Nullable
  public PartyMemberCheckedWrapper getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemPartyMemberCheckingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPartyMemberCheckingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPartyMemberCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPartyMemberCheckingBinding>inflateInternal(inflater, R.layout.item_party_member_checking, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemPartyMemberCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root drops the row's own layout_width and layout_height, because LayoutInflater
    // builds layout params only when it has a root.
    return ViewDataBinding.<ItemPartyMemberCheckingBinding>inflateInternal(inflater, R.layout.item_party_member_checking, root, attachToRoot, component);
  }

  public static ItemPartyMemberCheckingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPartyMemberCheckingBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of an item_party_member_checking hierarchy; the result is cast to
    // this type.
    return (ItemPartyMemberCheckingBinding)bind(component, view, R.layout.item_party_member_checking);
  }
}
