/*
 * Binds the room screen's layout to a RoomViewModel and a LoadingInterface, and drives an included
 * layout_state binding from them. setVm and setRefresh each store a value, set a dirty bit and
 * request a rebind. A change in the vm.loading LiveData arrives through onFieldChange and sets its
 * own bit. executeBindings takes the bits, recomputes only what they touch, hides the included
 * layout while loading is 1, passes vm and refresh into it and then runs its bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also reach the included binding, so
 * the two stay in step.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelvavex.redcamp.R;

public class RoomActivityBindingImpl extends RoomActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: 0 and 1 are the two containers, 2 is the included layout_state
        // binding inside the view at slot 1, and 3 to 8 are the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_state"},
            new int[] {2},
            new int[] {com.pelvavex.redcamp.R.layout.layout_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_in, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.bottom_line, 5);
        sViewsWithIds.put(R.id.bottom_ll, 6);
        sViewsWithIds.put(R.id.add_tv, 7);
        sViewsWithIds.put(R.id.create_tv, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;

    public RoomActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public RoomActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 for the included binding and slot 1
        // for vm.loading, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read to find this view, now that a field holds it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Field initializers ran before this body, so invalidateAll replaces the all-ones start
        // value with the 0x10 flag alone and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Any id other than 4 or 5 returns false, so the caller can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // variable id 4: vm
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.room.viewmodel.RoomViewModel) variable);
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
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.room.viewmodel.RoomViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells property observers that variable 4 changed; requestRebind schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration: 0 is the included binding and 1 is the
        // LiveData registered in executeBindings. A true result asks for a rebind.
        switch (localFieldId) {
            case 0 :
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
            // Reading and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> VmLoading = null;
        java.lang.Integer vmLoadingGetValue = null;
        com.pelvavex.redcamp.viewmodel.PagedViewModel vm = mVm;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        int stateLayoutVisibility = 0;
        int androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValue0 = 0;

        // 0x16 joins invalidate-all (0x10), a new vm (0x4) and a vm.loading change (0x2). For
        // example, setRefresh alone sets only 0x8, so this block and the visibility update are
        // skipped.
        if ((dirtyFlags & 0x16L) != 0) {



                if (vm != null) {
                    // read vm.loading
                    VmLoading = vm.getLoading();
                }
            // Points observer slot 1 at the current LiveData, or at null when vm is null, so later
            // value changes come back through onChangeVmLoading.
            updateLiveDataRegistration(1, VmLoading);


                // safeUnbox turns a null value into 0, so a missing vm or an unset loading value
                // leaves the state layout VISIBLE.
                if (VmLoading != null) {
                    // read vm.loading.getValue()
                    vmLoadingGetValue = VmLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValue0 = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue);
            if((dirtyFlags & 0x16L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValue0 == 1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // the state layout is hidden while vm.loading is 1
            stateLayoutVisibility = androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValue0 == 1 ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.stateLayout.getRoot().setVisibility(stateLayoutVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // 0x14 is invalidate-all or a new vm, so a change in vm.loading alone does not pass vm
            // in again.
            this.stateLayout.setVm(vm);
        }
        // Runs the included binding's pending work after vm and refresh were passed in, so it
        // binds the values set just above.
        executeBindingsOn(stateLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stateLayout
        flag 1 (0x2L): vm.loading
        flag 2 (0x4L): vm
        flag 3 (0x8L): refresh
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(vm.loading.getValue()) != 1
        flag 6 (0x40L): safeUnbox(vm.loading.getValue()) == 1
    flag mapping end*/
}
