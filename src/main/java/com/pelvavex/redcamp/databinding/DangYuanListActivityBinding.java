/*
 * Base type of the member list binding. It holds the views found by id, the included layout_state
 * binding and the two bindable variables, while the subclass supplies setVm and setRefresh. The
 * constructor registers stateLayout as a contained binding, so the include is bound along with
 * this one. The inflate and bind helpers all resolve R.layout.dang_yuan_list_activity through the
 * default or a given DataBindingComponent.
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
import com.pelvavex.redcamp.view.organization.viewmodel.DangYuanListActViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.dang_yuan_list_activity, the members of an organisation: title bar, a
 * pull-to-refresh list that follows vm.refreshState, under the page state of vm.loading.
 */
public abstract class DangYuanListActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This is the binding of the included layout_state, not a View; its top view is reached through
   * getRoot().
   */
  @NonNull
  public final LayoutStateBinding stateLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Change it through setVm, which also sets a dirty bit and asks for a rebind. Writing the field
   * directly skips both.
   */
  @Bindable
  public DangYuanListActViewModel mVm;

  /**
   * Forwarded to stateLayout on each pass where bit 0x10 or a full rebind is set.
   */
  @Bindable
  public LoadingInterface mRefresh;

  public DangYuanListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      LayoutStateBinding stateLayout,
      CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    // Makes stateLayout a contained binding, so a rebind it requests is carried out through this
    // binding's pass.
    setContainedBinding(this.stateLayout);
  }

  /**
   * The implementation stores vm, sets dirty bit 0x8 and schedules a rebind.
   */
  public abstract void setVm(@Nullable DangYuanListActViewModel vm);

  @Nullable
  public DangYuanListActViewModel getVm() {
    return mVm;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @NonNull
  public static DangYuanListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DangYuanListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DangYuanListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing is attached and attachToRoot is false.
    return ViewDataBinding.<DangYuanListActivityBinding>inflateInternal(inflater, R.layout.dang_yuan_list_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DangYuanListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DangYuanListActivityBinding>inflateInternal(inflater, R.layout.dang_yuan_list_activity, root, attachToRoot, component);
  }

  public static DangYuanListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DangYuanListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (DangYuanListActivityBinding)bind(component, view, R.layout.dang_yuan_list_activity);
  }
}
