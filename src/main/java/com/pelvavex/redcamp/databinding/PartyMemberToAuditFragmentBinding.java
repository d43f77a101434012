/*
 * Declares the typed binding for the party_member_to_audit_fragment layout. It exposes a refresh
 * layout with a material header, a list view and an included state layout, along with bindable
 * refresh and view-model variables. A concrete subclass implements the setters. Callers obtain an
 * instance through inflate, or through bind on a view already inflated from this layout.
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
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberToAuditViewModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class PartyMemberToAuditFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This field holds the binding of an included layout rather than a plain view, so it carries its
   * own bound variables and views.
   */
  @NonNull
  public final LayoutStateBinding stateLayout;

  /**
   * Like mVm, this should be assigned through its setter, which the subclass uses to schedule the
   * view update; a direct write bypasses that.
   */
  @Bindable
  public LoadingInterface mRefresh;

  @Bindable
  public PartyMemberToAuditViewModel mVm;

  public PartyMemberToAuditFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialHeader header, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, LayoutStateBinding stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    // Registers the included binding as contained in this one, so it is rebound together with this
    // binding rather than separately.
    setContainedBinding(this.stateLayout);
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  public abstract void setVm(@Nullable PartyMemberToAuditViewModel vm);

  @Nullable
  public PartyMemberToAuditViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PartyMemberToAuditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up the app-wide default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PartyMemberToAuditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root is not attached and takes no layout params
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartyMemberToAuditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PartyMemberToAuditFragmentBinding>inflateInternal(inflater, R.layout.party_member_to_audit_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PartyMemberToAuditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartyMemberToAuditFragmentBinding>inflateInternal(inflater, R.layout.party_member_to_audit_fragment, root, attachToRoot, component);
  }

  /**
   * Attaches to a view that has already been inflated. The cast assumes the view came from
   * party_member_to_audit_fragment.
   */
  public static PartyMemberToAuditFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartyMemberToAuditFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PartyMemberToAuditFragmentBinding)bind(component, view, R.layout.party_member_to_audit_fragment);
  }
}
