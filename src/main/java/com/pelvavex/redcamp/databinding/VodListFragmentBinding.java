/*
 * Declares the binding contract for the vod_list_fragment layout. It holds final references to the
 * outline text, the recycler view, the listen-count text and the included state layout, plus two
 * bindable variables whose setters a subclass must supply. The static inflate overloads build the
 * views from that layout and return the matching binding. The bind overloads wrap a view that is
 * already inflated. The short forms pass the default component.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.video.viewmodel.VodListViewModel;

public abstract class VodListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView outlineTv;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public LoadingInterface mRefresh;

  @Bindable
  public VodListViewModel mVm;

  @NonNull
  public final LayoutStateBinding stateLayout;

  @NonNull
  public final TextView vodKjListLnm;

  public VodListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView outlineTv, RecyclerView recyclerView, LayoutStateBinding stateLayout,
      TextView vodKjListLnm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outlineTv = outlineTv;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    // Marks the included state layout's binding as contained in this one, so the parent binding
    // handles it as its child.
    setContainedBinding(this.stateLayout);
    this.vodKjListLnm = vodKjListLnm;
  }

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  /**
   * Left abstract so the concrete binding decides how a new value reaches the views; the getter
   * only returns the last value stored.
   */
  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public VodListViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable VodListViewModel vm);

  @NonNull
  public static VodListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VodListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VodListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates vod_list_fragment under root, attaching only when attachToRoot is true, and returns
    // the binding the component produces for that layout.
    return ViewDataBinding.<VodListFragmentBinding>inflateInternal(inflater, R.layout.vod_list_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VodListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the views are inflated stand-alone, so the caller must add
    // the returned root to a hierarchy itself.
    return ViewDataBinding.<VodListFragmentBinding>inflateInternal(inflater, R.layout.vod_list_fragment, null, false, component);
  }

  public static VodListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VodListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for view, and the result is cast
    // to this type.
    return (VodListFragmentBinding)bind(component, view, R.layout.vod_list_fragment);
  }
}
