/*
 * Wires up the organisation overview layout. mapBindings fills a 20-slot array from the id table,
 * and the constructor hands slots 1 to 19 to the parent's view fields while keeping the root
 * itself. No field is observed and no expression is bound, so the dirty-flag cycle only sets and
 * clears a single flag. setVm and setPresenter mark nothing dirty and request no rebind.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

/**
 * Binding of R.layout.dang_organization_show_activity, the organisation overview: its views are only
 * looked up by id (the screen fills them); vm and presenter are only stored.
 */
public class DangOrganizationShowActivityBindingImpl extends DangOrganizationShowActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts to map.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array; slot 0 is the root and is not listed.
        // The Tongji group takes slots 4 to 9 and the Xueli group slots 10 to 15, while the Huoyue
        // group takes 16 to 19 with only three rows.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.dangOrganInfoTitle, 2);
        sViewsWithIds.put(R.id.dangOrganInfoContent, 3);
        sViewsWithIds.put(R.id.dangyuanTongjiTipTv, 4);
        sViewsWithIds.put(R.id.dangyuanTongjiL1, 5);
        sViewsWithIds.put(R.id.dangyuanTongjiL2, 6);
        sViewsWithIds.put(R.id.dangyuanTongjiL3, 7);
        sViewsWithIds.put(R.id.dangyuanTongjiL4, 8);
        sViewsWithIds.put(R.id.dangyuanTongjiL5, 9);
        sViewsWithIds.put(R.id.dangyuanXueliTipTv, 10);
        sViewsWithIds.put(R.id.dangyuanXueliL1, 11);
        sViewsWithIds.put(R.id.dangyuanXueliL2, 12);
        sViewsWithIds.put(R.id.dangyuanXueliL3, 13);
        sViewsWithIds.put(R.id.dangyuanXueliL4, 14);
        sViewsWithIds.put(R.id.dangyuanXueliL5, 15);
        sViewsWithIds.put(R.id.dangyuanHuoyueTipTv, 16);
        sViewsWithIds.put(R.id.dangyuanHuoyueL1, 17);
        sViewsWithIds.put(R.id.dangyuanHuoyueL2, 18);
        sViewsWithIds.put(R.id.dangyuanHuoyueL3, 19);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DangOrganizationShowActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one more than 19, the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public DangOrganizationShowActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent in its parameter order, not slot order. Slot 3,
        // dangOrganInfoContent, comes first, and the title bar in slot 1 comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once it is held in mboundView0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it just marks a pass as pending so that hasPendingBindings
                // reports true.
                mDirtyFlags = 0x1L;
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
        // Ids 4 and 2 are the same vm and presenter ids that CreateScheduleActivityBindingImpl
        // uses.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.organization.viewmodel.DangOrganizationShowViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.organization.viewmodel.DangOrganizationShowViewModel Vm) {
        // No dirty bit, notifyPropertyChanged or rebind follows, so observers of property 4 are
        // not told of the change.
        this.mVm = Vm;
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no change can arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The pass only clears the flag.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
