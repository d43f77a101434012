/*
 * Binds this layout's views to a NewViewModel, a LoadingInterface and a Presenter. It keeps the
 * refresh state and the visibility of the included state layout in step with the view model's
 * LiveData. Setters and change callbacks only mark bits in mDirtyFlags and request a rebind.
 * executeBindings then reads just the flagged values and writes them to refreshLayout and the
 * included layout. Bit 0x40, set by invalidateAll, runs every branch and attaches the click
 * listener on addIb, whose clicks are sent on to the presenter when one is set.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.generated.callback.OnClickListener;

/**
 * Acts as the Listener for mCallback91, so clicks on addIb come back to this binding with source
 * id 1.
 */
public class CommitNoticeActivityBindingImpl extends CommitNoticeActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the RelativeLayout at slot 1 holds an included layout_state whose binding
        // is stored in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_state"},
            new int[] {4},
            new int[] {com.pelvavex.redcamp.R.layout.layout_state});
        // titleBar and recyclerView carry no bindings. They are located by id and stored in slots
        // 5 and 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvavex.live.imkit.R.id.titleBar, 5);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.recyclerView, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback91;

    public CommitNoticeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into a 7-slot array once, and the second constructor reads from
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CommitNoticeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three locally observed objects: stateLayout, refreshState and loading, which are local
        // fields 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[4]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[5]
            );
        // Clears the tags the layout used to mark addIb and the layouts below, once mapping has
        // found them.
        this.addIb.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback91 = new OnClickListener(this, 1);
        // Must come after all fields are assigned, because the first pass touches addIb,
        // refreshLayout and stateLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask tested in executeBindings, so setting it alone makes
                // the next pass do all its work.
                mDirtyFlags = 0x40L;
        }
        // The included layout tracks its own flags and needs its own invalidation.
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
        // Reports pending work if either this binding or the included state layout has any.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 4, 2 or 5, leaving state as is. A wrong variable
        // type fails at the cast.
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.news.viewmodel.NewViewModel) variable);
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

    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.news.viewmodel.NewViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is included in the refreshState, loading and stateLayout.setVm masks, so a
            // new vm reruns all three.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so its LiveData bindings follow the same
        // lifecycle.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids here differ from those of the class screen's binding: stateLayout is 0,
        // refreshState is 1 and loading is 2.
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
        // Only fieldId 0, meaning the whole value changed, sets a bit. Other ids return false.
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
        // Flags are copied and cleared in one locked step, so updates that land mid-pass set new
        // bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.viewmodel.PagedViewModel vm = mVm;
        java.lang.Integer vmLoadingGetValue = null;
        boolean vmLoadingGetValueInt_1 = false;
        androidx.lifecycle.LiveData<java.lang.Integer> vmRefreshState = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmRefreshStateGetValue = 0;
        int vmLoadingGetValueInt = 0;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        androidx.lifecycle.LiveData<java.lang.Integer> vmLoading = null;
        java.lang.Integer vmRefreshStateGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValue = 0;

        // 0x4e combines the full-pass bit with vm, loading and refreshState. A lone stateLayout or
        // presenter change skips these reads.
        if ((dirtyFlags & 0x4eL) != 0) {
            if ((dirtyFlags & 0x4aL) != 0) {
                if (vm != null) {
                    // read vm.refreshState
                    vmRefreshState = vm.getRefreshState();
                }
                // Also runs with a null LiveData, which drops the observer left on a previous view
                // model.
                updateLiveDataRegistration(1, vmRefreshState);

                if (vmRefreshState != null) {
                    // read vm.refreshState.getValue()
                    vmRefreshStateGetValue = vmRefreshState.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.refreshState.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmRefreshStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshStateGetValue);
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.getLoading();
                }
                // Re-observes loading. Its changes return as bit 0x4 through onFieldChange case 2.
                updateLiveDataRegistration(2, vmLoading);

                if (vmLoading != null) {
                    // read vm.loading.getValue()
                    vmLoadingGetValue = vmLoading.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1
                vmLoadingGetValueInt_1 = (androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValue) == (1);
                // Notes the outcome in the local flag copy: 0x100 for loading equal to 1, and 0x80
                // otherwise.
                if(vmLoadingGetValueInt_1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                // the state layout is hidden while vm.loading == 1
                vmLoadingGetValueInt = vmLoadingGetValueInt_1 ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Only a full pass sets the listener, so one invalidateAll attaches it for good.
            this.addIb.setOnClickListener(mCallback91);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // 0x4a covers vm, refreshState or a full pass. A null value arrives as 0.
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxVmRefreshStateGetValue);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            this.stateLayout.getRoot().setVisibility(vmLoadingGetValueInt);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // 0x60 covers a new refresh object or a full pass.
            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The included layout receives the same view model instance that this binding reads
            // from.
            this.stateLayout.setVm(vm);
        }
        // Runs last, so the included binding works with the refresh and vm values just passed to
        // it.
        executeBindingsOn(stateLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;



        // Copying mPresenter first keeps the check and the call on one reference if setPresenter
        // runs concurrently.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            // The clicked view is forwarded as is. With no presenter set, the click does nothing.
            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stateLayout
        flag 1 (0x2L): vm.refreshState
        flag 2 (0x4L): vm.loading
        flag 3 (0x8L): vm
        flag 4 (0x10L): presenter
        flag 5 (0x20L): refresh
        flag 6 (0x40L): static bindings (invalidateAll)
        flag 7 (0x80L): vm.loading != 1 (state layout visible)
        flag 8 (0x100L): vm.loading == 1 (state layout gone)
    flag mapping end*/
}
