/*
 * Holds the views of the live-course layout for LiveVideoCourseActivityBinding and keeps the vm
 * without binding anything from it. The constructor maps five view slots from the root and hands
 * four of them to the superclass in a fixed order. It then marks the binding dirty, and
 * executeBindings only clears the flags, because no view depends on vm. setVariable sends variable
 * id 4 to setVm and refuses every other id.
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
import com.pelvavex.redcamp.view.live.viewmodel.LiveVideoCourseViewModel;

/**
 * Binding of the live classroom: no expressions, the screen drives the player and the chat.
 */
public class LiveVideoCourseActivityBindingImpl extends LiveVideoCourseActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views, which no expression binds, are found by id.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; mapBindings uses it to fill slots 1
        // to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fr_container, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.fr_chat, 3);
        sViewsWithIds.put(R.id.chat_empty_loading_layout, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public LiveVideoCourseActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in slot 0 plus the four ids listed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LiveVideoCourseActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in a different order from the slots: empty view from slot
        // 4, chat frame from 3, container from 1, player from 2. Zero observed fields means
        // nothing is registered for onFieldChange to report.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIEmptyView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.aliyun.vodplayerview.widget.AliyunVodPlayerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that the layout put on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding starts dirty, so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones start value with the single
                // full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending; there is no included binding to ask.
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
        // Id 4 is vm. Any other id returns false, so the caller knows this layout does not declare
        // that variable.
        if (4 == variableId) {
            setVm((LiveVideoCourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable LiveVideoCourseViewModel Vm) {
        // No view reads vm, so this only stores it.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the bits under the lock is the whole pass, because no view reads vm.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag bits: 0x1 vm, 0x2 invalidateAll
    public long mDirtyFlags = 0xffffffffffffffffL;
}
