/*
 * Binds the question list screen by mapping seven views, including an included layout_state
 * binding. It observes vm.refreshState and vm.loading as LiveData and pushes their values into the
 * refresh layout and the state layout. Setters and LiveData callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings then tests masks of those bits to decide which reads and
 * view writes to repeat. The included binding is handled as part of this one: invalidation,
 * pending checks, the lifecycle owner and the final executeBindingsOn all reach it, and it
 * receives vm and refresh as variables.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.binds.NormalBindKt;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.wenda.viewmodel.MyWenDaListViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the question list: the refresh layout follows vm.refreshState, and the included state
 * layout gets vm and refresh and hides while vm.loading is 1.
 */
public class MyWenDaListActivityBindingImpl extends MyWenDaListActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the container of the include, 2 the refresh layout, 3 the included
        // layout_state binding; 4 to 6 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
            new String[] {"layout_state"},
            new int[] {3},
            new int[] {R.layout.layout_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout mboundView1;

    public MyWenDaListActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is both the size given to sIncludes and the length of the array mapBindings returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MyWenDaListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 the state layout, 1 vm.refreshState, 2 vm.loading.
        super(bindingComponent, root, 3
            , (MaterialHeader) bindings[5]
            , (RecyclerView) bindings[6]
            , (SmartRefreshLayout) bindings[2]
            , (LayoutStateBinding) bindings[3]
            , (CommonTitleBar) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // refreshLayout is written by executeBindings, so its tag is reset along with the two root
        // views. The id-found views keep theirs.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so a full rebind here also rebinds the state
        // layout.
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
        // Pending work in the state layout counts as pending here, even when mDirtyFlags is 0.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 goes to setVm and 5 to setRefresh; any other id returns false.
        if (4 == variableId) {
            setVm((MyWenDaListViewModel) variable);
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
    public void setVm(@Nullable MyWenDaListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 re-runs both LiveData reads and re-sends vm to the state layout, because a new
            // vm can mean different LiveData objects to observe.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable LoadingInterface Refresh) {
        this.mRefresh = Refresh;
        synchronized(this) {
            // 0x10 only re-sends refresh to the state layout, through mask 0x30.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The state layout gets the same owner, so any LiveData it observes follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 and 2 are the ones executeBindings registers through updateLiveDataRegistration.
        // Returning true reports a change that needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStateLayout((LayoutStateBinding) object, fieldId);
            case 1 :
                return onChangeVmRefreshState((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmLoading((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateLayout(LayoutStateBinding StateLayout, int fieldId) {
        // Only fieldId 0 sets a flag; any other id leaves mDirtyFlags unchanged and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshState(MutableLiveData<java.lang.Integer> VmRefreshState, int fieldId) {
        // Same rule as onChangeStateLayout, for bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        // Same rule, for bit 0x4.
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
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so every write in this pass uses the same vm and
        // refresh.
        MyWenDaListViewModel vm = mVm;
        LoadingInterface refresh = mRefresh;
        MutableLiveData<java.lang.Integer> vmRefreshState = null;
        MutableLiveData<java.lang.Integer> vmLoading = null;
        // These defaults apply when vm or its LiveData is null: both values stay 0, and
        // stateLayoutVisibility 0 is View.VISIBLE.
        int vmRefreshStateValue = 0;
        int vmLoadingValue = 0;
        int stateLayoutVisibility = 0;

        // 0x2a = vm.refreshState 0x2 | vm 0x8 | full rebind 0x20.
        if ((dirtyFlags & 0x2aL) != 0) {
                if (vm != null) {
                    // read vm.refreshState
                    vmRefreshState = vm.getRefreshState();
                }
                // Called even when vmRefreshState is null, so slot 1 always tracks the current
                // vm's LiveData.
                updateLiveDataRegistration(1, vmRefreshState);
                // A LiveData with no value yet yields 0 through safeUnbox.
                if (vmRefreshState != null) {
                    // read vm.refreshState.getValue()
                    vmRefreshStateValue = ViewDataBinding.safeUnbox(vmRefreshState.getValue());
                }
        }
        // 0x2c = vm.loading 0x4 | vm 0x8 | full rebind 0x20.
        if ((dirtyFlags & 0x2cL) != 0) {
                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.getLoading();
                }
                // Same registration, for slot 2 and vm.loading.
                updateLiveDataRegistration(2, vmLoading);
                if (vmLoading != null) {
                    // read vm.loading.getValue()
                    vmLoadingValue = ViewDataBinding.safeUnbox(vmLoading.getValue());
                }
                // the state layout is hidden while vm.loading is 1
                stateLayoutVisibility = vmLoadingValue == 1 ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x2aL) != 0) {
            // Receives 0 when vm or its refreshState is null.
            NormalBindKt.setRefreshState(this.refreshLayout, vmRefreshStateValue);
        }
        // Example: vm.loading posts 1, onChangeVmLoading sets 0x4, and only the 0x2c blocks run.
        // vmLoadingValue is 1, so the state layout root becomes GONE, while the refresh layout is
        // left as it was.
        if ((dirtyFlags & 0x2cL) != 0) {
            this.stateLayout.getRoot().setVisibility(stateLayoutVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Sends refresh to the state layout when setRefresh set 0x10 or on a full rebind.
            this.stateLayout.setRefresh(refresh);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // 0x28 means a new vm or a full rebind; the state layout gets the same vm this pass
            // read from.
            this.stateLayout.setVm(vm);
        }
        // Runs last, after the variables above are set on the state layout, so its pending
        // bindings see the new vm and refresh in the same pass. A pass caused only by 0x1 matches
        // none of the masks and does just this call.
        executeBindingsOn(stateLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stateLayout
        flag 1 (0x2L): vm.refreshState
        flag 2 (0x4L): vm.loading
        flag 3 (0x8L): vm
        flag 4 (0x10L): refresh
        flag 5 (0x20L): null
    flag mapping end*/
}
