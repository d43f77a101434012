/*
 * Connects a search screen's views to a SearchAuditedViewModel, a Presenter and a
 * LoadingInterface, pushing view-model values into the views and sending typed text and clicks
 * back. Setters and field-change callbacks OR bits into the shared mDirtyFlags under the object
 * lock and request a rebind. executeBindings then takes and clears those bits in one synchronized
 * step and touches only the views whose masks match. Text typed into the EditText returns to
 * vm.searchInputStr through an inverse listener, and three click listeners route by id through
 * _internalCallbackOnClick to the presenter. The included state layout binding is invalidated,
 * given the lifecycle owner and executed together with this one.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.pelvavex.redcamp.R;

public class SearchAuditedActivityBindingImpl extends SearchAuditedActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has 11 slots, matching the array that mapBindings fills; slot 6 (the
        // RelativeLayout) contains the include whose binding is stored in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(6, 
            new String[] {"layout_state"},
            new int[] {7},
            new int[] {com.pelvavex.redcamp.R.layout.layout_state});
        // Views that have ids but no expressions still get slots, so 8, 9 and 10 here match
        // bindings[8], bindings[9] and bindings[10] in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_search_input_cl, 8);
        sViewsWithIds.put(R.id.search_dzz_input_iv, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView6;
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
            com.pelvavex.redcamp.view.audit.viewmodel.SearchAuditedViewModel vm = mVm;
            // vm.searchInputStr != null
            boolean vmSearchInputStrJavaLangObjectNull = false;
            // vm.searchInputStr
            androidx.databinding.ObservableField<java.lang.String> vmSearchInputStr = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmSearchInputStr = vm.getSearchInputStr();

                vmSearchInputStrJavaLangObjectNull = (vmSearchInputStr) != (null);
                if (vmSearchInputStrJavaLangObjectNull) {




                    vmSearchInputStr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback65;
    @Nullable
    public final android.view.View.OnClickListener mCallback64;
    @Nullable
    public final android.view.View.OnClickListener mCallback66;
    /**
     * Bit meanings are listed in the flag mapping at the end; the starting value -1L is replaced
     * by 0x80 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public SearchAuditedActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an 11-element array using the include
        // and id tables; the other constructor picks views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public SearchAuditedActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed slots, 0 to 3, that onFieldChange dispatches on.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers used to locate these views during mapping.
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.refreshLayout.setTag(null);
        this.searchDzzBackTv.setTag(null);
        this.searchDzzDeleteIv.setTag(null);
        this.searchDzzInputEt.setTag(null);
        this.searchDzzToSubmitTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        mCallback64 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        mCallback66 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty so the first executeBindings sets every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and only bit 0x80, but 0x80 is inside every mask tested
                // in executeBindings (0x98, 0x92, 0x94, 0x80, 0x90, 0xc0), so every branch runs on
                // the next pass.
                mDirtyFlags = 128L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        stateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first, then the include's, so pending work in
        // either one counts.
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
        // variable ids: 4 = vm, 2 = presenter, 5 = refresh
        boolean variableSet = true;
        // Unknown ids leave variableSet false, which tells the caller this layout has no such
        // variable.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.audit.viewmodel.SearchAuditedViewModel) variable);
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
    public void setVm(@Nullable com.pelvavex.redcamp.view.audit.viewmodel.SearchAuditedViewModel Vm) {
        // The field is stored before the 0x10 bit is set so the next pass reads the new model;
        // 0x10 is in masks 0x98, 0x92, 0x94 and 0x90, so loading, searchInputStr and refreshState
        // are reread and re-registered on the new objects.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // Bit 0x40 only matches mask 0xc0, which hands refresh to the included layout.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x20 is in no mask of executeBindings: the presenter is read only at click time
            // in _internalCallbackOnClick, so no view changes here.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so its own LiveData observation follows the
        // same lifecycle.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used when registering: 1 to 3 in executeBindings, 0 for the
        // include. Each handler sets that slot's bit and returns true only for fieldId 0, which
        // stands for a change of the whole value; other property ids are ignored.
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
        if (fieldId == 0) {
            synchronized(this) {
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
            // Taking the flags and zeroing them inside the lock means a change that arrives during
            // this pass sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmLoadingBooleanVisibilityStateLayoutRootBooleanViewVISIBLEViewGONE = 0;
        java.lang.Integer vmLoadingGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading1 = null;
        androidx.databinding.ObservableField<java.lang.String> vmSearchInputStr = null;
        boolean vmSearchInputStrGetJavaLangObjectNullVmSearchInputStrGetIsEmptyVmSearchInputStrGetIsEmpty = false;
        int vmSearchInputStrGetJavaLangObjectNullVmSearchInputStrGetIsEmptyVmSearchInputStrGetIsEmptySearchDzzDeleteIvAndroidVisibilityVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmRefreshState = null;
        java.lang.Integer vmRefreshStateGet = null;
        int vmRefreshStateGetAndroidDatabindingViewDataBindingSafeUnboxVmRefreshStateGet = 0;
        com.pelvavex.redcamp.view.audit.viewmodel.SearchAuditedViewModel vm = mVm;
        java.lang.String vmSearchInputStrGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxVmLoadingGetBoolean1 = false;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;

        // Mask 0x98 covers loading (0x8), vm (0x10) and full invalidation (0x80); slot 3 is
        // registered again so later loading changes set 0x8.
        if ((dirtyFlags & 0x98L) != 0) {



                if (vm != null) {
                    // read vm.loading
                    vmLoading1 = vm.getLoading();
                }
                updateLiveDataRegistration(3, vmLoading1);


                if (vmLoading1 != null) {
                    // read vm.loading.getValue()
                    vmLoadingGet = vmLoading1.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue())
                androidDatabindingViewDataBindingSafeUnboxVmLoadingGetBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGet) == 1;
                if((dirtyFlags & 0x98L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxVmLoadingGetBoolean1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE
                    vmLoadingBooleanVisibilityStateLayoutRootBooleanViewVISIBLEViewGONE = (androidDatabindingViewDataBindingSafeUnboxVmLoadingGetBoolean1) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Mask 0x92 covers searchInputStr (0x2), vm and full invalidation; isEmpty is true for
        // both null and "", so the delete icon is hidden for either and shown for text like "abc".
        if ((dirtyFlags & 0x92L) != 0) {



                if (vm != null) {
                    // read vm.searchInputStr
                    vmSearchInputStr = vm.getSearchInputStr();
                }
                updateRegistration(1, vmSearchInputStr);


                if (vmSearchInputStr != null) {
                    // read vm.searchInputStr.get()
                    vmSearchInputStrGet = vmSearchInputStr.get();
                }


                // read android.text.TextUtils.isEmpty(vm.searchInputStr.get())
                vmSearchInputStrGetJavaLangObjectNullVmSearchInputStrGetIsEmptyVmSearchInputStrGetIsEmpty = android.text.TextUtils.isEmpty(vmSearchInputStrGet);
                if((dirtyFlags & 0x92L) != 0) {
                    if(vmSearchInputStrGetJavaLangObjectNullVmSearchInputStrGetIsEmptyVmSearchInputStrGetIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(vm.searchInputStr.get()) ? View.GONE : View.VISIBLE
                    vmSearchInputStrGetJavaLangObjectNullVmSearchInputStrGetIsEmptyVmSearchInputStrGetIsEmptySearchDzzDeleteIvAndroidVisibilityVISIBLEViewGONE = (vmSearchInputStrGetJavaLangObjectNullVmSearchInputStrGetIsEmptyVmSearchInputStrGetIsEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Mask 0x94 covers refreshState (0x4), vm and full invalidation; a null refreshState
        // unboxes to 0.
        if ((dirtyFlags & 0x94L) != 0) {



                if (vm != null) {
                    // read vm.refreshState
                    vmRefreshState = vm.getRefreshState();
                }
                updateLiveDataRegistration(2, vmRefreshState);


                if (vmRefreshState != null) {
                    // read vm.refreshState.getValue()
                    vmRefreshStateGet = vmRefreshState.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.refreshState.getValue())
                vmRefreshStateGetAndroidDatabindingViewDataBindingSafeUnboxVmRefreshStateGet = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshStateGet);
        }
        // batch finished
        if ((dirtyFlags & 0x98L) != 0) {

            // Visibility is applied to the root of the included layout, not to a view of this
            // layout.
            this.stateLayout.getRoot().setVisibility(vmLoadingBooleanVisibilityStateLayoutRootBooleanViewVISIBLEViewGONE);
        }
        // Only full invalidation carries 0x80, so the listeners and the text watcher are attached
        // once per invalidateAll rather than on each value change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.searchDzzToSubmitTv.setOnClickListener(mCallback65);
            this.searchDzzBackTv.setOnClickListener(mCallback64);
            this.searchDzzDeleteIv.setOnClickListener(mCallback66);
            // Nulls for the three other callbacks leave the inverse listener as the only code run
            // on text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchDzzInputEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchDzzInputEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // A new vm, or full invalidation, is handed down so the included layout binds against
            // the same model.
            this.stateLayout.setVm(vm);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            // Passes the unboxed refreshState, 0 when it is null, to setRefreshState for the
            // SmartRefreshLayout.
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, vmRefreshStateGetAndroidDatabindingViewDataBindingSafeUnboxVmRefreshStateGet);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            this.searchDzzDeleteIv.setVisibility(vmSearchInputStrGetJavaLangObjectNullVmSearchInputStrGetIsEmptyVmSearchInputStrGetIsEmptySearchDzzDeleteIvAndroidVisibilityVISIBLEViewGONE);
            // After the user types, the inverse listener sets the field, which sets 0x2, so this
            // line runs again with the same text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchDzzInputEt, vmSearchInputStrGet);
        }
        // Runs the include's pending bindings after vm and refresh have been passed to it above.
        executeBindingsOn(stateLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The presenter is read once into a local; all three ids call the same presenter.onClick
        // with the clicked view, so the presenter must tell the views apart, and a null presenter
        // makes the click do nothing.
        switch(sourceId) {
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): stateLayout
        flag 1 (0x2L): vm.searchInputStr
        flag 2 (0x4L): vm.refreshState
        flag 3 (0x8L): vm.loading
        flag 4 (0x10L): vm
        flag 5 (0x20L): presenter
        flag 6 (0x40L): refresh
        flag 7 (0x80L): null
        flag 8 (0x100L): android.text.TextUtils.isEmpty(vm.searchInputStr.get()) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): android.text.TextUtils.isEmpty(vm.searchInputStr.get()) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue()) == 1 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
