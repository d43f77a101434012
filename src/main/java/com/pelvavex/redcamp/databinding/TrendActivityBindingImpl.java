/*
 * Keeps the news screen's included state layout in step with two variables, vm and refresh. It
 * also shows or hides that layout from the Integer held in vm.loading. Setters and LiveData
 * callbacks OR bits into mDirtyFlags. executeBindings takes a snapshot of the bits, clears them
 * and rereads vm.loading, registering it again as local field 1. It then writes only the targets
 * whose masks match and runs the state layout's own pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all reach into the state layout as well, so the two
 * bindings refresh together.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.news.viewmodel.NewViewModel;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the news tabs: only the included state layout receives values, vm and refresh, and it
 * hides while vm.loading is 1.
 */
public class TrendActivityBindingImpl extends TrendActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the container of the include, 2 the included layout_state binding;
        // 3 and 4 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits in the container at slot 1, and its binding goes into slot 2 of the
        // shared array.
        sIncludes.setIncludes(1,
            new String[] {"layout_state"},
            new int[] {2},
            new int[] {R.layout.layout_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_in, 3);
        // Slots 3 and 4 must match the casts in the three-argument constructor.
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout mboundView1;

    public TrendActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the include's container, the include's binding, tab_in and
        // viewPager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TrendActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 the state layout, 1 vm.loading.
        super(bindingComponent, root, 2
            , (LayoutStateBinding) bindings[2]
            , (MagicIndicator) bindings[3]
            , (ViewPager) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x10 bit is part of every mask in executeBindings, so after this call
                // visibility, refresh and vm are all written again.
                mDirtyFlags = 0x10L;
        }
        // Marks the included binding dirty as well, so executeBindingsOn reruns all of its
        // bindings.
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
        // Work still waiting in the included layout counts as pending for this binding too.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 5 must equal the ids passed to notifyPropertyChanged in setVm and setRefresh.
        if (4 == variableId) {
            setVm((NewViewModel) variable);
        }
        else if (5 == variableId) {
            setRefresh((LoadingInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable NewViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 falls inside masks 0x16 and 0x14, so a new vm rereads vm.loading, resets
            // visibility and reaches stateLayout.setVm, but does not resend refresh.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // 0x8 only matches mask 0x18, so a new refresh is handed on without touching
            // visibility or vm.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so LiveData expressions inside the included layout are observed
        // against the same lifecycle.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the contained state layout and 1 is the vm.loading LiveData registered
        // in executeBindings; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeStateLayout((LayoutStateBinding) object, fieldId);
            case 1 :
                return onChangeVmLoading((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateLayout(LayoutStateBinding StateLayout, int fieldId) {
        // Only field id 0 sets the bit. A true return asks the base class to schedule a rebind,
        // while false leaves things as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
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
            // Taking the snapshot and clearing under one lock keeps a change that arrives mid-pass
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewViewModel vm = mVm;
        LoadingInterface refresh = mRefresh;
        MutableLiveData<java.lang.Integer> vmLoading = null;
        int vmLoadingValue = 0;
        int stateLayoutVisibility = 0;

        // 0x16 = vm.loading 0x2 | vm 0x4 | full rebind 0x10.
        if ((dirtyFlags & 0x16L) != 0) {
                // Example: setVm(model) whose loading holds 1 gives flags 0x4. 0x4 & 0x16 is
                // nonzero, so the value 1 is read and the state layout becomes GONE. 0x4 & 0x14
                // passes, so vm is handed on. 0x4 & 0x18 is 0, so refresh is not.
                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.getLoading();
                }
                // This runs even when vmLoading is null, so the observer on a previous model's
                // LiveData is dropped instead of left active.
                updateLiveDataRegistration(1, vmLoading);
                // safeUnbox turns a missing LiveData or a null value into 0, so without a model
                // the state layout stays VISIBLE.
                if (vmLoading != null) {
                    // read vm.loading.getValue()
                    vmLoadingValue = ViewDataBinding.safeUnbox(vmLoading.getValue());
                }
                // the state layout is hidden while vm.loading is 1
                stateLayoutVisibility = vmLoadingValue == 1 ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {
            // Targets the included layout's root view; the binding object itself is not a view.
            this.stateLayout.getRoot().setVisibility(stateLayoutVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Runs only on a new refresh or a full rebind, because a loading change leaves refresh
            // as it was.
            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.stateLayout.setVm(vm);
        }
        // Comes after both setters, so the included layout's pending bindings run in this same
        // pass with the values just handed to it.
        executeBindingsOn(stateLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stateLayout
        flag 1 (0x2L): vm.loading
        flag 2 (0x4L): vm
        flag 3 (0x8L): refresh
        flag 4 (0x10L): null
    flag mapping end*/
}
