/*
 * Gives the promise screen a two-way link between its EditText and vm.getContent().
 * executeBindings copies the field's value into the text, and the inverse listener copies edits
 * back into the field. setVm and changes to the observed field set bits in mDirtyFlags and request
 * a rebind. executeBindings takes and clears those bits under the lock, then applies only the
 * updates they cover. The text listener is attached once, on the full pass that invalidateAll asks
 * for.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

/**
 * Binding of R.layout.my_word_activity: the title bar, whose right text submits, and the promise
 * text, bound both ways to vm.content.
 */
public class MyWordActivityBindingImpl extends MyWordActivityBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts the title bar id in slot 2 of the bindings array; the constructor hands that slot to
     * the base class.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.EditText mboundView1;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the typed text goes back to vm.getContent(); with no vm it is dropped
            java.lang.String mboundView1GetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmContent = vm.getContent();
                if (vmContent != null) {
                    vmContent.set(mboundView1GetText);
                }
            }
        }
    };

    /**
     * Every bit is set until the constructor body runs; invalidateAll then leaves only 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public MyWordActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 is the EditText and 2 is the title bar from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MyWordActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which holds the registration on vm.getContent().
        super(bindingComponent, root, 1
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment rather than an OR, because 0x4 alone already falls inside the 0x7
                // mask that executeBindings tests, so every update runs.
                mDirtyFlags = 0x4L;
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
        // 4 is the vm id, the same one setVm reports through notifyPropertyChanged. Any other id
        // returns false, so the caller can tell the variable does not belong to this layout.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is enough: it lies inside the 0x7 mask, so the next pass reads the new vm's
            // content and moves the registration onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmContent(fieldId);
        }
        return false;
    }
    private boolean onChangeVmContent(int fieldId) {
        // ObservableField reports its changes with BR._all, so only that id marks the text dirty;
        // any other id is ignored and returns false.
        if (fieldId == com.pelvavex.redcamp.BR._all) {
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
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change made during binding
            // sets fresh bits for the following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmContent = null;
        java.lang.String vmContentGet = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                // read vm.getContent()
                vmContent = vm.getContent();
            }
            // Moves the slot 0 observer onto the current field. With no vm it receives null, so
            // the old field stops triggering rebinds.
            updateRegistration(0, vmContent);
            if (vmContent != null) {
                vmContentGet = vmContent.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives null when there is no vm, no field or no value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmContentGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the inverse listener is installed; the three plain text callbacks are null. It
            // runs on the full pass alone because the listener never changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.getContent()
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
