/*
 * Declares the typed binding contract for the search_audit_activity layout. It holds public final
 * references to the layout's views, a nested LayoutStateBinding for the state panel, and three
 * bindable variables (presenter, refresh, vm) whose setters a subclass implements. Static inflate
 * and bind factories create an instance either by inflating the layout or by wrapping an already
 * inflated view. Callers then set the variables, and the subclass pushes their values into the
 * views.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.audit.viewmodel.SearchAuditViewModel;
import com.pelvavex.redcamp.view.base.Presenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract so that the setters, and the work of applying their values to views, live in a
 * subclass; the getters here only return the fields those setters assign.
 */
public abstract class SearchAuditActivityBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout mySearchInputCl;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ImageView searchDzzBackTv;

    @NonNull
    public final ImageView searchDzzDeleteIv;

    @NonNull
    public final EditText searchDzzInputEt;

    @NonNull
    public final ImageView searchDzzInputIv;

    @NonNull
    public final TextView searchDzzToSubmitTv;

    /**
     * A binding for the included state layout rather than a plain view; the constructor registers
     * it as contained in this one.
     */
    @NonNull
    public final LayoutStateBinding stateLayout;

    /**
     * Assigned by the subclass's setPresenter and read back by getPresenter; setting the field
     * directly skips dirty marking and rebinding.
     */
    @Bindable
    public Presenter mPresenter;

    @Bindable
    public LoadingInterface mRefresh;

    @Bindable
    public SearchAuditViewModel mVm;

    /**
     * _localFieldCount sizes the base class's table of observed fields; each view argument is
     * stored as passed, so its runtime type must match the element in the layout.
     */
    public SearchAuditActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout mySearchInputCl, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
        ImageView searchDzzBackTv, ImageView searchDzzDeleteIv, EditText searchDzzInputEt,
        ImageView searchDzzInputIv, TextView searchDzzToSubmitTv, LayoutStateBinding stateLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mySearchInputCl = mySearchInputCl;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchDzzBackTv = searchDzzBackTv;
        this.searchDzzDeleteIv = searchDzzDeleteIv;
        this.searchDzzInputEt = searchDzzInputEt;
        this.searchDzzInputIv = searchDzzInputIv;
        this.searchDzzToSubmitTv = searchDzzToSubmitTv;
        this.stateLayout = stateLayout;
        // Marks stateLayout as contained in this binding; it must come after the field assignment
        // because it reads that field.
        setContainedBinding(this.stateLayout);
    }

    public abstract void setPresenter(@Nullable Presenter presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    public abstract void setRefresh(@Nullable LoadingInterface refresh);

    @Nullable
    public LoadingInterface getRefresh() {
        return mRefresh;
    }

    public abstract void setVm(@Nullable SearchAuditViewModel vm);

    @Nullable
    public SearchAuditViewModel getVm() {
        return mVm;
    }

    /**
     * Uses the default binding component; with attachToRoot true the inflated layout is added to
     * root.
     */
    @NonNull
    public static SearchAuditActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant with an explicit binding component; it and the parentless variant below both inflate
     * R.layout.search_audit_activity.
     */
    @Deprecated
    @NonNull
    public static SearchAuditActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SearchAuditActivityBinding>inflateInternal(inflater, R.layout.search_audit_activity, root, attachToRoot, component);
    }

    /**
     * With no parent, no container supplies layout params and the inflated view is left
     * unattached.
     */
    @NonNull
    public static SearchAuditActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchAuditActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<SearchAuditActivityBinding>inflateInternal(inflater, R.layout.search_audit_activity, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static SearchAuditActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchAuditActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here selects which binding class is built, so the cast holds only
        // for views from search_audit_activity.
        return (SearchAuditActivityBinding)bind(component, view, R.layout.search_audit_activity);
    }
}
