/*
 * Implements the audited-members binding with a bit set of pending changes that one pass applies.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes the bits, rereads vm.refreshState and vm.loading when their own bit,
 * the vm bit or the full bit is set, writes them to the refresh layout and the state view, then
 * hands vm and refresh to the included state binding and binds it. LiveData changes reach
 * onFieldChange only while a lifecycle owner is set.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.pelvavex.redcamp.R;

/**
 * Binding of R.layout.party_member_audit_fragment, the audited members: a pull-to-refresh list that
 * follows vm.refreshState, under the page state of vm.loading (hidden once it is 1).
 */
public class PartyMemberAuditFragmentBindingImpl extends PartyMemberAuditFragmentBinding {

    /**
     * Tells mapBindings which slots hold included layouts, so it creates a child binding there
     * instead of storing a plain view.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views that have no binding tag of their own.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 root, 1 refresh layout, 2 the included layout_state, 3 header, 4
        // recycler view. The include lives under the root, slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_state"},
            new int[] {2},
            new int[] {com.pelvavex.redcamp.R.layout.layout_state});
        // These views have ids but no binding expressions, so they are only looked up: header in
        // slot 3, recyclerView in slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // pending binding flags; all set until the first invalidateAll
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    /**
     * Walks root once to fill the five slots before the main constructor runs, so the super call
     * can take its views from the array.
     */
    public PartyMemberAuditFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[1] is the refresh layout and bindings[2] the included binding, matching the slot
     * numbers in sIncludes.
     */
    public PartyMemberAuditFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: 0 the included stateLayout, 1 Vm.refreshState, 2 Vm.loading.
        // These match the onFieldChange cases.
        super(bindingComponent, root, 3
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[2]
            );
        // mapBindings found these views by their binding tags; clearing the tags leaves the views'
        // tags free for other code.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        // Tags the root with this binding so a later bind call on the same view can find it.
        setRootTag(root);
        // The first pass waits until every view field above has been assigned.
        invalidateAll();
    }

    /**
     * Runs once from the constructor and again whenever a caller wants every expression
     * recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x20 forces every branch of executeBindings. Bits: 0x1 stateLayout, 0x2
                // refreshState, 0x4 loading, 0x8 vm, 0x10 refresh.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, because its pass runs inside this one.
        stateLayout.invalidateAll();
        // Schedules executeBindings for a later frame instead of running it now, so several
        // changes share one pass.
        requestRebind();
    }

    /**
     * Tells executePendingBindings whether this binding or its included layout still has work to
     * do.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Lets generic code set vm and refresh by their variable ids; a value of the wrong type fails
     * the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell this layout has no such variable.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberAuditViewModel) variable);
        }
        else if (5 == variableId) {
            setRefresh((com.pelvavex.redcamp.helper.network.LoadingInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, which falls in masks 0x2a, 0x2c and 0x28, so the next pass rereads both
     * LiveData fields and hands vm to the state layout. A null vm unregisters both observers on
     * that pass.
     */
    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberAuditViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // The id passed here is the same one setVariable maps to vm.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Sets bit 0x10, which only mask 0x30 tests, so a new refresh is handed to the state layout
     * without rereading the vm.
     */
    @Override
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Without an owner the LiveData registrations never observe, and vm changes show only after
     * setVm or invalidateAll.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout's LiveData observers must follow the same owner.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change to its handler by slot number; a true result makes the caller request a
     * rebind, false drops the change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStateLayout((com.pelvavex.redcamp.databinding.LayoutStateBinding) object, fieldId);
            case 1 :
                return onChangeVmRefreshState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateLayout(com.pelvavex.redcamp.databinding.LayoutStateBinding StateLayout, int fieldId) {
        // Only field id 0, a whole-object change, marks this binding dirty. Other property ids are
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Any value change arrives with field id 0 and sets only bit 0x2, so the next pass rereads
     * refreshState and leaves loading alone.
     */
    private boolean onChangeVmRefreshState(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmRefreshState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x4, which is in masks 0x2e and 0x2c but not 0x2a, so only the state view's
     * visibility is recomputed.
     */
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are taken and cleared under the lock, so a change made during this pass sets new
        // bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each default is written to a view only by a branch whose mask also computes it, so none
        // of them reaches a view unchanged.
        int vmRefreshStateGetValue = 0;
        // Read once into locals, so the whole pass uses the same vm and refresh even if a setter
        // runs meanwhile.
        com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberAuditViewModel vm = mVm;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        int androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmRefreshState = null;
        boolean vmLoadingIsOne = false;
        int vmLoadingVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;

        // 0x2e covers refreshState, loading, vm and full: 0x2 | 0x4 | 0x8 | 0x20.
        if ((dirtyFlags & 0x2eL) != 0) {
            // Example: after only onChangeVmLoading, dirtyFlags is 0x4, so this test fails and
            // refreshState is neither reread nor rewritten.
            if ((dirtyFlags & 0x2aL) != 0) {

                if (vm != null) {
                    // read Vm.refreshState
                    vmRefreshState = vm.getRefreshState();
                }
                // With a null vm this passes null, which drops the observer on any earlier
                // LiveData.
                updateLiveDataRegistration(1, vmRefreshState);

                // read safeUnbox(Vm.refreshState.getValue())
                vmRefreshStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshState != null ? vmRefreshState.getValue() : null);
            }
            // Example: loading holding 1 gives vmLoadingIsOne true and GONE; holding 0 or 2 gives
            // VISIBLE.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read Vm.loading
                        vmLoading = vm.getLoading();
                    }
                    // Slot 2 must match case 2 in onFieldChange, or loading changes would be
                    // routed to the wrong handler.
                    updateLiveDataRegistration(2, vmLoading);

                    // read safeUnbox(Vm.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoading != null ? vmLoading.getValue() : null);
                    // read safeUnbox(Vm.loading.getValue()) == 1
                    vmLoadingIsOne = ((androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValue) == (1));
                // Bits 0x80 and 0x40 only exist in this local copy.
                if((dirtyFlags & 0x2cL) != 0) {
                    if(vmLoadingIsOne) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read safeUnbox(Vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE
                    vmLoadingVisibility = (vmLoadingIsOne ? View.GONE : View.VISIBLE);
                }
        }
        // 0x2a is refreshState, vm or full. A null vm or value reaches setRefreshState as 0.
        if ((dirtyFlags & 0x2aL) != 0) {
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, vmRefreshStateGetValue);
        }
        // 0x2c is loading, vm or full. A value of 1 hides the state view. Null unboxes to 0 and
        // shows it.
        if ((dirtyFlags & 0x2cL) != 0) {
            this.stateLayout.getRoot().setVisibility(vmLoadingVisibility);
        }
        // 0x30 is refresh or full, so only setRefresh or invalidateAll sends refresh to the state
        // layout again.
        if ((dirtyFlags & 0x30L) != 0) {
            this.stateLayout.setRefresh(refresh);
        }
        // 0x28 is vm or full; the executeBindingsOn call that follows binds the child in this same
        // pass.
        if ((dirtyFlags & 0x28L) != 0) {
            this.stateLayout.setVm(vm);
        }
        // Runs last, so the included layout binds with the vm and refresh values just set.
        executeBindingsOn(stateLayout);
    }
}
