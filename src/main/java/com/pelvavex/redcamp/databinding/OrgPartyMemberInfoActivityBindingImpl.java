/*
 * Binds one party member record and two show flags from OrgPartyMemberInfoViewModel to the screen,
 * and routes three button clicks to a Presenter. setVm, setPresenter and the change handlers for
 * the three observables OR bits into mDirtyFlags and request a rebind. executeBindings takes those
 * bits, re-registers and re-reads only the observables whose masks are hit, then sets the texts
 * and visibilities. The click listeners are built once in the constructor with source ids 1 to 3
 * and attached on the first full pass. Each of them calls back into _internalCallbackOnClick,
 * which forwards the click to whatever presenter is set at that moment.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

/**
 * Dirty bits: 0x1 vm.info, 0x2 vm.showDelete, 0x4 vm.showDeleteAndOther, 0x8 vm, 0x10 presenter
 * and 0x20 full rebind. Each view group is rebound only when its mask is hit. For example, the
 * text fields use 0x29 = 0x20 | 0x8 | 0x1.
 */
public class OrgPartyMemberInfoActivityBindingImpl extends OrgPartyMemberInfoActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no include tags, so mapBindings gets a null include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar and the sex text view are found by id only, at slots 17 and 18. No
        // expression in this class writes to them.
        sViewsWithIds.put(R.id.party_member_info_title, 17);
        sViewsWithIds.put(R.id.partyMemberInfoSexTv, 18);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Views whose field names carry a number have expressions but no id; the number is their index
     * in the bindings array.
     */
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.LinearLayout mboundView12;
    @NonNull
    public final android.widget.LinearLayout mboundView14;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback156;
    /**
     * Each listener's number maps to one source id: mCallback154 is id 1 for the delete view,
     * mCallback155 is id 2 for partyMemberInfoLikai, and mCallback156 is id 3 for
     * partyMemberInfoZhuanruOther.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback154;
    @Nullable
    public final android.view.View.OnClickListener mCallback155;

    public OrgPartyMemberInfoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the number of view slots (indices 0 through 18) that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public OrgPartyMemberInfoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching the registration ids 0 to 2 used in
        // executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[17]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag the inflated view carried, leaving the tag free for app code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Views passed to the base class that carry expressions lose their tags too. The title bar
        // and the sex view are not cleared here.
        this.partyMemberInfoBirthDayTv.setTag(null);
        this.partyMemberInfoDelete.setTag(null);
        this.partyMemberInfoLikai.setTag(null);
        this.partyMemberInfoRuDangTv.setTag(null);
        this.partyMemberInfoZhuanruOther.setTag(null);
        // The root tag lets bind() later return this same binding for the view.
        setRootTag(root);
        // listeners
        mCallback156 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 3);
        // Passing this as the listener makes each click land in _internalCallbackOnClick with the
        // source id given here.
        mCallback154 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        mCallback155 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        // The first pass must bind every view, including the click listeners that only bit 0x20
        // sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x20 already falls inside every mask that
                // executeBindings tests.
                mDirtyFlags = 0x20L;
        }
        // Schedules the pass instead of running it now. Several changes in a row are then handled
        // by one executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x10 from setPresenter, even though no mask
            // in executeBindings tests it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: vm, 2: presenter
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.organization.viewmodel.OrgPartyMemberInfoViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.view.base.Presenter) variable);
        }
        else {
            // Unknown ids leave the binding unchanged and return false, so callers can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
            // For example, setVariable(2, p) stores p as the presenter and returns true, while
            // setVariable(3, x) returns false.
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.organization.viewmodel.OrgPartyMemberInfoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // A new vm refreshes all three view groups, because 0x8 is part of 0x29, 0x2a and
            // 0x2c.
            mDirtyFlags |= 0x8L;
        }
        // Announces the change of bindable property id 4, the same id that setVariable maps to vm.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x10 is in no rebind mask. The listeners read mPresenter at click time, so a new
            // presenter needs no view update.
            mDirtyFlags |= 0x10L;
        }
        // Announces the change of bindable property id 2, the same id that setVariable maps to
        // presenter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmInfo((androidx.databinding.ObservableField<com.pelvavex.redcamp.model.data.DangYuanListItemEntity>) object, fieldId);
            case 1 :
                return onChangeVmShowDelete((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmShowDeleteAndOther((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmInfo(androidx.databinding.ObservableField<com.pelvavex.redcamp.model.data.DangYuanListItemEntity> VmInfo, int fieldId) {
        // fieldId 0 is the whole-value change an observable reports on set(). Any other id is
        // ignored and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 only hits the 0x29 mask, so a new record rewrites the eleven text views
                    // and leaves the visibilities as they are.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowDelete(androidx.databinding.ObservableBoolean VmShowDelete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 only hits the 0x2a mask, so only the visibility of mboundView12 is
                    // recomputed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowDeleteAndOther(androidx.databinding.ObservableBoolean VmShowDeleteAndOther, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 only hits the 0x2c mask, so only the visibilities of mboundView14 and
                    // partyMemberInfoDelete are recomputed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags under the lock. A change that arrives during this pass then
        // sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each result starts at null, false or 0. A group whose mask is not hit leaves its results
        // unread and writes nothing to its views.
        java.lang.String vmInfoEducationName = null;
        int vmShowDeleteViewVISIBLEViewGONE = 0;
        java.lang.String vmInfoBirthday = null;
        java.lang.String vmInfoStationName = null;
        java.lang.String vmInfoPoliticalStatusName = null;
        int vmShowDeleteAndOtherViewVISIBLEViewGONE = 0;
        int vmShowDeleteAndOtherViewGONEViewVISIBLE = 0;
        java.lang.String vmInfoName = null;
        java.lang.String vmInfoMobile = null;
        java.lang.String vmInfoNationName = null;
        // mVm is read once, so every group in this pass sees the same vm even if setVm runs during
        // the pass.
        com.pelvavex.redcamp.view.organization.viewmodel.OrgPartyMemberInfoViewModel vm = mVm;
        com.pelvavex.redcamp.model.data.DangYuanListItemEntity vmInfoGet = null;
        java.lang.String vmInfoAdministrativeLevelName = null;
        java.lang.String vmInfoOrganizationRelationName = null;
        java.lang.String vmInfoOrgName = null;
        androidx.databinding.ObservableBoolean vmShowDelete = null;
        boolean vmShowDeleteGet = false;
        java.lang.String vmInfoPartyTime = null;
        androidx.databinding.ObservableBoolean vmShowDeleteAndOther = null;
        boolean vmShowDeleteAndOtherGet = false;
        androidx.databinding.ObservableField<com.pelvavex.redcamp.model.data.DangYuanListItemEntity> vmInfo1 = null;

        // 0x2f is the union of the group masks 0x29, 0x2a and 0x2c. A pass set off only by
        // setPresenter (0x10) skips every read.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 = full rebind 0x20 | vm 0x8 | vm.info 0x1.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.info
                        vmInfo1 = vm.getInfo();
                    }
                    // This is called even with null, so the listener on a previous vm's observable
                    // is dropped.
                    updateRegistration(0, vmInfo1);


                    if (vmInfo1 != null) {
                        // read vm.info.get()
                        vmInfoGet = vmInfo1.get();
                    }


                    // With no vm or no record, every text view below is set to null and so shows
                    // nothing.
                    if (vmInfoGet != null) {
                        // read vm.info.get().educationName
                        vmInfoEducationName = vmInfoGet.getEducationName();
                        // read vm.info.get().birthday
                        vmInfoBirthday = vmInfoGet.getBirthday();
                        // read vm.info.get().stationName
                        vmInfoStationName = vmInfoGet.getStationName();
                        // read vm.info.get().politicalStatusName
                        vmInfoPoliticalStatusName = vmInfoGet.getPoliticalStatusName();
                        // read vm.info.get().name
                        vmInfoName = vmInfoGet.getName();
                        // read vm.info.get().mobile
                        vmInfoMobile = vmInfoGet.getMobile();
                        // read vm.info.get().nationName
                        vmInfoNationName = vmInfoGet.getNationName();
                        // read vm.info.get().administrativeLevelName
                        vmInfoAdministrativeLevelName = vmInfoGet.getAdministrativeLevelName();
                        // read vm.info.get().organizationRelationName
                        vmInfoOrganizationRelationName = vmInfoGet.getOrganizationRelationName();
                        // read vm.info.get().orgName
                        vmInfoOrgName = vmInfoGet.getOrgName();
                        // read vm.info.get().partyTime
                        vmInfoPartyTime = vmInfoGet.getPartyTime();
                    }
            }
            // 0x2a = full rebind 0x20 | vm 0x8 | vm.showDelete 0x2.
            if ((dirtyFlags & 0x2aL) != 0) {


                    if (vm != null) {
                        // read vm.showDelete
                        vmShowDelete = vm.getShowDelete();
                    }
                    // This is called even with null, so the listener on a previous vm's flag is
                    // dropped.
                    updateRegistration(1, vmShowDelete);


                    // A missing vm or flag counts as false, which makes mboundView12 GONE.
                    if (vmShowDelete != null) {
                        // read vm.showDelete.get()
                        vmShowDeleteGet = vmShowDelete.get();
                    }
                if((dirtyFlags & 0x2aL) != 0) {
                    if(vmShowDeleteGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read vm.showDelete.get() ? View.VISIBLE : View.GONE
                    vmShowDeleteViewVISIBLEViewGONE = ((vmShowDeleteGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x2c = full rebind 0x20 | vm 0x8 | vm.showDeleteAndOther 0x4.
            if ((dirtyFlags & 0x2cL) != 0) {


                    if (vm != null) {
                        // read vm.showDeleteAndOther
                        vmShowDeleteAndOther = vm.getShowDeleteAndOther();
                    }
                    // This is called even with null, which stops a previous vm's flag from
                    // triggering rebinds.
                    updateRegistration(2, vmShowDeleteAndOther);


                    // A missing flag counts as false: mboundView14 becomes GONE and
                    // partyMemberInfoDelete VISIBLE. A true value gives the reverse.
                    if (vmShowDeleteAndOther != null) {
                        // read vm.showDeleteAndOther.get()
                        vmShowDeleteAndOtherGet = vmShowDeleteAndOther.get();
                    }
                if((dirtyFlags & 0x2cL) != 0) {
                    if(vmShowDeleteAndOtherGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read vm.showDeleteAndOther.get() ? View.VISIBLE : View.GONE
                    vmShowDeleteAndOtherViewVISIBLEViewGONE = ((vmShowDeleteAndOtherGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.showDeleteAndOther.get() ? View.GONE : View.VISIBLE
                    vmShowDeleteAndOtherViewGONEViewVISIBLE = ((vmShowDeleteAndOtherGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Texts are written only when 0x29 is hit. For example, a pass set off only by showDelete
        // (0x2) leaves every text untouched.
        if ((dirtyFlags & 0x29L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one, so a rebind with an unchanged record does not reset the views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmInfoStationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmInfoMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmInfoNationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmInfoEducationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmInfoOrgName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmInfoAdministrativeLevelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmInfoPoliticalStatusName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmInfoOrganizationRelationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partyMemberInfoBirthDayTv, vmInfoBirthday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partyMemberInfoRuDangTv, vmInfoPartyTime);
        }
        // Runs whenever 0x2a is hit, so setting vm to null hides mboundView12, because
        // vmShowDeleteGet stays false.
        if ((dirtyFlags & 0x2aL) != 0) {

            this.mboundView12.setVisibility(vmShowDeleteViewVISIBLEViewGONE);
        }
        // Both views are set from the same flag in one step, so one is always VISIBLE while the
        // other is GONE.
        if ((dirtyFlags & 0x2cL) != 0) {

            this.mboundView14.setVisibility(vmShowDeleteAndOtherViewVISIBLEViewGONE);
            this.partyMemberInfoDelete.setVisibility(vmShowDeleteAndOtherViewGONEViewVISIBLE);
        }
        // Listeners are attached only on a full rebind. They never need replacing, since each one
        // forwards to whatever presenter is current.
        if ((dirtyFlags & 0x20L) != 0) {

            // The delete view is wired even while it is hidden, so showing it again needs no new
            // listener.
            this.partyMemberInfoDelete.setOnClickListener(mCallback154);
            this.partyMemberInfoLikai.setOnClickListener(mCallback155);
            this.partyMemberInfoZhuanruOther.setOnClickListener(mCallback156);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three buttons share one handler, and the presenter tells them apart by the view
        // passed in.
        switch (sourceId) {
            // Ids 1 to 3 share one branch. Any other id matches no case, so the click is ignored.
            case 1:
            case 2:
            case 3: {
                // localize variables for thread safety
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // With no presenter set, the click is dropped.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    // The presenter receives the clicked view itself, and that view is the only
                    // thing that tells the three buttons apart.
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
