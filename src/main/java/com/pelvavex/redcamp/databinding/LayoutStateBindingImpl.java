/*
 * Turns the page's loading code into which of three state views is visible, and wires the retry
 * tap. The setters for vm, refresh and loadingColor each store the value, set their own dirty bit
 * and request a rebind. vm's LiveData is watched through local field 0, and its changes come back
 * through onFieldChange. executeBindings takes and clears the flags under the lock, then redoes
 * only the parts whose bits are set, so several changes before a frame collapse into one pass. The
 * click listener is created once in the constructor and attached only on a full rebind.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.pelvavex.redcamp.BR;
import com.pelvavex.redcamp.generated.callback.OnClickListener;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.helper.utils.DataBindingUtil;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

/**
 * Binds the page state: the progress bar while vm.loading is 0 (or unknown), the failed text for
 * -1, whose tap calls refresh.onRefresh(), and the empty text for -2. The including layout hides
 * the whole state layout while vm.loading is 1.
 */
public class LayoutStateBindingImpl extends LayoutStateBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the three state views are tagged binding_1 to binding_3.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback160;

    public LayoutStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and the three tagged state views, in the order the next
        // constructor's casts expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: vm.loading, registered in slot 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ProgressBar) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The state views' tags are cleared once mapped, as the root's is.
        this.stateEmptyTv.setTag(null);
        this.stateErrorTv.setTag(null);
        this.stateLoadingPb.setTag(null);
        setRootTag(root);
        // listeners
        mCallback160 = new OnClickListener(this, 1);
        // Runs last, after the views and mCallback160 exist, because the queued full rebind both
        // sets the visibilities and attaches the callback to the error text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dirty bits: 0x1 vm.loading changed, 0x2 vm, 0x4 refresh, 0x8 loadingColor,
                // 0x10 rebind everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or LiveData change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 4, 5 and 6 are the same ids the vm, refresh and loadingColor setters pass to
        // notifyPropertyChanged. Any other id returns false, so the caller knows this binding did
        // not take it.
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((BaseViewModel) variable);
        }
        else if (5 == variableId) {
            setRefresh((LoadingInterface) variable);
        }
        else if (6 == variableId) {
            setLoadingColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable BaseViewModel Vm) {
        // The field is written before the bit is set, and executeBindings reads mVm after taking
        // the flags, so the pass triggered here sees the new model.
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 falls inside the 0x13 mask, so a new vm makes the next pass re-read loading and
            // re-register the observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable LoadingInterface Refresh) {
        // Bit 0x4 is tested by no block: the listener reads mRefresh when tapped.
        this.mRefresh = Refresh;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setLoadingColor(int LoadingColor) {
        this.mLoadingColor = LoadingColor;
        synchronized(this) {
            // 0x8 lies only in the 0x18 mask, so a colour change repaints the background without
            // recomputing visibilities.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, vm.loading; any other slot id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoading((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoading(MutableLiveData<java.lang.Integer> VmLoading, int fieldId) {
        // A LiveData change arrives as BR._all.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only bit 0x1 is set here. Returning true is what makes the binding schedule
                    // the rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setter running during this pass
        // sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel vm = mVm;
        MutableLiveData<java.lang.Integer> vmLoading = null;
        java.lang.Integer vmLoadingGetValue = null;
        // These stay at their zero defaults unless the 0x13 branch runs, and they are applied only
        // under the same 0x13 test.
        int loadingVisibility = 0;
        int errorVisibility = 0;
        int emptyVisibility = 0;
        // Read once, so the whole pass uses a single colour even if the setter runs meanwhile.
        int loadingColor = mLoadingColor;

        // 0x13 covers vm.loading (0x1), vm (0x2) or full invalidation (0x10).
        if ((dirtyFlags & 0x13L) != 0) {

                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.getLoading();
                }
                // Registers vm.loading in slot 0 and replaces any earlier registration; with a
                // null vm it passes null, and the old model's LiveData is no longer watched.
                // LiveData changes reach onFieldChange only while the binding has a lifecycle
                // owner.
                updateLiveDataRegistration(0, vmLoading);


                if (vmLoading != null) {
                    // read vm.loading.getValue()
                    vmLoadingGetValue = vmLoading.getValue();
                }
                // A null vm or value counts as 0, loading.
                int vmLoadingInt = ViewDataBinding.safeUnbox(vmLoadingGetValue);

                // Example: a value of -1 gives loading GONE, error VISIBLE and empty GONE; 1, or
                // any other code such as 3, leaves all three GONE.
                loadingVisibility = ((vmLoadingInt) == (0)) ? (View.VISIBLE) : (View.GONE);
                errorVisibility = ((vmLoadingInt) == (-1)) ? (View.VISIBLE) : (View.GONE);
                emptyVisibility = ((vmLoadingInt) == (-2)) ? (View.VISIBLE) : (View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Runs for a colour change (0x8) or a full rebind (0x10), and applies loadingColor to
            // the root FrameLayout through the app's own DataBindingUtil, not the library class of
            // that name.
            DataBindingUtil.setLoadingBackgroundColor(this.mboundView0, loadingColor);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.stateEmptyTv.setVisibility(emptyVisibility);
            this.stateErrorTv.setVisibility(errorVisibility);
            this.stateLoadingPb.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the full-rebind bit attaches the listener, so this runs on the first pass and
            // again after each invalidateAll.
            this.stateErrorTv.setOnClickListener(mCallback160);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The refresh is read at tap time; with none set the tap is dropped.
        LoadingInterface refresh = mRefresh;
        // sourceId is not checked, because mCallback160, created with id 1, is the only click
        // source.
        if (refresh != null) {
            refresh.onRefresh();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
