/*
 * Binds the search screen's layout to a SearchDangZuZhiViewModel, a Presenter and a
 * LoadingInterface. It keeps a text input, a delete icon, a refresh layout and an included state
 * layout in step with the view model. Setters and observed-field callbacks OR bits into
 * mDirtyFlags under a lock and request a rebind; executeBindings later takes and clears those bits
 * and updates only the views whose inputs changed. Edits to the input flow back into
 * vm.searchInputStr through an inverse listener, and the three click listeners forward to whatever
 * presenter is set when the click arrives. The included stateLayout receives vm and refresh and
 * has its own bindings run at the end of each pass.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

public class SearchDangZuZhiActivityBindingImpl extends SearchDangZuZhiActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots in total; the layout_state include goes into slot 7, under the
        // container in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(6, 
            new String[] {"layout_state"},
            new int[] {7},
            new int[] {com.pelvavex.redcamp.R.layout.layout_state});
        // Views found by plain id rather than by a binding tag are placed in slots 8 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.my_search_input_cl, 8);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.search_dzz_input_iv, 9);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.recyclerView, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView6;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback27;
    @Nullable
    public final android.view.View.OnClickListener mCallback25;
    @Nullable
    public final android.view.View.OnClickListener mCallback26;
    // Inverse Binding Event Handlers
    public InverseBindingListener searchDzzInputEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into vm.searchInputStr
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchDzzInputEt);
            // localize variables for thread safety
            // viewModel.getSearchInputStr() != null
            boolean viewModelSearchInputStrJavaLangObjectNull = false;
            // viewModel
            com.pelvavex.redcamp.view.audit.viewmodel.SearchDangZuZhiViewModel viewModel = mVm;
            // viewModel.getSearchInputStr()
            androidx.databinding.ObservableField<java.lang.String> viewModelSearchInputStr = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSearchInputStr = viewModel.getSearchInputStr();

                viewModelSearchInputStrJavaLangObjectNull = (viewModelSearchInputStr) != (null);
                if (viewModelSearchInputStrJavaLangObjectNull) {




                    viewModelSearchInputStr.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };

    /* dirty flags
        0x1L: stateLayout
        0x2L: vm.searchInputStr
        0x4L: vm.refreshState
        0x8L: vm.loading
        0x10L: vm
        0x20L: presenter
        0x40L: refresh
        0x80L: all bindings invalidated
    */
    public long mDirtyFlags = -1L;

    public SearchDangZuZhiActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills the 11 slots using the include and id
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public SearchDangZuZhiActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching ids 0 to 3 in onFieldChange.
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
        // Clears the tags that marked views for binding lookup; setRootTag then ties the root view
        // to this binding.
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
        mCallback27 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 3);
        mCallback25 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        mCallback26 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass, so listeners and initial values are applied when the
        // rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 alone already selects every branch of
                // executeBindings.
                mDirtyFlags = 0x80L;
        }
        // The include is invalidated too, so its own values are recomputed in the next pass.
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
        boolean variableSet = true;
        // Ids 4, 2 and 5 select vm, presenter and refresh. Any other id changes nothing and
        // returns false, telling the caller that the variable is not part of this layout.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.audit.viewmodel.SearchDangZuZhiViewModel) variable);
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
    public void setVm(@Nullable com.pelvavex.redcamp.view.audit.viewmodel.SearchDangZuZhiViewModel Vm) {
        // The field is written before the bit is set, so the pass started by requestRebind reads
        // the new view model. Bit 0x10 re-reads all three view model values and passes vm to
        // stateLayout again.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        // Bit 0x20 matches no branch in executeBindings; the presenter is read only when a click
        // arrives, so a new presenter takes effect on the next click.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        // Bit 0x40 reaches only the stateLayout.setRefresh branch (mask 0xc0).
        this.mRefresh = Refresh;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its LiveData observation follows this screen's
        // lifecycle.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration: 0 for the included stateLayout, 1 for the
        // search field, 2 and 3 for the LiveData. Returning true marks the change as needing a
        // rebind.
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
        // Only field id 0 sets a bit; any other field id returns false and schedules nothing.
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
        // Flags are copied and cleared under the lock, so a change that arrives while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmRefreshStateValueInt = 0;
        com.pelvavex.redcamp.view.audit.viewmodel.SearchDangZuZhiViewModel vm = mVm;
        java.lang.String vmSearchInputStrGet = null;
        int searchDzzDeleteIvAndroidVisibilityVmSearchInputStrGetIsEmptyViewGONEViewVISIBLE = 0;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        int vmLoadingViewGONEInt2PresenterLoadingViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> vmRefreshState = null;
        boolean vmLoadingValueIntEquals1 = false;
        androidx.lifecycle.LiveData<java.lang.Integer> vmLoading = null;
        androidx.databinding.ObservableField<java.lang.String> vmSearchInputStr = null;
        boolean vmSearchInputStrGetIsEmpty = false;

        // 0x9e covers vm, search input, refresh state, loading or invalidate-all. Each inner mask
        // pairs its own bit with 0x10 and 0x80, so a new vm re-reads all three values. Example:
        // setVm alone gives 0x10, which passes 0x92, 0x94 and 0x98.
        if ((dirtyFlags & 0x9eL) != 0) {
            if ((dirtyFlags & 0x92L) != 0) {

                if (vm != null) {
                    // read vm.searchInputStr
                    vmSearchInputStr = vm.getSearchInputStr();
                }
                // Registering slot 1 moves the listener to the current field object; with a null
                // vm the null field unregisters it, and the text read below stays null.
                updateRegistration(1, vmSearchInputStr);

                if (vmSearchInputStr != null) {
                    // read vm.searchInputStr.get()
                    vmSearchInputStrGet = vmSearchInputStr.get();
                }

                // TextUtils.isEmpty treats null and "" alike, so a missing vm or field gives the
                // same result as an empty input.
                vmSearchInputStrGetIsEmpty = android.text.TextUtils.isEmpty(vmSearchInputStrGet);
                if ((dirtyFlags & 0x92L) != 0) {
                    if (vmSearchInputStrGetIsEmpty) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // the delete icon is hidden while the input is empty
                searchDzzDeleteIvAndroidVisibilityVmSearchInputStrGetIsEmptyViewGONEViewVISIBLE = vmSearchInputStrGetIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x94L) != 0) {

                if (vm != null) {
                    // read vm.refreshState
                    vmRefreshState = vm.getRefreshState();
                }
                updateLiveDataRegistration(2, vmRefreshState);

                // safeUnbox turns a missing vm, a null LiveData or a null value into 0, which is
                // then passed to setRefreshState.
                vmRefreshStateValueInt = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshState != null ? vmRefreshState.getValue() : null);
            }
            if ((dirtyFlags & 0x98L) != 0) {

                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.getLoading();
                }
                updateLiveDataRegistration(3, vmLoading);

                // Only the exact value 1 counts. A null vm, LiveData or value unboxes to 0 and
                // leaves the state layout VISIBLE, and so does 2 or any other number.
                vmLoadingValueIntEquals1 = androidx.databinding.ViewDataBinding.safeUnbox(vmLoading != null ? vmLoading.getValue() : null) == 1;
                if ((dirtyFlags & 0x98L) != 0) {
                    if (vmLoadingValueIntEquals1) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // the state layout is hidden while vm.loading is 1
                vmLoadingViewGONEInt2PresenterLoadingViewGONEViewVISIBLE = vmLoadingValueIntEquals1 ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x94L) != 0) {

                // Runs when refresh state, vm or invalidate-all is dirty; 0 is passed as-is when
                // no state is available.
                com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, vmRefreshStateValueInt);
        }
        // Only invalidate-all attaches the listeners and the text watcher, so this happens once
        // per invalidateAll rather than on every value change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.searchDzzBackTv.setOnClickListener(mCallback25);
            this.searchDzzDeleteIv.setOnClickListener(mCallback27);
            // Only the inverse listener is installed; it fires on text changes and pushes them
            // into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchDzzInputEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchDzzInputEtandroidTextAttrChanged);
            this.searchDzzToSubmitTv.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            this.searchDzzDeleteIv.setVisibility(searchDzzDeleteIvAndroidVisibilityVmSearchInputStrGetIsEmptyViewGONEViewVISIBLE);
            // Text and delete-icon visibility come from the same read, so after a pass they
            // reflect the same value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchDzzInputEt, vmSearchInputStrGet);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            this.stateLayout.getRoot().setVisibility(vmLoadingViewGONEInt2PresenterLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Set on bit 0x40 or 0x80; a null refresh is passed down as null.
            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.stateLayout.setVm(vm);
        }
        // Runs the include's pending bindings within this pass, after vm and refresh have been set
        // on it above.
        executeBindingsOn(stateLayout);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // mPresenter
                com.pelvavex.redcamp.view.base.Presenter mPresenter = this.mPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;



                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {


                    mPresenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mPresenter
                com.pelvavex.redcamp.view.base.Presenter mPresenter = this.mPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;



                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {


                    mPresenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // mPresenter
                com.pelvavex.redcamp.view.base.Presenter mPresenter = this.mPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;



                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {


                    mPresenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
