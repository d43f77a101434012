/*
 * Keeps the mini play screen's two text views in step with the course held in the view model's
 * observable field. setVm, or a change of that field, sets a dirty bit and requests a rebind.
 * executeBindings later reads the bits, re-reads title and teacher, and writes both texts. The
 * constructor maps six view slots, hands the three id-only views to the parent, and ends with
 * invalidateAll so the first pass always writes the texts. mDirtyFlags is shared between the
 * setters and executeBindings and is touched only under the object lock.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of R.layout.mini_play_activity: the title and teacher texts follow vm.mInfo. Dirty bits:
 * 0x1 vm.mInfo, 0x2 vm, 0x4 full invalidation.
 */
public class MiniPlayActivityBindingImpl extends MiniPlayActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // slots 0-2 by tag, 3-5 by id only
        sIncludes = null;
        // Each id maps to the index of the slot that mapBindings fills for it. The super call
        // below reads slots 3, 4 and 5 at exactly these positions, so changing an index here must
        // be matched there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.title_bar, 3);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.fr_container, 4);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.video_view, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public MiniPlayActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the slot count: three tagged views plus the three id views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MiniPlayActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: 0 vm.mInfo.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[3]
            , (com.aliyun.vodplayerview.widget.AliyunVodPlayerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag that mapBindings used to find this view keeps the view from being
        // matched again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4, so the first executeBindings writes both
        // texts even before any vm is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than vm comes back as not set, which tells the caller this layout has no
        // such variable.
        if (com.pelvavex.redcamp.BR.vm == variableId) {
            setVm((com.pelvavex.redcamp.view.mini.viewmodel.MiniPlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.mini.viewmodel.MiniPlayViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR-ing keeps bits that are already pending. For example, 0x1 followed by setVm gives
            // 0x3, and both are handled in one pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.pelvavex.redcamp.BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (the mInfo field) with field id 0, a change of the whole value, is
        // tracked. Returning true tells the base class to rebind.
        if (localFieldId == 0 && fieldId == 0) {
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
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.mini.viewmodel.MiniPlayViewModel vm = mVm;
        androidx.databinding.ObservableField<com.pelvavex.redcamp.model.data.RedCourseEntity> vmMInfo = null;
        com.pelvavex.redcamp.model.data.RedCourseEntity vmMInfoGet = null;
        java.lang.String vmMInfoTitle = null;
        java.lang.String vmMInfoTeacher = null;

        // 0x7 covers all three bits, so any change re-reads the whole chain from vm down to the
        // strings.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.mInfo
                    vmMInfo = vm.getMInfo();
                }
                // Registers local field 0 again on every pass, so replacing vm or its mInfo moves
                // the observer to the new field. A null here drops the old observer.
                updateRegistration(0, vmMInfo);

                if (vmMInfo != null) {
                    // read vm.mInfo.get()
                    vmMInfoGet = vmMInfo.get();
                }
                // With a null vm, field or course, both strings stay null and null is written to
                // both texts.
                if (vmMInfoGet != null) {
                    // read vm.mInfo.get().title, .teacher
                    vmMInfoTitle = vmMInfoGet.getTitle();
                    vmMInfoTeacher = vmMInfoGet.getTeacher();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmMInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmMInfoTeacher);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mInfo
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
