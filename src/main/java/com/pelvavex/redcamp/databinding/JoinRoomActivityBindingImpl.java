/*
 * Binds the join screen's EditText both ways to vm.content. Forward: executeBindings reads
 * vm.content, registers it in observed slot 0 so that each set on it marks bit 0x1 through
 * onFieldChange, and pushes its value into the field. Backward: a text watcher, installed only on
 * the full pass, calls the inverse listener, which copies the typed text into vm.content.
 * Replacing vm (bit 0x2) moves the slot 0 registration to the new vm's field.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.room.viewmodel.JoinRoomViewModel;

/**
 * Binds the meeting ID input both ways to vm.content, which the screen reads when the join button is
 * tapped.
 */
public class JoinRoomActivityBindingImpl extends JoinRoomActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // join_btn has no binding tag, so its id maps it to slot 2; slots 0 and 1 come from tags.
        sViewsWithIds.put(R.id.join_btn, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final EditText mboundView1;
    // Inverse Binding Event Handlers
    public InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.content: writes the typed meeting ID back into the field
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // mVm is read on each change, so a later setVm is honoured without reinstalling the
            // watcher.
            JoinRoomViewModel vm = mVm;
            // With no vm, or no content field, the typed text is not stored anywhere.
            if (vm != null) {
                ObservableField<String> vmContent = vm.getContent();
                if (vmContent != null) {
                    vmContent.set(callbackArg_0);
                }
            }
        }
    };

    public JoinRoomActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the EditText and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public JoinRoomActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: vm.content, registered in slot 0.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // By this point the field initialiser has created the inverse listener, so the first pass
        // can install it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because the mask 0x7 includes it, so the first pass both
                // reads vm.content and installs the watcher.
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
        // This id must match the value setVm passes to notifyPropertyChanged.
        if (4 == variableId) {
            setVm((JoinRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable JoinRoomViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read vm.content and re-register slot 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmContent((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmContent(ObservableField<java.lang.String> VmContent, int fieldId) {
        // ObservableField.set reports id 0 (the whole value), so only that id dirties the text;
        // other ids are ignored.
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
        synchronized(this) {
            // Snapshot and reset under the lock, so bits set during the pass go to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JoinRoomViewModel vm = mVm;
        ObservableField<java.lang.String> vmContent = null;
        java.lang.String vmContentGet = null;

        // 0x7 = vm.content 0x1 | vm 0x2 | full rebind 0x4.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.content
                    vmContent = vm.getContent();
                }
                // Registering null drops slot 0, so after setVm(a) and then setVm(b), only b's
                // content marks this binding dirty.
                updateRegistration(0, vmContent);
                // A null vm or content leaves vmContentGet null, which blanks the field.
                if (vmContent != null) {
                    // read vm.content.get()
                    vmContentGet = vmContent.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // setText returns early when the text already matches, so the watcher's write-back
            // does not loop.
            TextViewBindingAdapter.setText(this.mboundView1, vmContentGet);
        }
        // Installed once: the listener reads mVm live, so it does not need reinstalling when vm
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.content
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
