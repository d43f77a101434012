/*
 * Binds the search screen's layout to a view model, a presenter and a loading callback, and keeps
 * the views in step with them. Setters and observed-field changes only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of the bits, clears them, and updates
 * only the views whose masks match. Text typed into the input is copied back into
 * vm.searchInputStr by the inverse listener, which in turn marks bit 0x2. Clicks on five views go
 * through numbered callback stubs into presenter.onClick, and every pass ends by running the
 * included state layout's own bindings.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.pelvavex.redcamp.R;

/**
 * Implements the generated click listener interface so that each of the five stub callbacks can
 * pass its source id back into _internalCallbackOnClick.
 */
public class SearchDangYuanActivityBindingImpl extends SearchDangYuanActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 12 covers binding slots 0 to 11. Slot 8, the RelativeLayout, hosts the included
        // layout_state, whose binding is stored in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(8, 
            new String[] {"layout_state"},
            new int[] {9},
            new int[] {R.layout.layout_state});
        // These views have ids but no expressions, so they get slots 10 and 11. They reach the
        // superclass as mySearchInputCl and recyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_search_input_cl, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView8;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener searchDzzInputEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.searchInputStr.get()
            //         is vm.searchInputStr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchDzzInputEt);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.pelvavex.redcamp.view.organization.viewmodel.SearchDangYuanViewModel vm = mVm;
            // If vm or its searchInputStr is null, the typed text is not stored anywhere and stays
            // only in the EditText.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                // vm.searchInputStr
                androidx.databinding.ObservableField<java.lang.String> vmSearchInputStr = null;
                vmSearchInputStr = vm.getSearchInputStr();

                if (vmSearchInputStr != null) {
                    // Setting the field notifies the registration in slot 1.
                    // onChangeVmSearchInputStr then sets bit 0x2, so the delete icon's visibility
                    // is recomputed from the new text.
                    vmSearchInputStr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // Callback Impls
    @Nullable
    public final android.view.View.OnClickListener mCallback47;
    /**
     * Each callback carries a source id that _internalCallbackOnClick switches on: 1 back text, 2
     * submit text, 3 searchType, 4 input icon, 5 delete icon.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback45;
    @Nullable
    public final android.view.View.OnClickListener mCallback43;
    @Nullable
    public final android.view.View.OnClickListener mCallback46;
    @Nullable
    public final android.view.View.OnClickListener mCallback44;

    public SearchDangYuanActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a 12-element array from the binding tags,
        // the include table and the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public SearchDangYuanActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, which are ids 0 to 3 in onFieldChange. The
        // casts depend on the slot indices fixed by the static tables.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags that mapBindings used to find these views are cleared once each view
        // has been captured.
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.refreshLayout.setTag(null);
        this.searchDzzBackTv.setTag(null);
        this.searchDzzDeleteIv.setTag(null);
        this.searchDzzInputEt.setTag(null);
        this.searchDzzInputIv.setTag(null);
        this.searchDzzToSubmitTv.setTag(null);
        this.searchType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 5);
        mCallback45 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 3);
        mCallback43 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        mCallback46 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 4);
        mCallback44 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        // The callbacks must exist before this call, because the first executeBindings installs
        // them under bit 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x80 is enough, because every mask tested in executeBindings (0x9e,
                // 0x92, 0x94, 0x98, 0xc0, 0x90) includes 0x80, so a full pass follows.
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated too, so its first pass is not skipped.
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
        // Bindings count as pending if either this object or the included state layout still has
        // dirty bits.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids 4, 2 and 5 match the ones passed to notifyPropertyChanged in the setters. Any
        // other id returns false and leaves every field unchanged.
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.organization.viewmodel.SearchDangYuanViewModel) variable);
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
    public void setVm(@Nullable com.pelvavex.redcamp.view.organization.viewmodel.SearchDangYuanViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is part of masks 0x92, 0x94, 0x98 and 0x90, so a new vm re-reads all three
            // of its fields and is passed on to the state layout.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings contains 0x20, so changing the presenter updates no view.
            // Clicks read mPresenter at the moment they happen.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // 0x40 falls under mask 0xc0, which passes the new value to stateLayout.setRefresh.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding observe its LiveData under the same
        // lifecycle.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration: slot
        // 1 is the text field, slot 2 the refresh state and slot 3 loading. An unknown slot
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeStateLayout((com.pelvavex.redcamp.databinding.LayoutStateBinding) object, fieldId);
            case 1 :
                return onChangeVmSearchInputStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmRefreshState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateLayout(com.pelvavex.redcamp.databinding.LayoutStateBinding StateLayout, int fieldId) {
        // fieldId 0 means the whole observed object changed. Other property ids are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    // No executeBindings mask tests 0x1. The included layout's changes are applied
                    // by the executeBindingsOn call at the end of each pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSearchInputStr(androidx.databinding.ObservableField<java.lang.String> VmSearchInputStr, int fieldId) {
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
        synchronized(this) {
            // The bits are read and cleared under the lock, so a change that arrives during this
            // pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmLoadingViewGONEViewVISIBLE = 0;
        boolean vmSearchInputStrGetEmpty = false;
        java.lang.Integer vmRefreshStateGetInt = null;
        boolean vmLoadingInt1 = false;
        int vmSearchInputStrGetEmptyVISIBLEGONEInt02 = 0;
        com.pelvavex.redcamp.view.organization.viewmodel.SearchDangYuanViewModel vm = mVm;
        java.lang.Integer vmLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> vmRefreshState = null;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        androidx.lifecycle.LiveData<java.lang.Integer> vmLoading = null;
        java.lang.String vmSearchInputStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmSearchInputStr = null;

        // 0x9e covers vm, its three observed fields and a full invalidate. The inner masks narrow
        // this to the values that actually need reading.
        if ((dirtyFlags & 0x9eL) != 0) {
            if ((dirtyFlags & 0x92L) != 0) {
                    if (vm != null) {
                        // read vm.searchInputStr
                        vmSearchInputStr = vm.getSearchInputStr();
                    }
                    // Re-registering slot 1 with the current field (null when vm is null) moves
                    // observation off a previous vm's field when vm is replaced.
                    updateRegistration(1, vmSearchInputStr);


                    if (vmSearchInputStr != null) {
                        // read vm.searchInputStr.get()
                        vmSearchInputStrGet = vmSearchInputStr.get();
                    }


                    // read vm.searchInputStr.get().empty
                    vmSearchInputStrGetEmpty = android.text.TextUtils.isEmpty(vmSearchInputStrGet);
                if((dirtyFlags & 0x92L) != 0) {
                    // For example, null or "" gives the delete icon GONE, and "abc" gives it
                    // VISIBLE.
                    if(vmSearchInputStrGetEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read vm.searchInputStr.get().empty ? View.GONE : View.VISIBLE
                    vmSearchInputStrGetEmptyVISIBLEGONEInt02 = (vmSearchInputStrGetEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x94L) != 0) {
                    if (vm != null) {
                        // read vm.refreshState
                        vmRefreshState = vm.getRefreshState();
                    }
                    // Slot 2 now follows the current vm's refreshState. With a null vm, it ends up
                    // observing nothing.
                    updateLiveDataRegistration(2, vmRefreshState);


                    if (vmRefreshState != null) {
                        // read vm.refreshState.getValue()
                        vmRefreshStateGetInt = vmRefreshState.getValue();
                    }
            }
            if ((dirtyFlags & 0x98L) != 0) {
                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.getLoading();
                    }
                    updateLiveDataRegistration(3, vmLoading);


                    if (vmLoading != null) {
                        // read vm.loading.getValue()
                        vmLoadingGetValue = vmLoading.getValue();
                    }


                    // read vm.loading.getValue() == 1
                    vmLoadingInt1 = ((androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue)) == (1));
                // safeUnbox maps null to 0. Loading 1 hides the state layout; null, 0 or 2 leave
                // it VISIBLE.
                if((dirtyFlags & 0x98L) != 0) {
                    if(vmLoadingInt1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read vm.loading.getValue() == 1 ? View.GONE : View.VISIBLE
                    vmLoadingViewGONEViewVISIBLE = ((vmLoadingInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x94L) != 0) {
            // The refresh layout receives the unboxed state whenever vm, its refreshState, or a
            // full invalidate is dirty.
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshStateGetInt));
        }
        // Only a full invalidate reaches this block, so the fixed callbacks and the text watcher
        // are installed once. The watcher passes only the inverse listener and leaves the other
        // three hooks null.
        if ((dirtyFlags & 0x80L) != 0) {

            this.searchDzzBackTv.setOnClickListener(mCallback43);
            this.searchDzzDeleteIv.setOnClickListener(mCallback47);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchDzzInputEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchDzzInputEtandroidTextAttrChanged);
            this.searchDzzInputIv.setOnClickListener(mCallback46);
            this.searchDzzToSubmitTv.setOnClickListener(mCallback44);
            this.searchType.setOnClickListener(mCallback45);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // Both the delete icon's visibility and the input text come from the same read of
            // searchInputStr.
            this.searchDzzDeleteIv.setVisibility(vmSearchInputStrGetEmptyVISIBLEGONEInt02);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchDzzInputEt, vmSearchInputStrGet);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            // The included layout's root is hidden only while loading equals 1.
            this.stateLayout.getRoot().setVisibility(vmLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // The included binding receives the same vm instance, so both bindings read one model.
            this.stateLayout.setVm(vm);
        }
        // This runs on every pass, after the values above have been passed down, so the included
        // views refresh within the same cycle.
        executeBindingsOn(stateLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
        // The presenter is read when the click happens, so a null presenter makes every click a
        // no-op.
        presenterJavaLangObjectNull = (presenter) != (null);
        // All five ids call the same presenter.onClick with the clicked view, so the presenter
        // tells the buttons apart by that view.
        switch(sourceId) {
            case 5: {
                // event presenter.onClick
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // event presenter.onClick
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // event presenter.onClick
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // event presenter.onClick
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // event presenter.onClick
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stateLayout
        flag 1 (0x2L): vm.searchInputStr
        flag 2 (0x4L): vm.refreshState
        flag 3 (0x8L): vm.loading
        flag 4 (0x10L): vm
        flag 5 (0x20L): presenter
        flag 6 (0x40L): refresh
        flag 7 (0x80L): null
        flag 8 (0x100L): vm.searchInputStr.get().empty is false
        flag 9 (0x200L): vm.searchInputStr.get().empty is true
        flag 10 (0x400L): vm.loading.getValue() == 1 is false
        flag 11 (0x800L): vm.loading.getValue() == 1 is true
    flag mapping end*/
}
