/*
 * Abstract binding for knowledge_activity. It exposes the title bar, the refresh layout with its
 * MaterialHeader, the RecyclerView and an included state layout binding, plus two variables,
 * refresh and vm. The constructor stores each view and registers the included binding as
 * contained, so that binding's rebind requests run through this one. Static factories inflate the
 * layout or wrap an existing view. The variable setters are left to the subclass, which also
 * forwards both variables into the state layout.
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
import com.pelvavex.redcamp.view.course.viewmodel.KnowledgeViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding for R.layout.knowledge_activity: the knowledge courses, with the refresh and vm variables, whose setters a
 * subclass implements.
 */
public abstract class KnowledgeActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass drives its refresh state from vm.refreshState.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Binding of the included layout_state; the subclass toggles its root's visibility and hands it
   * vm and refresh.
   */
  @NonNull
  public final LayoutStateBinding stateLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Not used by this layout's own views; it is forwarded to the state layout's refresh variable.
   */
  @Bindable
  public LoadingInterface mRefresh;

  /**
   * Supplies the refreshState and loading LiveData, and is also forwarded to the state layout.
   */
  @Bindable
  public KnowledgeViewModel mVm;

  public KnowledgeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      LayoutStateBinding stateLayout, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    // Must follow the assignment: it makes the included binding route its rebinds through this
    // binding.
    setContainedBinding(this.stateLayout);
    this.titleBar = titleBar;
  }

  /**
   * The implementation marks bit 0x10 and forwards the value to the state layout on the next pass.
   */
  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  /**
   * The implementation marks bit 0x8, which re-reads both LiveData values and forwards vm to the
   * state layout.
   */
  public abstract void setVm(@Nullable KnowledgeViewModel vm);

  @Nullable
  public KnowledgeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static KnowledgeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the layout is added to root as it is inflated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KnowledgeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KnowledgeActivityBinding>inflateInternal(inflater, R.layout.knowledge_activity, root, attachToRoot, component);
  }

  @NonNull
  public static KnowledgeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KnowledgeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attach false return the layout detached.
    return ViewDataBinding.<KnowledgeActivityBinding>inflateInternal(inflater, R.layout.knowledge_activity, null, false, component);
  }

  public static KnowledgeActivityBinding bind(@NonNull View view) {
    // The view must come from knowledge_activity, because the binder is chosen by layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KnowledgeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (KnowledgeActivityBinding)bind(component, view, R.layout.knowledge_activity);
  }
}
