/*
 * Fills the address book from its view model. vm.refreshState drives the refresh layout through
 * NormalBindKt.setRefreshState, vm.loading toggles the included state layout's visibility, and vm
 * and refresh are handed down to that included binding. Both values are LiveData, so they are
 * observed through updateLiveDataRegistration and come back through onFieldChange as dirty bits.
 * Parent and child move together: invalidateAll, hasPendingBindings and setLifecycleOwner all
 * reach stateLayout too, and executeBindings ends by running the child's bindings after feeding
 * it.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.generated.callback.OnClickListener;
import com.pelvavex.redcamp.helper.binds.NormalBindKt;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendAddressBookViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the address book: the new-friends row goes to the presenter; the refresh layout follows
 * vm.refreshState, and the included state layout gets vm and refresh and hides while vm.loading
 * is 1.
 */
public class FriendAddressBookActivityBindingImpl extends FriendAddressBookActivityBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the new-friends row, 2 the container of the include, 3 the refresh
        // layout, 4 the included layout_state binding; 5 and 6 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2,
            new String[] {"layout_state"},
            new int[] {4},
            new int[] {R.layout.layout_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.friend_address_add_people_point, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * The RelativeLayout holding the include; no expression binds it, and it is kept only as the
     * slot-2 view.
     */
    @NonNull
    public final RelativeLayout mboundView2;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public FriendAddressBookActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FriendAddressBookActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 the state layout, 1 vm.refreshState, 2 vm.loading.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[1]
            , (View) bindings[5]
            , (RecyclerView) bindings[6]
            , (SmartRefreshLayout) bindings[3]
            , (LayoutStateBinding) bindings[4]
            );
        this.friendAddressAddPeopleCl.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone enters every block in executeBindings, since each mask includes it.
                mDirtyFlags = 0x40L;
        }
        // The child is invalidated too, because it is rebound only through executeBindingsOn at
        // the end of this binding's pass.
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
        // A change waiting only in the included binding still makes this binding report pending
        // work.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5, for refresh, is the extra one here; any other id returns false.
        if (4 == variableId) {
            setVm((FriendAddressBookViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((Presenter) variable);
        }
        else if (5 == variableId) {
            setRefresh((LoadingInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable FriendAddressBookViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 reaches the refresh-state, loading and child-vm blocks (masks 0x4a, 0x4c and
            // 0x48).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable Presenter Presenter) {
        // Bit 0x10 is tested by no block: the click reads mPresenter when it happens.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // 0x20 is tested only by the 0x60 block that passes refresh to the state layout.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same owner; LiveData in a binding is observed
        // only while a lifecycle owner is set.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slots match executeBindings, where updateLiveDataRegistration uses 1 for
                // refreshState and 2 for loading; returning true schedules a rebind.
                return onChangeStateLayout((LayoutStateBinding) object, fieldId);
            case 1 :
                return onChangeVmRefreshState((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmLoading((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateLayout(LayoutStateBinding StateLayout, int fieldId) {
        // Any change in the child marks bit 0x1, which no block tests; it only keeps the binding
        // pending until the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshState(MutableLiveData<java.lang.Integer> VmRefreshState, int fieldId) {
        // LiveData changes arrive with fieldId 0, so every refreshState change marks 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapped out under the lock, so changes made during the pass wait for the next one
            // instead of being cleared.
            mDirtyFlags = 0;
        }
        FriendAddressBookViewModel vm = mVm;
        LoadingInterface refresh = mRefresh;
        MutableLiveData<java.lang.Integer> vmRefreshState = null;
        MutableLiveData<java.lang.Integer> vmLoading = null;
        // 0 stands for a missing vm, LiveData or value: safeUnbox turns a null Integer into 0.
        int vmRefreshStateValue = 0;
        int vmLoadingValue = 0;
        int stateLayoutVisibility = 0;

        // 0x4a = vm.refreshState 0x2 | vm 0x8 | full rebind 0x40.
        if ((dirtyFlags & 0x4aL) != 0) {
                if (vm != null) {
                    // read vm.refreshState
                    vmRefreshState = vm.getRefreshState();
                }
                // Called even with a null vmRefreshState, so the LiveData of a replaced vm is no
                // longer observed.
                updateLiveDataRegistration(1, vmRefreshState);
                if (vmRefreshState != null) {
                    // read vm.refreshState.getValue()
                    vmRefreshStateValue = ViewDataBinding.safeUnbox(vmRefreshState.getValue());
                }
        }
        // 0x4c = vm.loading 0x4 | vm 0x8 | full rebind 0x40.
        if ((dirtyFlags & 0x4cL) != 0) {
                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.getLoading();
                }
                // Same re-registration for loading, in slot 2.
                updateLiveDataRegistration(2, vmLoading);
                if (vmLoading != null) {
                    // read vm.loading.getValue()
                    vmLoadingValue = ViewDataBinding.safeUnbox(vmLoading.getValue());
                }
                // the state layout is hidden while vm.loading is 1
                stateLayoutVisibility = vmLoadingValue == 1 ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // Installed once on full rebind; the callback reads mPresenter at the moment of the
            // tap.
            this.friendAddressAddPeopleCl.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // Example: refreshState 2 passes 2 to setRefreshState; with vm null the refresh layout
            // gets 0.
            NormalBindKt.setRefreshState(this.refreshLayout, vmRefreshStateValue);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // Example: loading 1 gives GONE, while 0, 2 or a null value give VISIBLE.
            this.stateLayout.getRoot().setVisibility(stateLayoutVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // 0x60 means refresh changed or a full rebind; a new vm alone does not resend refresh.
            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // 0x48 means a new vm or a full rebind; the child receives null when vm is cleared.
            this.stateLayout.setVm(vm);
        }
        // Runs last so the child binds with the vm and refresh just handed to it in this same
        // pass.
        executeBindingsOn(stateLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // With no presenter the tap is dropped.
        Presenter presenter = mPresenter;
        if (presenter != null) {
            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stateLayout
        flag 1 (0x2L): vm.refreshState
        flag 2 (0x4L): vm.loading
        flag 3 (0x8L): vm
        flag 4 (0x10L): presenter
        flag 5 (0x20L): refresh
        flag 6 (0x40L): null
    flag mapping end*/
}
