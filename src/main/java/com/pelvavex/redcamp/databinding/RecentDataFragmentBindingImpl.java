/*
 * Binds a RelativeLayout that holds a SmartRefreshLayout, a recycler view and an included state
 * layout to a vm and a LoadingInterface. Two Integer LiveData on the vm drive the views:
 * refreshState is passed to setRefreshState for the refresh layout, and loading decides whether
 * the included state layout is visible. vm and refresh are also handed down to the included
 * binding, which is executed at the end of every pass. Changes are observed through
 * updateLiveDataRegistration and depend on the lifecycle owner that setLifecycleOwner forwards to
 * both bindings.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class RecentDataFragmentBindingImpl extends RecentDataFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root index 0 includes layout_state, bound at index 2; the capacity of 4 matches the
        // array size in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_state"},
            new int[] {2},
            new int[] {com.pelvavex.redcamp.R.layout.layout_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view has an ID but no binding tag, so mapBindings finds it by ID and puts
        // it in slot 3.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public RecentDataFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RecentDataFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observable slots: 0 for the included binding, 1 for vm.refreshState and 2
        // for vm.loading.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask in executeBindings, so a full pass rebinds the refresh
                // state, the loading visibility and both hand-downs; the included binding is
                // invalidated separately.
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
        // The included layout's pending work counts because it runs only through executeBindingsOn
        // here.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 sets the vm and id 5 the refresh handler; any other id returns false.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.folder.viewmodel.FolderDataViewModel) variable);
        }
        else if (5 == variableId) {
            setRefresh((com.pelvavex.redcamp.helper.network.LoadingInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.folder.viewmodel.FolderDataViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is inside 0x2a, 0x2c and 0x28, so a new vm re-reads both LiveData and is
            // passed on to the included layout.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // Bit 0x10 is matched only by 0x30, which hands the new handler to stateLayout; no
            // other view changes.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData registered through updateLiveDataRegistration are observed only while a
        // lifecycle owner is set, so forwarding the owner lets the included layout's LiveData
        // update as well.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData updates arrive with fieldId 0, which the handlers below treat as a whole-value
        // change.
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
                    // Bit 0x1 is in no mask in executeBindings, so a change in the included layout
                    // only causes a pass that runs executeBindingsOn.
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
            // Take-and-clear under the lock, so changes during this pass set new bits and cause
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmLoadingGetValueViewGONEViewVISIBLE = 0;
        com.pelvavex.redcamp.viewmodel.PagedViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        java.lang.Integer vmRefreshStateGetValue = null;
        java.lang.Integer vmLoadingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmRefreshState = null;
        int vmRefreshStateGetValueUnboxed = 0;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        boolean vmLoadingGetValueInt1 = false;

        // 0x2e covers refreshState (0x2), loading (0x4), vm (0x8) and full invalidation (0x20).
        if ((dirtyFlags & 0x2eL) != 0) {
            if ((dirtyFlags & 0x2aL) != 0) {

                        if (vm != null) {
                            // read vm.refreshState
                            vmRefreshState = vm.getRefreshState();
                        }
                        // Moves slot 1 to the current vm's refreshState, so a replaced vm's
                        // LiveData stops driving this view.
                        updateLiveDataRegistration(1, vmRefreshState);


                        // A null vm, LiveData or value leaves the Integer null, and safeUnbox
                        // turns that into 0.
                        if (vmRefreshState != null) {
                            // read vm.refreshState.getValue()
                            vmRefreshStateGetValue = vmRefreshState.getValue();
                        }


                        // read safeUnbox(vm.refreshState.getValue())
                        vmRefreshStateGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshStateGetValue);
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                        if (vm != null) {
                            // read vm.loading
                            vmLoading = vm.getLoading();
                        }
                        updateLiveDataRegistration(2, vmLoading);


                        // Same null handling: a missing loading value unboxes to 0, which counts
                        // as not equal to 1.
                        if (vmLoading != null) {
                            // read vm.loading.getValue()
                            vmLoadingGetValue = vmLoading.getValue();
                        }


                        // read ((safeUnbox(vm.loading.getValue())) == (1))
                vmLoadingGetValueInt1 = ((androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue)) == (1));
                if((dirtyFlags & 0x2cL) != 0) {
                    if(vmLoadingGetValueInt1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                        // read ((safeUnbox(vm.loading.getValue())) == (1)) ? View.GONE : View.VISIBLE
                vmLoadingGetValueViewGONEViewVISIBLE = ((vmLoadingGetValueInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Passes the unboxed refresh state, 0 when missing, to setRefreshState along with the
            // refresh layout.
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, vmRefreshStateGetValueUnboxed);
        }
        // Example: a loading value of 1 hides the state layout's root (GONE); 0, 2 or a missing
        // value shows it (VISIBLE).
        if ((dirtyFlags & 0x2cL) != 0) {

            this.stateLayout.getRoot().setVisibility(vmLoadingGetValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The refresh handler and the vm are set on the included binding before
            // executeBindingsOn, so it binds them within this same pass.
            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.stateLayout.setVm(vm);
        }
        // Runs the included binding on every pass, whether or not anything above changed.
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
    flag mapping end*/
}
