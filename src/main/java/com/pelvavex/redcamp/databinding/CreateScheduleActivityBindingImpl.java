/*
 * Keeps the create-schedule screen in step with a CreateScheduleViewModel. executeBindings reads
 * vm.timeStr and vm.content, puts them into mboundView2 and the EditText mboundView3, and
 * registers both ObservableFields so that onFieldChange can mark them dirty. Setters and field
 * changes only set bits in mDirtyFlags and request a rebind. The next executeBindings takes those
 * bits and runs only the blocks whose masks they hit. Typed text flows back to vm.content through
 * mboundView3androidTextAttrChanged, and taps on createScheduleTimeLl reach
 * _internalCallbackOnClick through mCallback1.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.generated.callback.OnClickListener;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.schedule.viewmodel.CreateScheduleViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

/**
 * Binds the schedule form: the time row shows vm.timeStr and its tap goes to the presenter (which
 * opens the time picker); the content is bound both ways to vm.content.
 */
public class CreateScheduleActivityBindingImpl extends CreateScheduleActivityBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views that have an id but no expression are listed: the title bar goes to slot 4 of
        // the five-slot array, and slots 0 to 3 are the bound views captured in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final EditText mboundView3;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    public InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.content: writes the typed text back into the field
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            CreateScheduleViewModel vm = mVm;
            if (vm != null) {
                ObservableField<String> vmContent = vm.getContent();
                if (vmContent != null) {
                    vmContent.set(callbackArg_0);
                }
            }
        }
    };

    public CreateScheduleActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4, which the other constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CreateScheduleActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 vm.timeStr, 1 vm.content.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[1]
            , (CommonTitleBar) bindings[4]
            );
        // Each captured view has its tag cleared once it is held in a field.
        this.createScheduleTimeLl.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs last because the first pass uses every view field and mCallback1 set above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 alone hits all three masks (0x15, 0x16 and
                // 0x10), so every block runs once.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, since the layout has no includes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is vm and id 2 is presenter; any other id returns false.
        if (4 == variableId) {
            setVm((CreateScheduleViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable CreateScheduleViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding hear about property 4 before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable Presenter Presenter) {
        // Bit 0x8 is tested by no block: the click reads mPresenter when it happens.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field ids follow the updateRegistration calls in executeBindings: 0 for
                // timeStr, 1 for content.
                return onChangeVmTimeStr((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmContent((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTimeStr(ObservableField<java.lang.String> VmTimeStr, int fieldId) {
        // fieldId 0 is what ObservableField.set reports for a whole-value change, so bit 0x1
        // reruns only the timeStr blocks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContent(ObservableField<java.lang.String> VmContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are swapped out under the lock, so a change made while this pass runs is
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreateScheduleViewModel vm = mVm;
        ObservableField<java.lang.String> vmTimeStr = null;
        java.lang.String vmTimeStrGet = null;
        ObservableField<java.lang.String> vmContent = null;
        java.lang.String vmContentGet = null;

        // 0x15 = vm.timeStr 0x1 | vm 0x4 | full rebind 0x10.
        if ((dirtyFlags & 0x15L) != 0) {
                if (vm != null) {
                    // read vm.timeStr
                    vmTimeStr = vm.getTimeStr();
                }
                // Registration moves to the current field even when it is null. For example,
                // setVm(null) sets 0x4, this block runs with vmTimeStr null, the old field stops
                // being observed, and mboundView2 gets null text.
                updateRegistration(0, vmTimeStr);
                if (vmTimeStr != null) {
                    // read vm.timeStr.get()
                    vmTimeStrGet = vmTimeStr.get();
                }
        }
        // 0x16 = vm.content 0x2 | vm 0x4 | full rebind 0x10.
        if ((dirtyFlags & 0x16L) != 0) {
                if (vm != null) {
                    // read vm.content
                    vmContent = vm.getContent();
                }
                updateRegistration(1, vmContent);
                if (vmContent != null) {
                    // read vm.content.get()
                    vmContentGet = vmContent.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners do not depend on vm, so they are attached only on a full rebind.
            this.createScheduleTimeLl.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Example: vm.timeStr.set gives bit 0x1. Because 0x1 & 0x15 is nonzero, the time text
            // is reset, while 0x1 & 0x16 is 0, so the content is left alone.
            TextViewBindingAdapter.setText(this.mboundView2, vmTimeStrGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // TextViewBindingAdapter.setText skips text equal to what is shown. Rebinding the
            // string that the watcher just wrote into vm.content therefore does not loop.
            TextViewBindingAdapter.setText(this.mboundView3, vmContentGet);
        }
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
        flag 0 (0x1L): vm.timeStr
        flag 1 (0x2L): vm.content
        flag 2 (0x4L): vm
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
    flag mapping end*/
}
