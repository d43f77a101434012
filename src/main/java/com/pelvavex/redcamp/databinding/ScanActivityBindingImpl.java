/*
 * Keeps the scanner screen in step with three ObservableBoolean fields of the vm. When one of them
 * or the vm changes, a dirty bit is set and a rebind is queued; executeBindings later recomputes
 * only the views whose mask includes that bit. Each observed field is re-registered under a fixed
 * local id on every pass, so swapping the vm or a field object moves the listener to the new
 * object. Bit 0x10 forces every block and is set by invalidateAll, which the constructor calls
 * once so the first pass fills all views.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvavex.mini.scanbar.zbar.ZBarView;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.scan.viewmodel.ScanViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

/**
 * Binds the scanner: the flash button shows while vm.flashVisibleState and reads "tap to close"
 * while vm.flashState; the computer-login tip shows while vm.mPcTipVisible. The screen handles the
 * taps.
 */
public class ScanActivityBindingImpl extends ScanActivityBinding  {

    /**
     * sIncludes is null because the layout has no included bindings; sViewsWithIds lists the views
     * found by id rather than by binding tag.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes 3 to 6 belong to views found only by id. Indexes 0 to 2 are the root, flashTV
        // and the tip container, which carry binding tags because expressions write to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.mZBarView, 4);
        sViewsWithIds.put(R.id.linkTV, 5);
        sViewsWithIds.put(R.id.copyTv, 6);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView2;

    public ScanActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexes 0 to 6, filled by walking the inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ScanActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 vm.flashState, 1 vm.flashVisibleState, 2 vm.mPcTipVisible.
        super(bindingComponent, root, 3
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (ZBarView) bindings[4]
            , (CommonTitleBar) bindings[3]
            );
        // Each view with expressions loses its binding tag once mapped.
        this.flashTV.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing: 0x10 alone already selects every block below.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the one setVm announces with notifyPropertyChanged; any other id returns false,
        // so a caller can tell the variable is not in this layout.
        if (4 == variableId) {
            setVm((ScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ScanViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so a new vm, even null, recomputes every view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings, and the object
        // is that registered observable.
        switch (localFieldId) {
            case 0 :
                return onChangeVmFlashState((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmFlashVisibleState((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmMPcTipVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFlashState(ObservableBoolean VmFlashState, int fieldId) {
        // Field id 0 means the whole observable changed, which is what ObservableBoolean.set
        // reports; returning true makes the base class queue a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFlashVisibleState(ObservableBoolean VmFlashVisibleState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMPcTipVisible(ObservableBoolean VmMPcTipVisible, int fieldId) {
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
        // Flags are copied and zeroed under the lock, so a change arriving while views are written
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScanViewModel vm = mVm;
        ObservableBoolean vmFlashState = null;
        boolean vmFlashStateGet = false;
        ObservableBoolean vmFlashVisibleState = null;
        boolean vmFlashVisibleStateGet = false;
        ObservableBoolean vmMPcTipVisible = null;
        boolean vmMPcTipVisibleGet = false;
        java.lang.String flashText = null;
        int flashVisibility = 0;
        int pcTipVisibility = 0;

        // 0x19 = vm.flashState 0x1 | vm 0x8 | full rebind 0x10.
        if ((dirtyFlags & 0x19L) != 0) {
                if (vm != null) {
                    // read vm.flashState
                    vmFlashState = vm.getFlashState();
                }
                // Registering null when there is no vm drops the listener on the previous
                // flashState.
                updateRegistration(0, vmFlashState);
                if (vmFlashState != null) {
                    // read vm.flashState.get()
                    vmFlashStateGet = vmFlashState.get();
                }
                // A missing vm or field leaves vmFlashStateGet false and shows the open text.
                flashText = vmFlashStateGet
                        ? flashTV.getResources().getString(R.string.scan_flash_close)
                        : flashTV.getResources().getString(R.string.scan_flash_open);
        }
        // 0x1a = vm.flashVisibleState 0x2 | vm 0x8 | full rebind 0x10.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (vm != null) {
                    // read vm.flashVisibleState
                    vmFlashVisibleState = vm.getFlashVisibleState();
                }
                updateRegistration(1, vmFlashVisibleState);
                if (vmFlashVisibleState != null) {
                    // read vm.flashVisibleState.get()
                    vmFlashVisibleStateGet = vmFlashVisibleState.get();
                }
                flashVisibility = vmFlashVisibleStateGet ? View.VISIBLE : View.GONE;
        }
        // 0x1c = vm.mPcTipVisible 0x4 | vm 0x8 | full rebind 0x10.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (vm != null) {
                    // read vm.mPcTipVisible
                    vmMPcTipVisible = vm.getMPcTipVisible();
                }
                updateRegistration(2, vmMPcTipVisible);
                if (vmMPcTipVisible != null) {
                    // read vm.mPcTipVisible.get()
                    vmMPcTipVisibleGet = vmMPcTipVisible.get();
                }
                // False, or a missing vm, hides the tip.
                pcTipVisibility = vmMPcTipVisibleGet ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // Views are written only after all values are read, and each write uses the same mask
            // as its read block.
            TextViewBindingAdapter.setText(this.flashTV, flashText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.flashTV.setVisibility(flashVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView2.setVisibility(pcTipVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.flashState
        flag 1 (0x2L): vm.flashVisibleState
        flag 2 (0x4L): vm.mPcTipVisible
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
