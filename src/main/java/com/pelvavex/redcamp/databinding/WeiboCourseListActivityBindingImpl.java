/*
 * Keeps the course list screen in step with vm and refresh. The refresh layout follows the Integer
 * in vm.refreshState. The included state layout hides while vm.loading holds 1, and vm and refresh
 * are handed on to it. Setters and LiveData callbacks OR bits into mDirtyFlags. executeBindings
 * takes a snapshot of the bits, clears them and checks each target against its own mask. It
 * rereads and registers again only the LiveData whose inputs changed, then runs the state layout's
 * pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner reach into the state
 * layout too, so both bindings move together.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for R.layout.weibo_course_list_activity: the refresh layout follows vm.refreshState, and the included state
 * layout follows vm.loading (hidden while it is 1) with vm and refresh handed on.
 */
public class WeiboCourseListActivityBindingImpl extends WeiboCourseListActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: 0-2 by tag, 3 the included layout_state binding, 4-7 by id only.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The include sits in the RelativeLayout at slot 2, and its binding goes into slot 3 of
        // the shared array.
        sIncludes.setIncludes(2,
            new String[] {"layout_state"},
            new int[] {3},
            new int[] {com.pelvavex.redcamp.R.layout.layout_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.title_bar, 4);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.header, 5);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.recyclerView, 6);
        // Slots 4 to 7 must match the casts in the three-argument constructor.
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.search_et, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView2;

    public WeiboCourseListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the three tagged views, the include's binding and the four views found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public WeiboCourseListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 stateLayout, 1 vm.refreshState, 2 vm.loading.
        super(bindingComponent, root, 3
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[3]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        // The refresh layout is tagged slot 1 and is written by executeBindings, so its tag is
        // cleared like the other bound views'.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of all five masks in executeBindings, so the next pass writes every
                // target.
                mDirtyFlags = 0x20L;
        }
        stateLayout.invalidateAll();
        // Runs after the included binding is invalidated, so the scheduled pass also covers the
        // state layout's own bindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still waiting in the included layout counts as pending here too.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The BR ids must match those passed to notifyPropertyChanged in the two setters.
        if (com.pelvavex.redcamp.BR.vm == variableId) {
            setVm((com.pelvavex.redcamp.view.weibo.viewmodel.WeiboCourseListViewModel) variable);
        }
        else if (com.pelvavex.redcamp.BR.refresh == variableId) {
            setRefresh((com.pelvavex.redcamp.helper.network.LoadingInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.weibo.viewmodel.WeiboCourseListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 falls inside masks 0x2a, 0x2c and 0x28, so a new vm rereads both LiveData
            // values, writes the refresh state and visibility, and hands vm on. Refresh is not
            // resent.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.pelvavex.redcamp.BR.vm);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // 0x10 only matches mask 0x30, so a new refresh is handed to the state layout and
            // nothing else changes.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.pelvavex.redcamp.BR.refresh);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so LiveData expressions inside the included layout are observed
        // against the same lifecycle.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 state layout (0x1), 1 refresh state (0x2), 2 loading (0x4)
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 2) {
            synchronized(this) {
                    // The shift turns local field 0, 1 or 2 into bit 0x1, 0x2 or 0x4; for example
                    // a vm.loading change, field 2, sets 0x4. Other field or local ids return
                    // false and schedule nothing.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing under one lock keeps a change that arrives mid-pass
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.weibo.viewmodel.WeiboCourseListViewModel vm = mVm;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        androidx.lifecycle.LiveData<java.lang.Integer> vmRefreshState = null;
        androidx.lifecycle.LiveData<java.lang.Integer> vmLoading = null;
        int refreshStateValue = 0;
        int stateVisibility = View.VISIBLE;

        // 0x2a: refresh state 0x2, vm 0x8, static 0x20
        if ((dirtyFlags & 0x2aL) != 0) {
            // Example: a refreshState change alone sets 0x2. It passes 0x2a, so the refresh layout
            // is updated. It fails 0x2c, 0x30 and 0x28, so visibility and the state layout's
            // variables stay as they were.
            if (vm != null) {
                // read vm.refreshState
                vmRefreshState = vm.getRefreshState();
            }
            // This runs even when vmRefreshState is null, so the observer on an earlier model's
            // LiveData is removed.
            updateLiveDataRegistration(1, vmRefreshState);
            // safeUnbox maps a missing LiveData or a null value to 0.
            refreshStateValue = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshState == null ? null : vmRefreshState.getValue());
        }
        // 0x2c: loading 0x4, vm 0x8, static 0x20; loading 1 hides the state layout
        if ((dirtyFlags & 0x2cL) != 0) {
            if (vm != null) {
                // read vm.loading
                vmLoading = vm.getLoading();
            }
            // Local field 2 is registered the same way, so a null vm also drops the old loading
            // observer.
            updateLiveDataRegistration(2, vmLoading);
            // A null value unboxes to 0, which keeps the state layout VISIBLE; only exactly 1
            // yields GONE.
            stateVisibility = androidx.databinding.ViewDataBinding.safeUnbox(vmLoading == null ? null : vmLoading.getValue()) == 1 ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // Hands the unboxed state, 0 when there is no model or value, to
            // NormalBindKt.setRefreshState together with the refresh layout.
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, refreshStateValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // Targets the included layout's root view, because stateLayout is a binding object and
            // not a view.
            this.stateLayout.getRoot().setVisibility(stateVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.stateLayout.setVm(vm);
        }
        // Comes after both setters, so the included layout's pending bindings run in this pass
        // with the values just handed to it.
        executeBindingsOn(stateLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stateLayout
        flag 1 (0x2L): vm.refreshState
        flag 2 (0x4L): vm.loading
        flag 3 (0x8L): vm
        flag 4 (0x10L): refresh
        flag 5 (0x20L): static bindings (invalidateAll)
    flag mapping end*/
}
