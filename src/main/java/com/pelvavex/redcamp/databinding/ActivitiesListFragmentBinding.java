/*
 * Declares the binding for the activities list fragment layout, which holds a RecyclerView inside
 * a SmartRefreshLayout and an included state layout. It also holds two bindable variables, a view
 * model and a refresh handler, whose setters are left to a subclass. The static inflate and bind
 * methods without a component argument pass the library's default component to the deprecated
 * overloads. Those overloads hand the layout id to ViewDataBinding so it can build the concrete
 * binding.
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
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitiesListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LayoutStateBinding stateLayout;
    /**
     * The getters return these fields directly, so they reflect only what the subclass setters
     * last stored.
     */
    @Bindable
    public LoadingInterface mRefresh;
    @Bindable
    public ActivitiesListViewModel mVm;

    public ActivitiesListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LayoutStateBinding stateLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        // Registering the included state layout's binding as contained ties it to this binding.
        setContainedBinding(this.stateLayout);
    }

    public abstract void setRefresh(@Nullable LoadingInterface refresh);

    @Nullable
    public LoadingInterface getRefresh() {
        return mRefresh;
    }

    public abstract void setVm(@Nullable ActivitiesListViewModel vm);

    @Nullable
    public ActivitiesListViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivitiesListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        // The returned binding is attached to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitiesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitiesListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitiesListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object component) {
        // With a null root and false, the fragment layout is inflated standalone; otherwise root
        // can supply layout parameters and may receive the view.
        return ViewDataBinding.<ActivitiesListFragmentBinding>inflateInternal(inflater, R.layout.activities_list_fragment,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitiesListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitiesListFragmentBinding>inflateInternal(inflater, R.layout.activities_list_fragment,
                null, false, component);
    }

    @Deprecated
    public static ActivitiesListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of activities_list_fragment.
        return (ActivitiesListFragmentBinding)bind(component, view, R.layout.activities_list_fragment);
    }
}
