/*
 * Declares the typed title bar, tab indicator and pager of the party member list screen, together
 * with one vm variable and the static calls that inflate or bind its layout. Every overload
 * without a component uses DataBindingUtil's default one and ends in a deprecated overload that
 * passes R.layout.party_member_list_activity to ViewDataBinding. No view in this layout reads the
 * vm, so the view fields are what callers use; setVm is left to the implementing class.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberListViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding of R.layout.party_member_list_activity: title bar, tabs (pending / audited) and their pager.
 */
public abstract class PartyMemberListActivityBinding extends ViewDataBinding {
  /**
   * Found by id only; no binding expression touches it.
   */
  @NonNull
  public final MagicIndicator partyMemberTab;

  @NonNull
  public final CommonTitleBar partyMemberTitle;

  /**
   * Found by id only, like the tab indicator; its adapter is not set by this binding.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Stored for getVm; no expression in this layout reads it, so a new value changes no view.
   */
  @Bindable
  public PartyMemberListViewModel mVm;

  /**
   * The implementing class passes 0 for _localFieldCount because nothing is observed.
   */
  public PartyMemberListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator partyMemberTab,
      CommonTitleBar partyMemberTitle,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partyMemberTab = partyMemberTab;
    this.partyMemberTitle = partyMemberTitle;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable PartyMemberListViewModel vm);

  @Nullable
  public PartyMemberListViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated root view.
   */
  @NonNull
  public static PartyMemberListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PartyMemberListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  @Deprecated
  public static PartyMemberListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PartyMemberListActivityBinding>inflateInternal(inflater, R.layout.party_member_list_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PartyMemberListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartyMemberListActivityBinding>inflateInternal(inflater, R.layout.party_member_list_activity, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, without inflating again.
   */
  public static PartyMemberListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartyMemberListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PartyMemberListActivityBinding)bind(component, view, R.layout.party_member_list_activity);
  }
}
