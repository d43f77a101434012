/*
 * Keeps the create activity form and vm.mInfo in step both ways. Each executeBindings pass
 * registers observers on the mInfo holder and on the eight fields of the wrapper it holds, then
 * writes all eight texts into their views. The three EditTexts also carry text watchers whose
 * listeners call inverse, which sets the matching field from the typed text. Setting vm or
 * changing any watched field schedules another full pass. Of the flag bits, only 0x2 is read, and
 * it is used to attach the watchers after invalidateAll.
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
import com.pelvavex.redcamp.model.data.ClassTypeEntity;
import com.pelvavex.redcamp.view.activities.viewmodel.CreateActivitiesViewModel;
import com.pelvavex.redcamp.view.activities.viewmodel.CreateActivityWrapper;

/**
 * Binding of the create / edit activity form: the name, place and description inputs both ways to
 * vm.mInfo; the date, times, category and questionnaire shown from it. Any observed field marks the
 * whole form dirty (flag 0x1).
 */
public class CreateActiviesActivityBindingImpl extends CreateActiviesActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 are the views with ids, exposed through the base fields. Slots 8 to 13 are
        // the expression-bound views without ids; mapBindings fills those too, and they become the
        // mboundView fields.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.date_ll, 3);
        sViewsWithIds.put(R.id.start_tv, 4);
        sViewsWithIds.put(R.id.end_tv, 5);
        sViewsWithIds.put(R.id.cate_ll, 6);
        sViewsWithIds.put(R.id.question_ll, 7);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView8;
    @NonNull
    public final TextView mboundView9;
    @NonNull
    public final TextView mboundView10;
    @NonNull
    public final EditText mboundView11;
    @NonNull
    public final EditText mboundView12;
    @NonNull
    public final EditText mboundView13;
    // Inverse Binding Event Handlers
    public InverseBindingListener mboundView11androidTextAttrChanged = () -> inverse(1);
    /**
     * Each listener runs when its EditText's text changes and passes its index to inverse. The
     * values 1, 2 and 3 must match the order in which inverse picks views and fields.
     */
    public InverseBindingListener mboundView12androidTextAttrChanged = () -> inverse(2);
    public InverseBindingListener mboundView13androidTextAttrChanged = () -> inverse(3);

    public CreateActiviesActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public CreateActiviesActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local fields: 0 vm.mInfo, 1..3 its name, location, info, 4..6 date and times,
        // 7 category, 8 report.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (EditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (EditText) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (EditText) bindings[13];
        this.mboundView13.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** Writes the typed text back into field which (1 name, 2 location, 3 info) of vm.mInfo. */
    private void inverse(int which) {
        EditText view = which == 1 ? mboundView11 : which == 2 ? mboundView12 : mboundView13;
        CreateActivitiesViewModel vm = mVm;
        // Reads the wrapper at the moment of typing. With no vm or an empty mInfo, the typed text
        // is dropped.
        CreateActivityWrapper info = vm == null ? null : vm.getMInfo().get();
        // Setting the field fires onFieldChange and a rebind that writes the same text back.
        // TextViewBindingAdapter.setText returns early when the text is unchanged, so the cursor
        // is not reset.
        if (info != null) {
            (which == 1 ? info.name : which == 2 ? info.location : info.info).set(TextViewBindingAdapter.getTextString(view));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings checks 0x2 to attach the text watchers. It reads no other bit,
                // so every pass rewrites all the texts.
                mDirtyFlags = 0x2L;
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
        // 4 is this binding's id for vm; other ids return false and leave the variable unset.
        if (4 == variableId) {
            setVm((CreateActivitiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable CreateActivitiesViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marks the binding dirty and announces property 4 before requesting the rebind, so
            // observers of this binding learn of the new vm before the views refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set reports, so a set on any
        // of the nine registered fields lands here. localFieldId is ignored because every change
        // refreshes the whole form.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a change arriving
        // during this pass sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreateActivitiesViewModel vm = mVm;
        ObservableField<CreateActivityWrapper> vmMInfo = vm == null ? null : vm.getMInfo();
        // Slot 0 watches the holder itself, so replacing the wrapper in mInfo triggers a rebind,
        // which moves the field registrations to the new wrapper.
        updateRegistration(0, vmMInfo);
        CreateActivityWrapper info = vmMInfo == null ? null : vmMInfo.get();
        // With no wrapper, the array holds eight nulls: slots 1 to 8 are unregistered and every
        // view's text is set to null.
        ObservableField<?>[] fields = info == null ? new ObservableField<?>[8] : new ObservableField<?>[] {
                info.name, info.location, info.info, info.date, info.startTime, info.endTime, info.category, info.report };
        for (int i = 0; i < fields.length; i++) {
            // Registering the same field again keeps its observer, while a different or null field
            // replaces or removes it.
            updateRegistration(i + 1, fields[i]);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only after-change listeners are attached, with null before and on callbacks. They
            // stay on the views across passes, so they are added only after invalidateAll.
            TextViewBindingAdapter.setTextWatcher(this.mboundView11, null, null, null, mboundView11androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView12, null, null, null, mboundView12androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView13, null, null, null, mboundView13androidTextAttrChanged);
        }
        // name, location and info go to the three EditTexts. date, start and end times, category
        // and report go to the display TextViews.
        TextViewBindingAdapter.setText(this.mboundView11, text(fields[0]));
        TextViewBindingAdapter.setText(this.mboundView12, text(fields[1]));
        TextViewBindingAdapter.setText(this.mboundView13, text(fields[2]));
        TextViewBindingAdapter.setText(this.mboundView8, text(fields[3]));
        TextViewBindingAdapter.setText(this.startTv, text(fields[4]));
        TextViewBindingAdapter.setText(this.endTv, text(fields[5]));
        TextViewBindingAdapter.setText(this.mboundView9, text(fields[6]));
        TextViewBindingAdapter.setText(this.mboundView10, text(fields[7]));
    }

    private static String text(ObservableField<?> field) {
        Object value = field == null ? null : field.get();
        // A ClassTypeEntity shows its title. Any other value must be a String or null, or the cast
        // throws ClassCastException.
        return value instanceof ClassTypeEntity ? ((ClassTypeEntity) value).getTitle() : (String) value;
    }
    // dirty flag bits: 0x1 vm or a field of the form, 0x2 invalidateAll
    public long mDirtyFlags = 0xffffffffffffffffL;
}
