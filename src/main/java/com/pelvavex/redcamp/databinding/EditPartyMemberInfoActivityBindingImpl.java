/*
 * Connects the seven rows of the member edit layout to one click path. The constructor maps
 * sixteen views, builds seven listeners numbered 1 to 7, and schedules a full bind.
 * executeBindings attaches those listeners only when the full-rebind bit 0x2 is set, which happens
 * on the first pass and after invalidateAll; a presenter change alone sets only 0x1 and
 * re-attaches nothing. Each tap then reaches _internalCallbackOnClick, which reads whatever
 * presenter is current at that moment. The vm is only stored, and mDirtyFlags, guarded by
 * synchronizing on this, is the one piece of state that the setters and executeBindings share.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

/**
 * Binding of R.layout.edit_party_member_info_activity, the administrator's edit of a member: each
 * row goes to presenter.onClick (a picker); the screen writes the picked values into the rows' texts.
 */
public class EditPartyMemberInfoActivityBindingImpl extends EditPartyMemberInfoActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 8 to 15 for views that have an id but no expression, so that
     * mapBindings can place the title bar and the seven value texts; the rows in slots 1 to 7 are
     * found by tag instead.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_party_member_title, 8);
        sViewsWithIds.put(R.id.edit_party_member_time_tv, 9);
        sViewsWithIds.put(R.id.edit_party_member_xz_tv, 10);
        sViewsWithIds.put(R.id.edit_party_member_zzmm_tv, 11);
        sViewsWithIds.put(R.id.edit_party_member_zzgx_tv, 12);
        sViewsWithIds.put(R.id.edit_party_member_zzmc_tv, 13);
        sViewsWithIds.put(R.id.edit_party_member_job_tv, 14);
        sViewsWithIds.put(R.id.edit_party_member_job_status_tv, 15);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    /**
     * Asks mapBindings for 16 slots: 0 is the root, 1 to 7 are the clickable rows, and 8 to 15 are
     * the id-mapped views from sViewsWithIds. The filled array then goes to the other constructor.
     */
    public EditPartyMemberInfoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed up means there are no observable fields to watch. The casts hand each slot to
     * the matching field of the base class, so a slot number changed in sViewsWithIds must change
     * here too.
     */
    public EditPartyMemberInfoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tags that mapBindings used to locate the root and the seven rows.
        this.mboundView0.setTag(null);
        this.editPartyMemberJobLl.setTag(null);
        this.editPartyMemberJobStatusLl.setTag(null);
        this.editPartyMemberTimeLl.setTag(null);
        this.editPartyMemberXzLl.setTag(null);
        this.editPartyMemberZzgxLl.setTag(null);
        this.editPartyMemberZzmcLl.setTag(null);
        this.editPartyMemberZzmmLl.setTag(null);
        // Links root to this binding, so DataBindingUtil.getBinding on the root can return it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Source ids run 1 to 7 in the order executeBindings attaches the listeners: time, xz,
        // zzmm, zzgx, zzmc, job, job status. _internalCallbackOnClick receives the id but does not
        // use it.
        mCallback2 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 7);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 rather than ORing it in; 0x2 is the one bit executeBindings
     * tests. The all-ones value from the field initializer lasts only until the constructor
     * reaches this call.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true for any set bit, including a 0x1 left by setPresenter before its rebind runs,
     * even though that bit changes no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 4 goes to setVm and id 2 to setPresenter. Any other id returns false, so the caller can
     * tell that the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.audit.viewmodel.EditPartyMemberInfoViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the view model: no flag is set and no rebind is requested, and no binding in
     * this class reads mVm.
     */
    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.audit.viewmodel.EditPartyMemberInfoViewModel Vm) {
        this.mVm = Vm;
    }
    /**
     * Example: a new presenter sets bit 0x1 and requests a rebind; executeBindings then finds 0x1
     * but not 0x2 and touches no view, and the next tap picks up the new presenter through
     * mPresenter.
     */
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Always false, because with a local field count of 0 no observable is registered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so a setter that runs meanwhile adds its bit to a
     * fresh value and gets its own rebind instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the listeners read mPresenter when clicked, so they are set once
        if ((dirtyFlags & 0x2L) != 0) {
            this.editPartyMemberTimeLl.setOnClickListener(mCallback1);
            this.editPartyMemberXzLl.setOnClickListener(mCallback2);
            this.editPartyMemberZzmmLl.setOnClickListener(mCallback3);
            this.editPartyMemberZzgxLl.setOnClickListener(mCallback4);
            this.editPartyMemberZzmcLl.setOnClickListener(mCallback5);
            this.editPartyMemberJobLl.setOnClickListener(mCallback6);
            this.editPartyMemberJobStatusLl.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // every click goes to presenter.onClick, which tells the views apart by id
        com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
        // A tap before setPresenter, or after the presenter is set to null, does nothing.
        if (presenter != null) {
            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
