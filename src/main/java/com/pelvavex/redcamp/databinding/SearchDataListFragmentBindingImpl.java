/*
 * Binds the search data list layout to a SearchDataListViewModel and a LoadingInterface, driving a
 * refresh layout's state and the visibility of an included state layout. Setters and change
 * callbacks OR bits into mDirtyFlags under a lock and request a rebind; executeBindings takes and
 * clears the bits and applies only the branches whose masks they hit. The view model's
 * refreshState and loading LiveData are registered in slots 1 and 2, and the include occupies slot
 * 0. vm and refresh are passed to the include, whose bindings run at the end of each pass.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchDataListFragmentBindingImpl extends SearchDataListFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: the layout_state include goes to slot 3 inside the container at slot 2, and
        // header and recyclerView go to slots 4 and 5 by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"layout_state"},
            new int[] {3},
            new int[] {com.pelvavex.redcamp.R.layout.layout_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.header, 4);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.recyclerView, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView2;

    /* dirty flags
        0x1L: stateLayout
        0x2L: vm.refreshState
        0x4L: vm.loading
        0x8L: vm
        0x10L: refresh
        0x20L: all bindings invalidated
    */
    public long mDirtyFlags = -1L;

    public SearchDataListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SearchDataListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields, ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x20 alone reruns every branch.
                mDirtyFlags = 0x20L;
        }
        stateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 4 and 5 belong to this layout; any other id returns false without changes.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.search.viewmodel.SearchDataListViewModel) variable);
        }
        else if (5 == variableId) {
            setRefresh((com.pelvavex.redcamp.helper.network.LoadingInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.search.viewmodel.SearchDataListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 re-reads refreshState and loading and passes vm to the include again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // Bit 0x10 reaches only the setRefresh branch on the include (mask 0x30).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is refreshState and slot 2 is loading, matching the updateLiveDataRegistration
        // calls; in each handler, only field id 0 sets a bit.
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
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshState(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmRefreshState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes arriving mid-pass schedule another
            // pass.
            mDirtyFlags = 0;
        }
        int vmRefreshStateValueInt = 0;
        int vmLoadingViewGONEInt2PresenterLoadingViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> vmRefreshState = null;
        androidx.lifecycle.LiveData<java.lang.Integer> vmLoading = null;
        boolean vmLoadingValueIntEquals1 = false;
        // Held as PagedViewModel; getRefreshState and getLoading are called through that type.
        com.pelvavex.redcamp.viewmodel.PagedViewModel vm = mVm;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;

        // 0x2e covers refresh state, loading, vm or invalidate-all. Example: setVm gives 0x8,
        // which hits both 0x2a and 0x2c, so both LiveData are re-read and re-registered.
        if ((dirtyFlags & 0x2eL) != 0) {
            if ((dirtyFlags & 0x2aL) != 0) {

                if (vm != null) {
                    // read vm.refreshState
                    vmRefreshState = vm.getRefreshState();
                }
                // Re-registering slot 1 follows a new vm's LiveData; a null vm unregisters it and
                // the value becomes 0.
                updateLiveDataRegistration(1, vmRefreshState);

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.refreshState.get())
                vmRefreshStateValueInt = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshState != null ? vmRefreshState.getValue() : null);
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.getLoading();
                }
                updateLiveDataRegistration(2, vmLoading);

                // Only exactly 1 hides the state layout; a null vm, LiveData or value unboxes to 0
                // and leaves it VISIBLE.
                vmLoadingValueIntEquals1 = androidx.databinding.ViewDataBinding.safeUnbox(vmLoading != null ? vmLoading.getValue() : null) == 1;
                if ((dirtyFlags & 0x2cL) != 0) {
                    if (vmLoadingValueIntEquals1) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.get()) == 1 ? View.GONE : View.VISIBLE
                vmLoadingViewGONEInt2PresenterLoadingViewGONEViewVISIBLE = vmLoadingValueIntEquals1 ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Receives 0 when vm, the LiveData or its value is null.
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, vmRefreshStateValueInt);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.stateLayout.getRoot().setVisibility(vmLoadingViewGONEInt2PresenterLoadingViewGONEViewVISIBLE);
        }
        // Refresh and vm reach the include only when their own bit or invalidate-all is set.
        if ((dirtyFlags & 0x30L) != 0) {

            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.stateLayout.setVm(vm);
        }
        // The include's pending bindings run here, after the values above have been set on it.
        executeBindingsOn(stateLayout);
    }
}
