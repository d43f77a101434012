/*
 * Declares the typed binding for the item_party_member_checked layout. It holds references to four
 * views of that layout and two bindable variables, a PartyMemberCheckedWrapper item and an
 * ItemClickPresenter. Static factories either inflate the layout or attach to a view that already
 * exists. The setters are abstract, so marking the views for rebinding is left to the subclass,
 * while the getters just return the stored fields. The inflate and bind overloads without a
 * component argument delegate to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemPartyMemberCheckedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout partyMemberCheckedCl;

  @NonNull
  public final CircleImageView partyMemberCheckedHeaderIv;

  @NonNull
  public final TextView partyMemberCheckedStatus;

  @NonNull
  public final TextView partyName;

  /**
   * The subclass setter writes this field before flagging the item as dirty. It is read back both
   * when the views are refreshed and when a click is dispatched.
   */
  @Bindable
  public PartyMemberCheckedWrapper mItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * The view arguments arrive already looked up from the inflated hierarchy, so the fields are
   * final and set once. _localFieldCount tells the base class how many observable fields to track.
   */
  public ItemPartyMemberCheckedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout partyMemberCheckedCl, CircleImageView partyMemberCheckedHeaderIv,
      TextView partyMemberCheckedStatus, TextView partyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partyMemberCheckedCl = partyMemberCheckedCl;
    this.partyMemberCheckedHeaderIv = partyMemberCheckedHeaderIv;
    this.partyMemberCheckedStatus = partyMemberCheckedStatus;
    this.partyName = partyName;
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
  public static ItemPartyMemberCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPartyMemberCheckedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPartyMemberCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_party_member_checked through the base class. With attachToRoot false, the root
    // only supplies layout parameters and the new view is not added to it.
    return ViewDataBinding.<ItemPartyMemberCheckedBinding>inflateInternal(inflater, R.layout.item_party_member_checked, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPartyMemberCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned view has no parent and gets no
    // layout parameters from one.
    return ViewDataBinding.<ItemPartyMemberCheckedBinding>inflateInternal(inflater, R.layout.item_party_member_checked, null, false, component);
  }

  public static ItemPartyMemberCheckedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPartyMemberCheckedBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from item_party_member_checked. The base-class bind returns
    // the general ViewDataBinding type, hence the cast.
    return (ItemPartyMemberCheckedBinding)bind(component, view, R.layout.item_party_member_checked);
  }
}
