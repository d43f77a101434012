/*
 * Maps the chat list layout into a two-slot view array, keeps the root LinearLayout and passes the
 * title bar to the base class, then schedules one binding pass that only resets the dirty flags.
 * setVm, setVariable and the flag methods share mDirtyFlags, guarded by this object's lock. No
 * view is ever updated from vm. invalidateAll is the only step that makes hasPendingBindings true.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.chatmessage.viewmodel.MyChatListViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

/**
 * Binding of the chat entry. It has no binding expressions: the root and the title bar are mapped,
 * and vm is only stored.
 */
public class MyChatListActivityBindingImpl extends MyChatListActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the mapped array is the view with id chat_message_title_bar. Slot 0 is the
        // root, so the array needs 2 slots.
        sViewsWithIds.put(R.id.chat_message_title_bar, 1);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public MyChatListActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 2 slots, using sViewsWithIds to place the
        // title bar; the second constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public MyChatListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing here is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (CommonTitleBar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones, but this call in the constructor replaces that
                // with 0x2 before any pass. Any nonzero value keeps hasPendingBindings true until
                // executeBindings zeros it.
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
        // 4 is the variable id routed to setVm, and the cast to MyChatListViewModel fails for any
        // other type sent under it. Every other id returns false.
        if (4 == variableId) {
            setVm((MyChatListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MyChatListViewModel Vm) {
        // Only stores the value: executeBindings reads nothing from vm.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
