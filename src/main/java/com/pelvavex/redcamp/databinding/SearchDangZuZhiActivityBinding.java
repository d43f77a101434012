/*
 * Base binding for the search_dang_zu_zhi_activity layout. It holds final references to the
 * layout's views and to the included state layout binding, plus three bindable variables with
 * getters. The setters for those variables are abstract, so a subclass supplies the dirty-flag and
 * rebind logic. The static inflate and bind methods all go through ViewDataBinding with this
 * layout id, using the default binding component when none is given.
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
import com.pelvavex.redcamp.view.audit.viewmodel.SearchDangZuZhiViewModel;
import com.pelvavex.redcamp.view.base.Presenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SearchDangZuZhiActivityBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout mySearchInputCl;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView searchDzzBackTv;

    @NonNull
    public final ImageView searchDzzDeleteIv;

    @NonNull
    public final EditText searchDzzInputEt;

    @NonNull
    public final ImageView searchDzzInputIv;

    @NonNull
    public final TextView searchDzzToSubmitTv;

    @NonNull
    public final LayoutStateBinding stateLayout;

    /**
     * These fields change only through the abstract setters; the getters below return them as they
     * stand and may return null.
     */
    @Bindable
    public Presenter mPresenter;

    @Bindable
    public LoadingInterface mRefresh;

    @Bindable
    public SearchDangZuZhiViewModel mVm;

    /**
     * _localFieldCount is the number of observed slots the subclass uses. The view references
     * arrive already cast from the subclass's bindings array.
     */
    public SearchDangZuZhiActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout mySearchInputCl, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
        TextView searchDzzBackTv, ImageView searchDzzDeleteIv, EditText searchDzzInputEt, ImageView searchDzzInputIv,
        TextView searchDzzToSubmitTv, LayoutStateBinding stateLayout) {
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
        // Registers the included binding as a child, so its invalidations reach this binding.
        setContainedBinding(this.stateLayout);
    }

    public abstract void setPresenter(@Nullable Presenter presenter);

    public abstract void setRefresh(@Nullable LoadingInterface refresh);

    public abstract void setVm(@Nullable SearchDangZuZhiViewModel vm);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    @Nullable
    public LoadingInterface getRefresh() {
        return mRefresh;
    }

    @Nullable
    public SearchDangZuZhiViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static SearchDangZuZhiActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchDangZuZhiActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates by layout id; the cast relies on that layout producing a binding of this class.
        return ((SearchDangZuZhiActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_dang_zu_zhi_activity, null, false, component));
    }

    @NonNull
    public static SearchDangZuZhiActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With a parent, attachToRoot decides whether the inflated root is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchDangZuZhiActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ((SearchDangZuZhiActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_dang_zu_zhi_activity, root, attachToRoot, component));
    }

    /**
     * Binds a view already inflated from search_dang_zu_zhi_activity instead of inflating a new
     * one.
     */
    public static SearchDangZuZhiActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchDangZuZhiActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for the given view using this layout id.
        return (SearchDangZuZhiActivityBinding)ViewDataBinding.bind(component, view, R.layout.search_dang_zu_zhi_activity);
    }
}
