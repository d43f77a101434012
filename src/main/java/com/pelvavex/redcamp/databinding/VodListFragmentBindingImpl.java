/*
 * Keeps the vod_list_fragment views in sync with a VodListViewModel and a LoadingInterface.
 * Setters and observer callbacks only OR bits into mDirtyFlags under the object lock and schedule
 * a rebind. executeBindings later takes and clears those bits in one step, reads the view model's
 * observables and writes only the views whose bits are set. The included state layout binding gets
 * the same view model and refresh object and is invalidated alongside this binding. Its own
 * pending work runs at the end of each pass.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;

public class VodListFragmentBindingImpl extends VodListFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, contains one include, layout_state, whose binding lands in slot 3 of
        // the six-slot bindings array; the ids below put outline_tv in slot 4 and recyclerView in
        // slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_state"},
            new int[] {3},
            new int[] {R.layout.layout_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.outline_tv, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    // 0x1 totalDuration, 0x2 stateLayout, 0x4 listenCountStr, 0x8 loading,
    // 0x10 vm, 0x20 refresh, 0x40 everything
    public long mDirtyFlags;

    public VodListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a six-entry array by slot: 0 the root layout, 1
        // vodKjListLnm, 2 mboundView2, 3 the state include, 4 outlineTv, 5 recyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public VodListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The initial -1 is overwritten by invalidateAll below, which leaves only the 0x40 bit so
        // the first pass binds every view.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.vodKjListLnm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated too, otherwise its own views would keep their old
        // values until something it observes changes.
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
        // Work queued only in the include still counts as pending for this binding.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 5 are the ones the setters pass to notifyPropertyChanged for vm and refresh;
        // any other id changes nothing and returns false.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.video.viewmodel.VodListViewModel) variable);
        }
        else if (5 == variableId) {
            setRefresh((com.pelvavex.redcamp.helper.network.LoadingInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.video.viewmodel.VodListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 appears in every mask in executeBindings except 0x60, so a new view model
            // rereads duration, listen count and loading and is passed to the include, but refresh
            // is not reapplied.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // 0x20 is tested only by the 0x60 mask, so a new refresh object is just forwarded to
            // the included layout.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so it can observe LiveData under the same lifecycle as
        // this binding.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 2 and 3 are the ones executeBindings registers for the view model's duration,
        // listen count and loading; returning true asks for a rebind, and an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTotalDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStateLayout((com.pelvavex.redcamp.databinding.LayoutStateBinding) object, fieldId);
            case 2 :
                return onChangeVmListenCountStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTotalDuration(androidx.databinding.ObservableField<java.lang.String> VmTotalDuration, int fieldId) {
        // Only field id 0 sets the duration bit; a change reported under any other id is ignored
        // and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateLayout(com.pelvavex.redcamp.databinding.LayoutStateBinding StateLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmListenCountStr(androidx.databinding.ObservableField<java.lang.String> VmListenCountStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        // Sets 0x8 when the loading LiveData reports a change, so the next pass recomputes the
        // state layout's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that fires during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTotalDurationJavaLangObjectNullVmTotalDurationGet = null;
        java.lang.String vmListenCountStrJavaLangObjectNullVmListenCountStrGet = null;
        com.pelvavex.redcamp.view.video.viewmodel.VodListViewModel vm = mVm;
        int vmLoadingGetValueInt0VmLoadingGetValueJavaLangObjectNullInt01VmLoadingGetValueInt01Int0 = 0;
        java.lang.String concatJavaLangStringVmTotalDuration = null;
        androidx.databinding.ObservableField<java.lang.String> vmTotalDuration = null;
        java.lang.Integer vmLoadingGetValueInt0 = null;
        boolean vmLoadingGetValueInt01 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        androidx.databinding.ObservableField<java.lang.String> vmListenCountStr = null;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;

        // 0x5d is the union of the three read masks below (0x51, 0x54, 0x58), so the view model is
        // not read when only refresh or stateLayout changed.
        if ((dirtyFlags & 0x5dL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {

                    if (vm != null) {
                        // read Vm.totalDuration
                        vmTotalDuration = vm.getTotalDuration();
                    }
                    // Re-registers slot 0 on the current field every pass, so swapping view models
                    // moves the observer; with a null vm, null is passed and the old observer is
                    // dropped.
                    updateRegistration(0, vmTotalDuration);


                    // If vm or its field is null the value stays null, and Java string
                    // concatenation then yields the fixed prefix followed by the text null.
                    if (vmTotalDuration != null) {
                        // read Vm.totalDuration.get()
                        vmTotalDurationJavaLangObjectNullVmTotalDurationGet = vmTotalDuration.get();
                    }


                    // read ("总时长：") + (Vm.totalDuration.get())
                    concatJavaLangStringVmTotalDuration = ("总时长：") + (vmTotalDurationJavaLangObjectNullVmTotalDurationGet);
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (vm != null) {
                        // read Vm.listenCountStr
                        vmListenCountStr = vm.getListenCountStr();
                    }
                    updateRegistration(2, vmListenCountStr);


                    if (vmListenCountStr != null) {
                        // read Vm.listenCountStr.get()
                        vmListenCountStrJavaLangObjectNullVmListenCountStrGet = vmListenCountStr.get();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (vm != null) {
                        // read Vm.loading
                        vmLoading = vm.getLoading();
                    }
                    // LiveData is tracked through the lifecycle-aware registration rather than a
                    // property callback, so it relies on the lifecycle owner set on this binding.
                    updateLiveDataRegistration(3, vmLoading);


                    // safeUnbox turns a null value into 0, so loading values of null, 0 or 2 all
                    // leave the state layout VISIBLE; only 1 hides it with GONE.
                    if (vmLoading != null) {
                        // read Vm.loading.getValue()
                        vmLoadingGetValueInt0 = vmLoading.getValue();
                    }


                    // read Vm.loading.getValue()==1
                    vmLoadingGetValueInt01 = (androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValueInt0)) == (1);
                if((dirtyFlags & 0x58L) != 0) {
                    if(vmLoadingGetValueInt01) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read (Vm.loading.getValue()==1) ? View.GONE : View.VISIBLE
                    vmLoadingGetValueInt0VmLoadingGetValueJavaLangObjectNullInt01VmLoadingGetValueInt01Int0 = ((vmLoadingGetValueInt01) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // Writes come after all reads and use the same mask that computed each value, so a view
        // whose mask is clear keeps its previous content.
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, concatJavaLangStringVmTotalDuration);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // Visibility is set on the include's root view, hiding or showing the whole state
            // layout at once.
            this.stateLayout.getRoot().setVisibility(vmLoadingGetValueInt0VmLoadingGetValueJavaLangObjectNullInt01VmLoadingGetValueInt01Int0);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.stateLayout.setVm(vm);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vodKjListLnm, vmListenCountStrJavaLangObjectNullVmListenCountStrGet);
        }
        // Runs last so the include's own pass sees the vm and refresh just handed to it.
        executeBindingsOn(stateLayout);
    }
}
