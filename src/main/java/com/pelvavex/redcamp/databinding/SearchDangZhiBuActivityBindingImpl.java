/*
 * Ties a search screen's views to its view model and presenter. The EditText and
 * vm.searchDzbInputStr are kept in step both ways. The delete icon hides when the text is empty,
 * the refresh layout follows vm.refreshState, and the included state layout hides when vm.loading
 * is 1. Clicks on three views go to the presenter. Setters and change handlers set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits, re-reads
 * only the values whose masks match, pushes them to the views, and finally rebinds the included
 * state layout.
 */
package com.pelvavex.redcamp.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

/**
 * Implementing the click Listener lets the three click callbacks created in the constructor route
 * back into _internalCallbackOnClick with their source id.
 */
public class SearchDangZhiBuActivityBindingImpl extends SearchDangZhiBuActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots match the bindings array size; slot 6, the RelativeLayout, includes
        // layout_state, whose binding is placed in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(6, new String[] {"layout_state"}, new int[] {7}, new int[] {R.layout.layout_state});
        // These views carry ids but no expressions; mapping them to slots 8, 9 and 10 lets
        // mapBindings place them in the array the base constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_search_input_cl, 8);
        sViewsWithIds.put(R.id.search_dzb_input_iv, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView6;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback148;
    @Nullable
    public final View.OnClickListener mCallback149;
    @Nullable
    public final View.OnClickListener mCallback147;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener searchDzbInputEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.searchDzbInputStr.get()
            //         is vm.searchDzbInputStr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchDzbInputEt);
            // localize variables for thread safety
            // vm
            com.pelvavex.redcamp.view.audit.viewmodel.SearchDangZhiBuViewModel vm = mVm;
            // vm.searchDzbInputStr
            androidx.databinding.ObservableField<java.lang.String> vmSearchDzbInputStr = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.searchDzbInputStr != null
            boolean vmSearchDzbInputStrJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmSearchDzbInputStr = vm.getSearchDzbInputStr();

                vmSearchDzbInputStrJavaLangObjectNull = (vmSearchDzbInputStr) != (null);
                if (vmSearchDzbInputStrJavaLangObjectNull) {



                    vmSearchDzbInputStr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public SearchDangZhiBuActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills an 11-slot array, indexed as the
        // static tables above describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public SearchDangZhiBuActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed slots, 0 to 3, that onFieldChange switches on.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.pelvavex.redcamp.databinding.LayoutStateBinding) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags drops the layout markers that mapBindings used to locate bound views.
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.refreshLayout.setTag(null);
        this.searchDzbBackTv.setTag(null);
        this.searchDzbDeleteIv.setTag(null);
        this.searchDzbInputEt.setTag(null);
        this.searchDzbToSubmitTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback148 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        mCallback149 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 3);
        mCallback147 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Sets the all-bindings bit, so the first executeBindings attaches listeners and computes
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is assigned rather than OR-ed in, and every mask executeBindings tests
                // (0x9e, 0x92, 0x94, 0x98, 0x80, 0xc0, 0x90) includes it, so each branch runs on
                // the next pass.
                mDirtyFlags = 0x80L;
        }
        // The included state layout keeps its own flags and must be invalidated separately.
        stateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit, or if the included binding
        // reports pending work of its own.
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
        // Variable ids 4, 2 and 5 select vm, presenter and refresh. Any other id is rejected by
        // returning false.
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.audit.viewmodel.SearchDangZhiBuViewModel) variable);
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
    public void setVm(@Nullable com.pelvavex.redcamp.view.audit.viewmodel.SearchDangZhiBuViewModel Vm) {
        // Bit 0x10 falls in masks 0x92, 0x94, 0x98 and 0x90, so a new vm re-reads all three of its
        // members and is also passed to the state layout.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        // No executeBindings mask contains 0x20, because the presenter is read only at click time
        // in _internalCallbackOnClick.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        // Bit 0x40 is tested only by mask 0xc0, which hands the value to stateLayout.setRefresh.
        this.mRefresh = Refresh;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included binding observe its LiveData under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the registration calls: 0 is stateLayout, 1 is
        // updateLiveDataRegistration(1), 2 is updateRegistration(2) and 3 is
        // updateLiveDataRegistration(3). Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStateLayout((com.pelvavex.redcamp.databinding.LayoutStateBinding) object, fieldId);
            case 1 :
                return onChangeVmRefreshState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmSearchDzbInputStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateLayout(com.pelvavex.redcamp.databinding.LayoutStateBinding StateLayout, int fieldId) {
        // Only fieldId 0 marks the object dirty; any other property id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshState(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmRefreshState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSearchDzbInputStr(androidx.databinding.ObservableField<java.lang.String> VmSearchDzbInputStr, int fieldId) {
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
        // Taking and zeroing the flags under the lock means changes that arrive during this pass
        // set fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.searchDzbInputStr.get()
        java.lang.String vmSearchDzbInputStrGet = null;
        // vm.refreshState
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmRefreshState = null;
        // vm.refreshState.getValue()
        java.lang.Integer vmRefreshStateGetValue = null;
        // vm.searchDzbInputStr
        androidx.databinding.ObservableField<java.lang.String> vmSearchDzbInputStr = null;
        // TextUtils.isEmpty(vm.searchDzbInputStr.get()) ? View.GONE : View.VISIBLE
        int vmSearchDzbInputStrGetNullVmSear = 0;
        // TextUtils.isEmpty(vm.searchDzbInputStr.get())
        boolean vmSearchDzbInputStrGetNullVmSearch = false;
        // vm.loading.getValue() == 1
        boolean vmLoadingGetValueInt1 = false;
        // vm.loading
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        // vm
        com.pelvavex.redcamp.view.audit.viewmodel.SearchDangZhiBuViewModel vm = mVm;
        // vm.loading.getValue()
        java.lang.Integer vmLoadingGetValue = null;
        // unboxed vm.refreshState.getValue()
        int vmRefreshStateGetValueUnboxVmRef = 0;
        // vm.loading.getValue() == 1 ? View.GONE : View.VISIBLE
        int vmLoadingGetValue1Visi = 0;

        // 0x9e covers bits 1, 2, 3, 4 and 7: any of the three vm members, vm itself, or the
        // all-bindings bit.
        if ((dirtyFlags & 0x9eL) != 0) {


            // 0x92 covers refreshState, vm and the all-bindings bit.
            if ((dirtyFlags & 0x92L) != 0) {

                    if (vm != null) {
                        // read vm.refreshState
                        vmRefreshState = vm.getRefreshState();
                    }
                    // Re-points slot 1 at the current LiveData, or at null when vm is null, so
                    // later value changes arrive through onChangeVmRefreshState.
                    updateLiveDataRegistration(1, vmRefreshState);


                    if (vmRefreshState != null) {
                        // read vm.refreshState.getValue()
                        vmRefreshStateGetValue = vmRefreshState.getValue();
                    }


                    // A null vm or a null value unboxes to 0.
                    vmRefreshStateGetValueUnboxVmRef = safeUnbox(vmRefreshStateGetValue);
            }
            if ((dirtyFlags & 0x94L) != 0) {

                    if (vm != null) {
                        // read vm.searchDzbInputStr
                        vmSearchDzbInputStr = vm.getSearchDzbInputStr();
                    }
                    updateRegistration(2, vmSearchDzbInputStr);


                    if (vmSearchDzbInputStr != null) {
                        // read vm.searchDzbInputStr.get()
                        vmSearchDzbInputStrGet = vmSearchDzbInputStr.get();
                    }


                    // isEmpty is true for both null and "". For example, a null vm leaves the
                    // string null, so the delete icon gets GONE.
                    vmSearchDzbInputStrGetNullVmSearch = TextUtils.isEmpty(vmSearchDzbInputStrGet);
                if((dirtyFlags & 0x94L) != 0) {
                    if(vmSearchDzbInputStrGetNullVmSearch) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    vmSearchDzbInputStrGetNullVmSear = ((vmSearchDzbInputStrGetNullVmSearch) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x98L) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.getLoading();
                    }
                    // Slot 3 now tracks the current vm.loading, so its changes set bit 0x8.
                    updateLiveDataRegistration(3, vmLoading);


                    if (vmLoading != null) {
                        // read vm.loading.getValue()
                        vmLoadingGetValue = vmLoading.getValue();
                    }


                    // A null loading value unboxes to 0, so 0 == 1 is false and the state layout
                    // stays VISIBLE; only a value of exactly 1 hides it.
                    vmLoadingGetValueInt1 = (safeUnbox(vmLoadingGetValue)) == (1);
                if((dirtyFlags & 0x98L) != 0) {
                    if(vmLoadingGetValueInt1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    vmLoadingGetValue1Visi = ((vmLoadingGetValueInt1) ? (View.GONE) : (View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // The refresh layout receives the unboxed int from vm.refreshState, which is 0 when vm
            // or its value is null.
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, vmRefreshStateGetValueUnboxVmRef);
        }
        // Listeners and the text watcher are attached only on the all-bindings bit, that is, on
        // the first bind or after invalidateAll; swapping vm does not reattach them.
        if ((dirtyFlags & 0x80L) != 0) {

            this.searchDzbBackTv.setOnClickListener(mCallback147);
            this.searchDzbDeleteIv.setOnClickListener(mCallback149);
            // Only the after-change inverse listener is set, so every edit runs
            // searchDzbInputEtandroidTextAttrChanged.onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchDzbInputEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchDzbInputEtandroidTextAttrChanged);
            this.searchDzbToSubmitTv.setOnClickListener(mCallback148);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            this.searchDzbDeleteIv.setVisibility(vmSearchDzbInputStrGetNullVmSear);
            // TextViewBindingAdapter.setText skips text equal to what is shown, which stops the
            // inverse listener's write from echoing back into the EditText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchDzbInputEt, vmSearchDzbInputStrGet);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            this.stateLayout.getRoot().setVisibility(vmLoadingGetValue1Visi);
        }
        // 0xc0 is refresh or the all-bindings bit.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.stateLayout.setRefresh(mRefresh);
        }
        // 0x90 is vm or the all-bindings bit, so the state layout always sees the same vm as this
        // binding.
        if ((dirtyFlags & 0x90L) != 0) {

            this.stateLayout.setVm(vm);
        }
        // Runs after the included binding's variables are set above, so it binds with the current
        // vm and refresh.
        executeBindingsOn(stateLayout);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;



        // All three source ids do the same thing: they pass the clicked view to presenter.onClick.
        // Clicks are ignored while the presenter is null.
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stateLayout
        flag 1 (0x2L): vm.refreshState
        flag 2 (0x4L): vm.searchDzbInputStr
        flag 3 (0x8L): vm.loading
        flag 4 (0x10L): vm
        flag 5 (0x20L): presenter
        flag 6 (0x40L): refresh
        flag 7 (0x80L): all bindings (set by invalidateAll)
        flag 8 (0x100L): vm.loading.getValue() == 1 is false
        flag 9 (0x200L): vm.loading.getValue() == 1 is true
        flag 10 (0x400L): TextUtils.isEmpty(vm.searchDzbInputStr.get()) is false
        flag 11 (0x800L): TextUtils.isEmpty(vm.searchDzbInputStr.get()) is true
    flag mapping end*/
}
