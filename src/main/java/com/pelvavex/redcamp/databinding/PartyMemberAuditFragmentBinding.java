/*
 * Declares the typed views and the vm and refresh variables of the audited-members page, plus the
 * static calls that inflate or bind its layout. Every overload without a component passes
 * DataBindingUtil's default component to a deprecated overload, which hands
 * R.layout.party_member_audit_fragment to ViewDataBinding and returns the binding object for it.
 * setVm and setRefresh are abstract, so the implementing class can flag the change and schedule a
 * rebind instead of only storing the value.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.databinding.LayoutStateBinding;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberAuditViewModel;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.party_member_audit_fragment, the audited members: a pull-to-refresh list that
 * follows vm.refreshState, under the page state of vm.loading (hidden once it is 1).
 */
public abstract class PartyMemberAuditFragmentBinding extends ViewDataBinding {
  /**
   * Found by id only; no binding expression writes to it.
   */
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Binding of the included state layout; it is bound inside this binding's pass rather than on
   * its own.
   */
  @NonNull
  public final LayoutStateBinding stateLayout;

  /**
   * Last value given to setVm; getVm and the implementing class's binding pass read it.
   */
  @Bindable
  public PartyMemberAuditViewModel mVm;

  /**
   * Last value given to setRefresh; the binding pass hands it on to the included state layout.
   */
  @Bindable
  public LoadingInterface mRefresh;

  /**
   * Takes views that were already found in the inflated tree; _localFieldCount is the number of
   * observed slots the subclass needs.
   */
  public PartyMemberAuditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      LayoutStateBinding stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    // Marks the included binding as contained, so its rebind requests go through this binding and
    // it is bound in the same pass.
    setContainedBinding(this.stateLayout);
  }

  /**
   * An implementation must flag the change and request a rebind; writing mVm alone would leave the
   * views showing the old vm.
   */
  public abstract void setVm(@Nullable PartyMemberAuditViewModel vm);

  @Nullable
  public PartyMemberAuditViewModel getVm() {
    return mVm;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated root view.
   */
  @NonNull
  public static PartyMemberAuditFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PartyMemberAuditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  @Deprecated
  public static PartyMemberAuditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PartyMemberAuditFragmentBinding>inflateInternal(inflater, R.layout.party_member_audit_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PartyMemberAuditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartyMemberAuditFragmentBinding>inflateInternal(inflater, R.layout.party_member_audit_fragment, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, without inflating again.
   */
  public static PartyMemberAuditFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartyMemberAuditFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PartyMemberAuditFragmentBinding)bind(component, view, R.layout.party_member_audit_fragment);
  }
}
