/*
 * Binds a full-screen web layout to a WebViewModel and a LoadingInterface, and passes both on to
 * an included state layout. Setters and observed-field callbacks only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later copies and clears those bits, then runs only the view
 * updates whose masks match. The vm's loading LiveData is observed: a value of 1 hides the state
 * layout, and any other value, including null, shows it. The included binding gets the same
 * lifecycle owner and is flushed at the end of every pass.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.BR;

public class FullWebActivityBindingImpl extends FullWebActivityBinding   {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots. Slot 0 is the root FrameLayout, and its include of
        // layout_state lands in slot 1; the constructor casts each slot to its view type.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_state"},
            new int[] {1},
            new int[] {com.pelvavex.redcamp.R.layout.layout_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression take the remaining slots, 2 to 4.
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.video_fullView, 2);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.webView, 3);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.detailTv, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FullWebActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the five-slot array that the other
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FullWebActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 for the included state layout and 1 for
        // vm.loading, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.ycbjie.webviewlib.FileReaderView) bindings[4]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (com.ycbjie.webviewlib.X5WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so every slot is assigned before the first rebind is scheduled; it replaces
        // the all-ones starting value of mDirtyFlags with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of all three masks in executeBindings (0x16, 0x18 and 0x14), so the
                // next pass reapplies visibility, refresh and vm.
                mDirtyFlags = 0x10L;
        }
        // The included layout keeps its own flags, so it has to be invalidated separately.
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
        // Pending work in the included layout counts as well, because executeBindings flushes it.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 and 5 are the same ids that setVm and setRefresh pass to notifyPropertyChanged; any
        // other id is rejected by returning false.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.web.viewmodel.WebViewModel) variable);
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
    public void setVm(@Nullable com.pelvavex.redcamp.view.web.viewmodel.WebViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 matches masks 0x16 and 0x14, so a new vm rereads loading and is handed to the
            // state layout, but refresh is not reapplied.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // 0x8 matches only mask 0x18, so a new refresh reaches the state layout without
            // loading being reread.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout also needs the owner so that LiveData it binds can be observed.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStateLayout((com.pelvavex.redcamp.databinding.LayoutStateBinding) object, fieldId);
            case 1 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateLayout(com.pelvavex.redcamp.databinding.LayoutStateBinding StateLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty; any other field id returns
        // false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> Loading, int fieldId) {
        if (fieldId == BR._all) {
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
            // Copying and zeroing under the lock gives this pass a fixed set of bits; a change
            // that arrives during the pass sets fresh bits and leads to another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.web.viewmodel.WebViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        java.lang.Integer vmLoadingGetValue = null;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValueEq1 = false;

        if ((dirtyFlags & 0x16L) != 0) {

                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.getLoading();
                }
                // Each matching pass rebinds local field 1 to the LiveData the current vm exposes,
                // or to null when vm is null, so later loading changes reach onFieldChange case 1.
                updateLiveDataRegistration(1, vmLoading);


                if (vmLoading != null) {
                    // read vm.loading.getValue()
                    vmLoadingGetValue = vmLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == (1)
                androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValueEq1 = (androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue)) == (1);
            if((dirtyFlags & 0x16L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValueEq1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {

            // safeUnbox turns null into 0, so a missing vm or an unset loading keeps the state
            // layout VISIBLE. Only an exact 1 hides it: loading 1 gives GONE, while 0 or 2 gives
            // VISIBLE.
            this.stateLayout.getRoot().setVisibility(((androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValueEq1) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.stateLayout.setVm(vm);
        }
        // Runs even when no mask above matched, so pending changes inside the included layout are
        // applied in the same pass.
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
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == (1) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == (1) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
