/*
 * Binds the room list fragment's layout to a RoomListViewModel and a LoadingInterface. It drives
 * the refresh layout from vm.refreshState and an included layout_state binding from vm.loading, vm
 * and refresh. Setters and LiveData callbacks only set dirty bits and request a rebind.
 * executeBindings then uses a mask per output to decide which values to read again and which views
 * to update. The two LiveData values use separate observer slots and separate masks, so a change
 * in one never rereads or rewrites what depends on the other. invalidateAll, hasPendingBindings
 * and setLifecycleOwner also reach the included binding.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelvavex.redcamp.R;

public class RoomListFragmentBindingImpl extends RoomListFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, which holds the include; 1 is the refresh layout; 2 is the
        // included layout_state binding; 3 and 4 are the header and list found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_state"},
            new int[] {2},
            new int[] {com.pelvavex.redcamp.R.layout.layout_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public RoomListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public RoomListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields: 0 the included binding, 1 vm.refreshState,
        // 2 vm.loading, matching onFieldChange.
        super(bindingComponent, root, 3
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The refresh layout sits in a tagged slot, not an id slot, so its tag is cleared here
        // like the root's.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask in executeBindings, so one pass refreshes all outputs and
                // passes vm and refresh into the included binding again.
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
        // The included binding keeps its own dirty state, so pending work there counts as pending
        // here.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 4 or 5 returns false, so the caller can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // variable id 4: vm
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.room.viewmodel.RoomListViewModel) variable);
        }
        // variable id 5: refresh
        else if (5 == variableId) {
            setRefresh((com.pelvavex.redcamp.helper.network.LoadingInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included binding observe its own LiveData under the same
        // lifecycle.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.room.viewmodel.RoomListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot number passed to updateLiveDataRegistration, or 0 for the
        // included binding. Unknown slots report no change.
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
        // Only field id 0 marks the binding dirty; any other id counts as no change.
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
            // Flags are taken and cleared under the lock, so a change during this pass sets bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.viewmodel.PagedViewModel vm = mVm;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        int stateLayoutVisibility = 0;
        int androidxDatabindingViewDataBindingSafeUnboxVmRefreshStateGetValue0 = 0;
        java.lang.Integer vmRefreshStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> VmRefreshState = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValue0 = 0;
        java.lang.Integer vmLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> VmLoading = null;

        if ((dirtyFlags & 0x2eL) != 0) {


            // 0x2a is invalidate-all (0x20), a new vm (0x8) or a refreshState change (0x2). For
            // example, a loading change sets only 0x4 and skips this branch.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.refreshState
                        VmRefreshState = vm.getRefreshState();
                    }
                // Points observer slot 1 at the current refreshState, or at null when vm is null.
                updateLiveDataRegistration(1, VmRefreshState);


                // With no LiveData or no value, safeUnbox yields 0, so 0 is the refresh state
                // passed on.
                if (VmRefreshState != null) {
                    // read vm.refreshState.getValue()
                    vmRefreshStateGetValue = VmRefreshState.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.refreshState.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmRefreshStateGetValue0 = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshStateGetValue);
            }
            // 0x2c is invalidate-all, a new vm or a loading change (0x4).
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        VmLoading = vm.getLoading();
                    }
                // Slot 2 is kept apart from slot 1, so each LiveData reports to its own handler.
                updateLiveDataRegistration(2, VmLoading);


                // A null loading value unboxes to 0, which leaves the state layout VISIBLE.
                if (VmLoading != null) {
                    // read vm.loading.getValue()
                    vmLoadingGetValue = VmLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValue0 = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue);
                if((dirtyFlags & 0x2cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValue0 == 1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // the state layout is hidden while vm.loading is 1
                stateLayoutVisibility = androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValue0 == 1 ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // Uses the same 0x2a mask as the read above, so the int passed is always the one read
            // in this pass.
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxVmRefreshStateGetValue0);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.stateLayout.getRoot().setVisibility(stateLayoutVisibility);
        }
        // 0x30 is invalidate-all or a new refresh.
        if ((dirtyFlags & 0x30L) != 0) {
            this.stateLayout.setRefresh(refresh);
        }
        // 0x28 is invalidate-all or a new vm; loading or refreshState changes alone do not pass vm
        // in again.
        if ((dirtyFlags & 0x28L) != 0) {
            this.stateLayout.setVm(vm);
        }
        // Runs the included binding's pending work after vm and refresh were passed in, so it
        // binds the values set above.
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
        flag 5 (0x20L): null
        flag 6 (0x40L): safeUnbox(vm.loading.getValue()) != 1
        flag 7 (0x80L): safeUnbox(vm.loading.getValue()) == 1
    flag mapping end*/
}
