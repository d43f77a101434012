/*
 * Connects the chat panel layout to its binding object. A static table maps five view ids to array
 * slots 1 to 5, the root sits in slot 0, and the constructor pulls the views out of that array and
 * hands them to the base class. The vm variable can be set through setVariable or setVm but feeds
 * no view, so a rebind does nothing except clear mDirtyFlags.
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
import com.pelvavex.redcamp.view.live.viewmodel.ChatViewModel;

/**
 * Binding of the live chat panel: no expressions, the fragment drives its views itself.
 */
public class ChatFragmentBindingImpl extends ChatFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views, which no expression binds, are found by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_context_listview, 1);
        sViewsWithIds.put(R.id.chat_expression, 2);
        sViewsWithIds.put(R.id.chat_edittext, 3);
        sViewsWithIds.put(R.id.chat_sendmsg, 4);
        sViewsWithIds.put(R.id.chat_grid_view, 5);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ChatFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 6 entries: the root plus one
        // per slot in sViewsWithIds. The slot numbers in that table must match the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ChatFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing observable is watched. The views go in the base
        // constructor's parameter order, so the slots are read as 1, 3, 2, 5, 4, and each cast
        // matches the id stored for that slot above.
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[1]
            , (com.pelvavex.redcamp.view.widget.chat.view.ChatEditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.GridView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 is the root itself. Its binding tag is cleared once it has been mapped, and
        // setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The flag is set under the lock, but the rebind is requested outside it.
        // hasPendingBindings reports true until executeBindings zeroes the flags.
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
        // 4 is the id this binding uses for vm. Any other id returns false, so the caller learns
        // that the variable is not part of this layout.
        if (4 == variableId) {
            setVm((ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ChatViewModel Vm) {
        // No view reads vm, so this only stores it.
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
    // dirty flag bits: 0x1 vm, 0x2 invalidateAll
    public long mDirtyFlags = 0xffffffffffffffffL;
}
