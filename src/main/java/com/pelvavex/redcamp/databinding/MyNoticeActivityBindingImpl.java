/*
 * Concrete binding for the notice screen. It maps seven views, one of them an included state
 * layout, and keeps them in step with the view model and the loading callback. Setters and
 * observer callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears the mask under the lock, reads only the model values whose bits are set, and
 * re-registers observers. It then pushes the results to the title bar, the refresh layout and the
 * state layout. The included binding is invalidated, given the owner and executed together with
 * this one.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;

public class MyNoticeActivityBindingImpl extends MyNoticeActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots. Slot 2, the RelativeLayout, hosts the layout_state include, which
        // is stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, 
            new String[] {"layout_state"},
            new int[] {4},
            new int[] {R.layout.layout_state});
        // Views with ids but no binding expression land in slots 5 and 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    /**
     * Bits: 0x1 title field, 0x2 state layout, 0x4 refresh state, 0x8 loading, 0x10 vm, 0x20
     * refresh, 0x40 full invalidate. 0x80 and 0x100 appear only in the local copy during
     * executeBindings.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView2;

    public MyNoticeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MyNoticeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields: 0 title, 1 state layout, 2 refresh state, 3 loading. The
        // array slots match the table built in the static block.
        super(bindingComponent, root, 4
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[4]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x40 is enough, because every mask tested in executeBindings
                // includes it, so the next pass recomputes everything.
                mDirtyFlags = 0x40L;
        }
        // Invalidates the child too, so its views are rebound on the same pass.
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
        // A pending child counts as pending for this binding as well.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 selects the view model and id 5 the loading callback. A value of the wrong type
        // fails in the cast.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.news.viewmodel.MyNoticeViewModel) variable);
        }
        else if (5 == variableId) {
            setRefresh((com.pelvavex.redcamp.helper.network.LoadingInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.news.viewmodel.MyNoticeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 makes the next pass re-read every model-derived value and pass vm to the state
            // layout again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface refresh) {
        this.mRefresh = refresh;
        synchronized(this) {
            // 0x20 only makes the next pass hand the callback to the state layout again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so the LiveData observed by the included layout follows the same
        // lifecycle.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only for a change the slot cares about, which ViewDataBinding treats as a
        // reason to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMessageTitleStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStateLayout((com.pelvavex.redcamp.databinding.LayoutStateBinding) object, fieldId);
            case 2 :
                return onChangeVmRefreshState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMessageTitleStr(androidx.databinding.ObservableField<java.lang.String> VmMessageTitleStr, int fieldId) {
        // Field id 0 is the catch-all change id, so any change to the observable marks the title
        // dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateLayout(com.pelvavex.redcamp.databinding.LayoutStateBinding StateLayout, int fieldId) {
        // Sets 0x2, which no mask in executeBindings tests. The child's views are refreshed
        // through executeBindingsOn at the end of each pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshState(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmRefreshState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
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
        // Locals start empty, so with a null vm the title becomes null and both integers become 0.
        long dirtyFlags = 0;
        int androidxDatabindingViewDataBindingSafeUnboxVmRefreshState = 0;
        boolean vmLoadingGetValueInt1VmLoadingGetValueInt2 = false;
        java.lang.String vmMessageTitleStrGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmRefreshState = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        androidx.databinding.ObservableField<java.lang.String> vmMessageTitleStr = null;
        com.pelvavex.redcamp.view.news.viewmodel.MyNoticeViewModel vm = mVm;
        int vmLoadingGetValueInt1VmLoadingGetValueInt2AndroidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValueInt1 = 0;

        synchronized(this) {
            // Snapshotting and zeroing under the lock means bits set by setters during this pass
            // are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x7d covers every input bit except 0x2.
        if ((dirtyFlags & 0x7dL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {
                    if (vm != null) {
                        // read vm.messageTitleStr
                        vmMessageTitleStr = vm.getMessageTitleStr();
                    }
                    // Re-registering on each pass moves the observer to the current field, or
                    // drops it when vm is null.
                    updateRegistration(0, vmMessageTitleStr);


                    if (vmMessageTitleStr != null) {
                        // read vm.messageTitleStr.get()
                        vmMessageTitleStrGet = vmMessageTitleStr.get();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (vm != null) {
                        // read vm.refreshState
                        vmRefreshState = vm.getRefreshState();
                    }
                    // LiveData observation uses the lifecycle owner set on this binding.
                    updateLiveDataRegistration(2, vmRefreshState);


                    // safeUnbox turns a null value into 0.
                    if (vmRefreshState != null) {
                        // read vm.refreshState.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxVmRefreshState = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshState.getValue());
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.getLoading();
                    }
                    updateLiveDataRegistration(3, vmLoading);


                    // A null LiveData or a null value unboxes to 0, which is not equal to 1.
                    if (vmLoading != null) {
                        // read vm.loading.getValue()
                        vmLoadingGetValueInt1VmLoadingGetValueInt2AndroidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValueInt1 = androidx.databinding.ViewDataBinding.safeUnbox(vmLoading.getValue());
                    }


                    // read vm.loading.getValue() == 1
                    vmLoadingGetValueInt1VmLoadingGetValueInt2 = (vmLoadingGetValueInt1VmLoadingGetValueInt2AndroidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValueInt1) == (1);
                // Records which branch the comparison took: 0x100 when loading equals 1, 0x80
                // otherwise. Nothing below reads these bits.
                if((dirtyFlags & 0x58L) != 0) {
                    if(vmLoadingGetValueInt1VmLoadingGetValueInt2) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }

        // Example: loading posts 1, onChangeVmLoading sets 0x8, 0x58 matches, the comparison is
        // true and the state layout root is hidden. Any other value, or null, shows it.
        if ((dirtyFlags & 0x58L) != 0) {
            this.stateLayout.getRoot().setVisibility((vmLoadingGetValueInt1VmLoadingGetValueInt2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Both a callback change and a full invalidate push refresh into the child.
        if ((dirtyFlags & 0x60L) != 0) {
            this.stateLayout.setRefresh(refresh);
        }
        // Only a new vm or a full invalidate passes vm again. Changes to the model's observables
        // do not go through this branch.
        if ((dirtyFlags & 0x50L) != 0) {
            this.stateLayout.setVm(vm);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // Hands the unboxed refresh state to setRefreshState in NormalBindKt, together with
            // the refresh layout.
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxVmRefreshState);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // A null title is passed through as is when vm or its field is missing.
            this.titleBar.setBgatitlebar_titleText(vmMessageTitleStrGet);
        }
        // Runs the child's pending bindings at the end of this pass, after its variables have been
        // set above.
        ViewDataBinding.executeBindingsOn(stateLayout);
    }
}
