/*
 * Concrete binding for the search-audit screen. Its constructor maps the inflated views, creates
 * three click callbacks and marks everything dirty. Setters and change observers set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under a
 * lock, recomputes only the values whose bits are set, and writes them to the views and to the
 * included state binding. The search field is two-way: typing writes into the view model's
 * searchInputStr, and that field's change notification comes back as a rebind that updates the
 * text and the delete icon's visibility.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

/**
 * Implements Listener so the three OnClickListener objects can call _internalCallbackOnClick with
 * their source id.
 */
public class SearchAuditActivityBindingImpl extends SearchAuditActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 is the size of the bindings array; slot 6 (the RelativeLayout) holds an included
        // layout_state whose binding is placed in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(6, 
            new String[] {"layout_state"},
            new int[] {7},
            new int[] {com.pelvavex.redcamp.R.layout.layout_state});
        // Views that have ids but no expressions get slots 8 to 10 so mapBindings can find them by
        // id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_search_input_cl, 8);
        sViewsWithIds.put(R.id.search_dzz_input_iv, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Container of the included state layout; kept so its tag can be cleared in the constructor.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView6;
    /**
     * Created once in the constructor with source ids 2, 1 and 3; the numbers in the field names
     * do not match those ids.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback170;
    @Nullable
    public final android.view.View.OnClickListener mCallback169;
    @Nullable
    public final android.view.View.OnClickListener mCallback171;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener searchDzzInputEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every text change in searchDzzInputEt and copies the text into
        // vm.searchInputStr; with no view model or no field, the edit is not stored anywhere.
        @Override
        public void onChange() {
            // searchDzzInputEt.getText()
            java.lang.String searchDzzInputEtGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchDzzInputEt);
            // localize variables for thread safety
            com.pelvavex.redcamp.view.audit.viewmodel.SearchAuditViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmSearchInputStr = vm.getSearchInputStr();
                if (vmSearchInputStr != null) {
                    // Setting the ObservableField fires its change callback, which marks 0x2 and
                    // leads to a rebind that writes this same string back to the EditText.
                    vmSearchInputStr.set(searchDzzInputEtGetText);
                }
            }
        }
    };

    // bits: 0x1 stateLayout, 0x2 vm.searchInputStr, 0x4 vm.refreshState, 0x8 vm.loading,
    // 0x10 vm, 0x20 presenter, 0x40 refresh, 0x80 initial bind
    public long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root's view tree and fills an 11-slot array using sIncludes and
     * sViewsWithIds; the other constructor then unpacks it.
     */
    public SearchAuditActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public SearchAuditActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching onFieldChange cases 0 to 3; the slot
        // order here must follow the base constructor's parameter order.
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
        // Clearing tags removes the markers mapBindings used on bound views; setRootTag then tags
        // the root with this binding.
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
        mCallback170 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        mCallback169 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        mCallback171 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 3);
        // Forces a first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing drops any other bits, which loses nothing because 0x80 is in
        // every mask executeBindings tests; e.g. 0x80 & 0x94 is nonzero, so the refresh state is
        // re-read.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated as well so both refresh in the same pass.
        stateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while this binding has unapplied bits or the included state
            // binding has any.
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
        // Routes a variable by binding id to its typed setter; each setter passes the same id (4
        // vm, 2 presenter, 5 refresh) to notifyPropertyChanged. Unknown ids return false and
        // change nothing.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.audit.viewmodel.SearchAuditViewModel) variable);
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
    public void setVm(@Nullable com.pelvavex.redcamp.view.audit.viewmodel.SearchAuditViewModel Vm) {
        // Bit 0x10 is in the masks for all three view-model reads, so the next pass re-reads
        // searchInputStr, refreshState and loading from the new object and moves their observer
        // registrations to it.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        // 0x20 appears in no mask in executeBindings; clicks read mPresenter when they happen, so
        // no rebind work depends on it.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        // 0x40 is only in mask 0xc0, so a new refresh object is only forwarded to stateLayout.
        this.mRefresh = Refresh;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding's LiveData observations use the same owner;
        // LiveData-backed fields are observed only while an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration;
        // returning true tells the base class a rebind is needed.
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
    /**
     * Here and in the three handlers below, only field id 0, the whole-value notification, marks a
     * bit; any other field id returns false and causes no rebind.
     */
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

    /**
     * Flags are copied and cleared under the lock before any work, so a change arriving during
     * this pass sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // visibility of the state layout
        int currentLength = 0;
        boolean isEmpty = false;
        // visibility of the delete icon
        int currentLength1 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLoading = null;
        int refreshStateToInt = 0;
        int loadingToInt = 0;
        androidx.databinding.ObservableField<java.lang.String> vmSearchInputStr = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmRefreshState = null;
        java.lang.Integer vmRefreshStateGetValue = null;
        java.lang.String vmSearchInputStrGet = null;
        com.pelvavex.redcamp.view.audit.viewmodel.SearchAuditViewModel vm = mVm;
        com.pelvavex.redcamp.helper.network.LoadingInterface refresh = mRefresh;
        java.lang.Integer loadingToIntGetValue = null;
        boolean loading = false;

        // 0x9e is 0x80, 0x10, 0x8, 0x4 and 0x2 together, every bit that affects a computed value;
        // with only 0x20 or 0x40 set, the whole block is skipped.
        if ((dirtyFlags & 0x9eL) != 0) {


            // 0x92 covers the first bind, a new vm, or a changed searchInputStr. For example, text
            // "abc" makes the delete icon VISIBLE, while null or "" makes it GONE.
            if ((dirtyFlags & 0x92L) != 0) {
                    if (vm != null) {
                        // read vm.searchInputStr
                        vmSearchInputStr = vm.getSearchInputStr();
                    }
                    // Re-registering slot 1 each pass means that after setVm the old view model's
                    // field no longer triggers this binding; with no vm the slot is registered
                    // with null.
                    updateRegistration(1, vmSearchInputStr);


                if (vmSearchInputStr != null) {
                    // read vm.searchInputStr.get()
                    vmSearchInputStrGet = vmSearchInputStr.get();
                }


                // read TextUtils.isEmpty(vm.searchInputStr.get())
                isEmpty = android.text.TextUtils.isEmpty(vmSearchInputStrGet);
            if((dirtyFlags & 0x92L) != 0) {
                if(isEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read TextUtils.isEmpty(vm.searchInputStr.get()) ? View.GONE : View.VISIBLE
                currentLength1 = isEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // 0x94 covers the first bind, a new vm, or a changed refreshState; safeUnbox turns a
            // null LiveData value into 0, so an unset state is passed on as 0.
            if ((dirtyFlags & 0x94L) != 0) {



                    if (vm != null) {
                        // read vm.refreshState
                        vmRefreshState = vm.getRefreshState();
                    }
                    // Slot 2 is a LiveData registration; when it emits, onChangeVmRefreshState
                    // marks 0x4.
                    updateLiveDataRegistration(2, vmRefreshState);


                if (vmRefreshState != null) {
                    // read vm.refreshState.getValue()
                    vmRefreshStateGetValue = vmRefreshState.getValue();
                }


                // read safeUnbox(vm.refreshState.getValue())
                refreshStateToInt = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshStateGetValue);
            }
            // 0x98 covers the first bind, a new vm, or a changed loading value. Only 1 hides the
            // state layout: loading 1 gives GONE, while 0, 2 or an unset value (unboxed to 0)
            // gives VISIBLE.
            if ((dirtyFlags & 0x98L) != 0) {



                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.getLoading();
                    }
                    updateLiveDataRegistration(3, vmLoading);


                if (vmLoading != null) {
                    // read vm.loading.getValue()
                    loadingToIntGetValue = vmLoading.getValue();
                }


                // read safeUnbox(vm.loading.getValue())
                loadingToInt = androidx.databinding.ViewDataBinding.safeUnbox(loadingToIntGetValue);


                // read safeUnbox(vm.loading.getValue()) == 1
                loading = (loadingToInt) == (1);
            if((dirtyFlags & 0x98L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read loading ? View.GONE : View.VISIBLE
                currentLength = loading ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }

        if ((dirtyFlags & 0x94L) != 0) {
            // Uses the same 0x94 mask as the block that computed refreshStateToInt, so the adapter
            // always receives a value from this pass.
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, refreshStateToInt);
        }
        // Listeners and the text watcher never change, so they are attached only on the first bind
        // or after invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {
            this.searchDzzBackTv.setOnClickListener(mCallback169);
            this.searchDzzDeleteIv.setOnClickListener(mCallback171);
            // The inverse listener is passed as the after-change hook; the three plain text
            // callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchDzzInputEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchDzzInputEtandroidTextAttrChanged);
            this.searchDzzToSubmitTv.setOnClickListener(mCallback170);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            // The delete icon and the text are updated together from the same read of
            // searchInputStr.
            this.searchDzzDeleteIv.setVisibility(currentLength1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchDzzInputEt, vmSearchInputStrGet);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            // Toggles the included layout's root view, not the RelativeLayout that holds it.
            this.stateLayout.getRoot().setVisibility(currentLength);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // 0xc0 means the first bind or a new refresh object.
            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // Hands the same view model to the included binding so it can bind its own fields.
            this.stateLayout.setVm(vm);
        }
        // Runs the included binding's pending work after its variables were set above, so they
        // take effect in this same pass.
        executeBindingsOn(stateLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;

        // The presenter is read once, and all three sources call the same onClick, so it must tell
        // the back, submit and delete views apart by the view passed; with no presenter the click
        // does nothing.
        switch(sourceId) {
            case 1: {
                if (presenter != null) {
                    presenter.onClick(view);
                }
                break;
            }
            case 2: {
                if (presenter != null) {
                    presenter.onClick(view);
                }
                break;
            }
            case 3: {
                if (presenter != null) {
                    presenter.onClick(view);
                }
                break;
            }
        }
    }
}
