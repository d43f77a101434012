/*
 * Binds this layout's views to three variables (a ClassViewModel, a LoadingInterface and a
 * Presenter), keeping the title text, the refresh state and the visibility of the included state
 * layout in step with the view model's observable values. Setters and change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, reads only the values whose bits are set, and pushes them into the views and the
 * included state layout. Bit 0x80, set by invalidateAll, forces every branch to run, including the
 * one-time click and image setup on ivHotadv. Clicks on ivHotadv reach _internalCallbackOnClick,
 * which hands them to the presenter when one is set.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.generated.callback.OnClickListener;

/**
 * Implements the OnClickListener.Listener callback so that one listener object, mCallback88, can
 * route clicks back here by source id.
 */
public class ClassActivityBindingImpl extends ClassActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots in total: the RelativeLayout at slot 4 holds an included
        // layout_state, and that layout's binding is stored in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(4, 
            new String[] {"layout_state"},
            new int[] {5},
            new int[] {com.pelvavex.redcamp.R.layout.layout_state});
        // header and recyclerView carry no bindings but are found by id and stored in slots 6 and
        // 7, so the base class can expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.header, 6);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.recyclerView, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView4;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback88;

    /**
     * Walks the inflated view tree once and fills an 8-slot array, which the second constructor
     * then casts into typed view fields.
     */
    public ClassActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ClassActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of locally observed objects: titleStr, stateLayout, refreshState and
        // loading, which match cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[6]
            , (com.pelvavex.redcamp.view.widget.RoundCornerImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[5]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[1]
            );
        // Clears the tags the layout used to mark bound views, once mapping has found them.
        this.ivHotadv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback88 = new OnClickListener(this, 1);
        // Called last, after every field is assigned, so the first executeBindings pass can use
        // all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORs: 0x80 alone is enough because it appears in every mask
                // that executeBindings tests, so every branch runs on the next pass.
                mDirtyFlags = 0x80L;
        }
        // The included state layout keeps its own flags, so it must be invalidated separately.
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
        // Pending work in the included binding counts too, even when this binding's flags are
        // zero.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 4, 5 and 2 are the same ids passed to notifyPropertyChanged in the matching setters. Any
     * other id leaves state unchanged and returns false. A variable of the wrong type fails at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.course.viewmodel.ClassViewModel) variable);
        }
        else if (5 == variableId) {
            setRefresh((com.pelvavex.redcamp.helper.network.LoadingInterface) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.course.viewmodel.ClassViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Setting vm marks bit 0x10. Every executeBindings mask that reads from the view model
            // includes it, so the view model's values are read again on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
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
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layout's LiveData bindings observe with the same
        // lifecycle.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration or updateLiveDataRegistration for
        // that object. An index outside 0 to 3 is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitleStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStateLayout((com.pelvavex.redcamp.databinding.LayoutStateBinding) object, fieldId);
            case 2 :
                return onChangeVmRefreshState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitleStr(androidx.databinding.ObservableField<java.lang.String> VmTitleStr, int fieldId) {
        // fieldId 0 means the whole observed object changed. Any other field id returns false and
        // marks nothing.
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
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitleStrGet = null;
        com.pelvavex.redcamp.view.course.viewmodel.ClassViewModel vm = mVm;
        java.lang.Integer vmLoadingGetValue = null;
        int vmLoadingGetValueInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> vmRefreshState = null;
        java.lang.Integer vmRefreshStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> vmLoading = null;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        int androidxDatabindingViewDataBindingSafeUnboxVmRefreshStateGetValue = 0;
        boolean vmLoadingGetValueInt_1 = false;
        int androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValue_1 = 0;
        androidx.databinding.ObservableField<java.lang.String> vmTitleStr = null;

        // 0x9d joins bits 0x80, 0x10, 0x8, 0x4 and 0x1. For example, after setVm alone the flags
        // are 0x10, so all three view-model reads below run.
        if ((dirtyFlags & 0x9dL) != 0) {
            if ((dirtyFlags & 0x91L) != 0) {
                if (vm != null) {
                    // read vm.titleStr
                    vmTitleStr = vm.getTitleStr();
                }
                // Runs even when vmTitleStr is null, so a null vm drops the registration on the
                // previous view model's titleStr.
                updateRegistration(0, vmTitleStr);

                if (vmTitleStr != null) {
                    // read vm.titleStr.get()
                    vmTitleStrGet = vmTitleStr.get();
                }
            }
            if ((dirtyFlags & 0x94L) != 0) {
                if (vm != null) {
                    // read vm.refreshState
                    vmRefreshState = vm.getRefreshState();
                }
                // Registering moves the LiveData observer to the current view model's
                // refreshState. Its changes return through onFieldChange case 2 as bit 0x4.
                updateLiveDataRegistration(2, vmRefreshState);

                if (vmRefreshState != null) {
                    // read vm.refreshState.getValue()
                    vmRefreshStateGetValue = vmRefreshState.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.refreshState.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmRefreshStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshStateGetValue);
            }
            if ((dirtyFlags & 0x98L) != 0) {
                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.getLoading();
                }
                // A change to loading returns through onFieldChange case 3 as bit 0x8, which
                // reruns only this branch and the visibility update.
                updateLiveDataRegistration(3, vmLoading);

                if (vmLoading != null) {
                    // read vm.loading.getValue()
                    vmLoadingGetValue = vmLoading.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValue_1 = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1
                vmLoadingGetValueInt_1 = (androidxDatabindingViewDataBindingSafeUnboxVmLoadingGetValue_1) == (1);
                // Records the branch taken in the local flag copy. Bit 0x200 marks loading equal
                // to 1, and 0x100 marks any other value.
                if(vmLoadingGetValueInt_1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                // the state layout is hidden while vm.loading == 1
                vmLoadingGetValueInt = vmLoadingGetValueInt_1 ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Bit 0x80 is set only by invalidateAll, so the click listener and the image load on
            // ivHotadv run once per full invalidation, not on each variable change.
            this.ivHotadv.setOnClickListener(mCallback88);
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.ivHotadv, "https://cdn.example/banner_image.jpg", null, null, null);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            // Bits 0x94 cover a new vm, a refreshState change or a full pass. The unboxed value is
            // 0 when either vm or the value is null.
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxVmRefreshStateGetValue);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            this.stateLayout.getRoot().setVisibility(vmLoadingGetValueInt);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // 0xa0 covers a new refresh object (0x20) or a full pass (0x80).
            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // Hands the same vm to the included layout so it can bind its own views from it.
            this.stateLayout.setVm(vm);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // With a null vm or a null title, vmTitleStrGet stays null.
            this.titleBar.setBgatitlebar_titleText(vmTitleStrGet);
        }
        // Runs after the included layout's variables are set above, so its pass sees the new vm
        // and refresh.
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



        // mPresenter is read once into a local, so the null check and the call use the same
        // reference even if setPresenter runs in between.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            // Clicks are ignored while no presenter is set.
            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.titleStr
        flag 1 (0x2L): stateLayout
        flag 2 (0x4L): vm.refreshState
        flag 3 (0x8L): vm.loading
        flag 4 (0x10L): vm
        flag 5 (0x20L): refresh
        flag 6 (0x40L): presenter
        flag 7 (0x80L): static bindings (invalidateAll)
        flag 8 (0x100L): vm.loading != 1 (state layout visible)
        flag 9 (0x200L): vm.loading == 1 (state layout gone)
    flag mapping end*/
}
