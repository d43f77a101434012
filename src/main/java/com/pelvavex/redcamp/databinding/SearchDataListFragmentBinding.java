/*
 * Declares the typed view fields and bindable variables of the search data list layout, plus the
 * static factories that inflate it or attach it to an existing view. Subclasses supply setRefresh
 * and setVm, which must store into mRefresh and mVm so that the getters here read back what was
 * set. Every inflate and bind overload resolves to the search_data_list_fragment layout and casts
 * the result to this type.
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

import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.search.viewmodel.SearchDataListViewModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SearchDataListFragmentBinding extends ViewDataBinding {

    @NonNull
    public final MaterialHeader header;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LayoutStateBinding stateLayout;
    @Bindable
    public LoadingInterface mRefresh;
    @Bindable
    public SearchDataListViewModel mVm;

    /**
     * _localFieldCount is the number of observable slots the concrete binding tracks. stateLayout
     * is registered as a contained binding so its changes reach this binding.
     */
    public SearchDataListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialHeader header
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , LayoutStateBinding stateLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        setContainedBinding(this.stateLayout);
    }
    public abstract void setRefresh(@Nullable LoadingInterface refresh);
    @Nullable
    public LoadingInterface getRefresh() {
        return mRefresh;
    }
    public abstract void setVm(@Nullable SearchDataListViewModel vm);
    @Nullable
    public SearchDataListViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static SearchDataListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchDataListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no layout params from a container are
        // applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SearchDataListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SearchDataListFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.pelvavex.redcamp.R.layout.search_data_list_fragment, null, false, component);
    }
    @Deprecated
    @NonNull
    public static SearchDataListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SearchDataListFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.pelvavex.redcamp.R.layout.search_data_list_fragment, root, attachToRoot, component);
    }
    /**
     * Attaches to an existing root view instead of inflating, again with the default component.
     */
    public static SearchDataListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SearchDataListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (SearchDataListFragmentBinding)bind(component, view, com.pelvavex.redcamp.R.layout.search_data_list_fragment);
    }
}
