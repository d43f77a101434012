/*
 * Concrete binding for act_list_fragment. It maps the inflated views into slots and records
 * changed inputs as bits in mDirtyFlags. In executeBindings it pushes the refresh callback and
 * view model into the included state layout, and it shows or hides that layout from vm.loading.
 * Setters and change callbacks only set bits and request a rebind; executeBindings reads and
 * clears the bits under the object lock, then applies only the branches whose bits are set. It
 * observes two local fields: the included binding (0) and the view model's loading LiveData (1).
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.pelvavex.redcamp.R;

public class ActListFragmentBindingImpl extends ActListFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root RelativeLayout, 1 the included layout_state, 2 the tab strip
        // and 3 the ViewPager. setIncludes says slot 0 holds layout_state, bound into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_state"},
            new int[] {1},
            new int[] {R.layout.layout_state});
        // Maps the two id-bearing views to slots 2 and 3 so mapBindings can place them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_in, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough, because every mask tested in executeBindings (0x26, 0x30,
                // 0x24) includes it, so a full rebind runs every branch.
                mDirtyFlags = 0x20L;
        }
        // Also forces the included layout to rebind everything.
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
        // Pending work in the included layout counts as pending work for this binding.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 4, 2 and 5 select vm, presenter and refresh. Any other id returns false,
        // telling the caller this layout has no such variable.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.view.base.Presenter) variable);
        }
        else if (5 == variableId) {
            setRefresh((com.pelvavex.redcamp.helper.network.LoadingInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 falls in masks 0x26 and 0x24, so setting vm recomputes the visibility and calls
            // stateLayout.setVm.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // 0x10 appears only in mask 0x30, so a new refresh reruns only stateLayout.setRefresh.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        // The value is stored but sets no dirty bit and requests no rebind, since executeBindings
        // never reads mPresenter.
        this.mPresenter = Presenter;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so the LiveData it observes follows the same
        // lifecycle.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true tells the framework that a rebind is needed.
                return onChangeStateLayout((com.pelvavex.redcamp.databinding.LayoutStateBinding) object, fieldId);
            case 1 :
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
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies within mask 0x26, so a new loading value recomputes only the state
                    // layout's visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes made during this pass set fresh
            // bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.viewmodel.PagedViewModel vm = mVm;
        LiveData<java.lang.Integer> vmLoading = null;
        java.lang.Integer vmLoadingGetValue = null;
        int vmLoadingViewGoneView0Int8View0Int0 = 0;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;

        if ((dirtyFlags & 0x26L) != 0) {



                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.getLoading();
                }
            // Moves the slot-1 observer to the current loading LiveData, or drops it when vm is
            // null, so later loading changes arrive at onFieldChange case 1.
            updateLiveDataRegistration(1, vmLoading);

                if (vmLoading != null) {
                    vmLoadingGetValue = vmLoading.getValue();
                }

                // safeUnbox turns a null Integer into 0. A null vm or an unset loading value
                // therefore counts as not loading, and the state layout stays VISIBLE.
                vmLoadingViewGoneView0Int8View0Int0 = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue);


            if ((dirtyFlags & 0x26L) != 0) {
                if((vmLoadingViewGoneView0Int8View0Int0) == (1)) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // hide the state layout while loading == 1
                vmLoadingViewGoneView0Int8View0Int0 = ((vmLoadingViewGoneView0Int8View0Int0) == (1)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }

        if ((dirtyFlags & 0x30L) != 0) {

                // Runs on the refresh bit 0x10 or a full rebind 0x20.
                this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x26L) != 0) {

                // A loading value of 1 hides the state layout with GONE; any other value, such as
                // 0 or 2, shows it.
                this.stateLayout.getRoot().setVisibility(vmLoadingViewGoneView0Int8View0Int0);
        }
        if ((dirtyFlags & 0x24L) != 0) {

                // Runs when vm changes or on a full rebind, but not on a loading-only change.
                this.stateLayout.setVm(vm);
        }
        // Runs the included layout's pending bindings now, so the values set above take effect in
        // this same pass.
        executeBindingsOn(stateLayout);
    }
    // dirty flags: 0x1 stateLayout, 0x2 vm.loading, 0x4 vm, 0x10 refresh, 0x20 full rebind, 0x40/0x80 loading visibility branches
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
