/*
 * Keeps the schedule screen's month text and empty-state text in step with the vm's selectTime and
 * isNotHaveData observables, and routes taps on the today button to the presenter. Setters and
 * observable changes only set dirty bits and queue a rebind. executeBindings then reads the vm,
 * re-registers each observable under its local id and writes just the views whose masks are hit.
 * The click listener is created once in the constructor and attached on the first full pass, and
 * it looks up mPresenter only when a tap arrives.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.generated.callback.OnClickListener;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.schedule.viewmodel.ScheduleShowViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

/**
 * Binds the schedule calendar: the month text follows vm.selectTime, the empty text shows while
 * vm.isNotHaveData, and the today button goes to the presenter.
 */
public class ScheduleShowActivityBindingImpl extends ScheduleShowActivityBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views at indexes 4 to 6 are found by id; indexes 0 to 3 carry binding tags because
        // expressions or the click listener write to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scheduleShowTitleBar, 4);
        sViewsWithIds.put(R.id.scheduleCalendarView, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView3;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public ScheduleShowActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ScheduleShowActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 vm.selectTime, 1 vm.isNotHaveData.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[6]
            , (CalendarView) bindings[5]
            , (TextView) bindings[2]
            , (CommonTitleBar) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // scheduleShowTimeToday is bindings index 2, which carries a binding tag because of its
        // click binding.
        this.scheduleShowTimeToday.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x10 is enough, because every block, including the listener one,
                // tests it.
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
        // Id 4 goes to setVm and id 2 to setPresenter, matching what each setter passes to
        // notifyPropertyChanged.
        if (4 == variableId) {
            setVm((ScheduleShowViewModel) variable);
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
    public void setVm(@Nullable ScheduleShowViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in both value masks, so a new or null vm recomputes both the month text
            // and the empty state.
            mDirtyFlags |= 0x4L;
        }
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
                return onChangeVmSelectTime((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIsNotHaveData((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectTime(ObservableField<java.lang.String> VmSelectTime, int fieldId) {
        // Only field id 0, a change of the whole observable, marks the text dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsNotHaveData(ObservableBoolean VmIsNotHaveData, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so both blocks see the same vm for this pass.
        ScheduleShowViewModel vm = mVm;
        ObservableField<java.lang.String> vmSelectTime = null;
        java.lang.String vmSelectTimeGet = null;
        ObservableBoolean vmIsNotHaveData = null;
        boolean vmIsNotHaveDataGet = false;
        int emptyVisibility = 0;

        // 0x15 = vm.selectTime 0x1 | vm 0x4 | full rebind 0x10.
        if ((dirtyFlags & 0x15L) != 0) {
                if (vm != null) {
                    // read vm.selectTime
                    vmSelectTime = vm.getSelectTime();
                }
                // With a null vm, this removes the listener from the old selectTime, and the month
                // text is then set to null.
                updateRegistration(0, vmSelectTime);
                if (vmSelectTime != null) {
                    // read vm.selectTime.get()
                    vmSelectTimeGet = vmSelectTime.get();
                }
        }
        // 0x16 = vm.isNotHaveData 0x2 | vm 0x4 | full rebind 0x10.
        if ((dirtyFlags & 0x16L) != 0) {
                if (vm != null) {
                    // read vm.isNotHaveData
                    vmIsNotHaveData = vm.isNotHaveData();
                }
                // Moves the listener to the current isNotHaveData object, or drops it when there
                // is none.
                updateRegistration(1, vmIsNotHaveData);
                if (vmIsNotHaveData != null) {
                    // read vm.isNotHaveData.get()
                    vmIsNotHaveDataGet = vmIsNotHaveData.get();
                }
                // with no vm the empty text stays hidden
                emptyVisibility = vmIsNotHaveDataGet ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, vmSelectTimeGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.mboundView3.setVisibility(emptyVisibility);
        }
        // Attached only on a full pass; setPresenter does not reattach it because the callback
        // reads mPresenter itself.
        if ((dirtyFlags & 0x10L) != 0) {
            this.scheduleShowTimeToday.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // With no presenter the tap is dropped.
        Presenter presenter = mPresenter;
        // sourceId is ignored because this binding has only one callback.
        if (presenter != null) {
            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selectTime
        flag 1 (0x2L): vm.isNotHaveData
        flag 2 (0x4L): vm
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
    flag mapping end*/
}
