/*
 * Binds a profile screen's views to a MineViewModel, a Presenter and the current user held by
 * AccountUtils.INSTANCE, and pushes their values into the views. Setters and observable-change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under a lock, reads only the sources whose bits are set, and writes the matching
 * views. Click listeners are attached only on the pass that follows invalidateAll. Each click is
 * routed through _internalCallbackOnClick to presenter.onClick with the clicked view. Dirty bits:
 * 0x1 info, 0x2 promise, 0x4 unread count, 0x8 live user, 0x10 vm, 0x20 presenter, 0x40 full
 * refresh.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.mine.viewmodel.MineViewModel;

/**
 * Implements the click-listener callback interface so that every OnClickListener built in the
 * constructor can report back here with its own numeric source id.
 */
public class MineFragmentBindingImpl extends MineFragmentBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives layout ids to views that have no binding expression, so mapBindings can still
        // place them in the array. Slots 25 to 29 come after the bound views' slots, 0 to 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_cl, 25);
        sViewsWithIds.put(R.id.title_tv, 26);
        sViewsWithIds.put(R.id.title1_tv, 27);
        sViewsWithIds.put(R.id.title2_tv, 28);
        sViewsWithIds.put(R.id.title3_tv, 29);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Views held only by this class, named after their slot in the bindings array. Each one is
     * written by executeBindings or gets a click listener there.
     */
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView18;
    @NonNull
    public final android.widget.LinearLayout mboundView19;
    @NonNull
    public final android.widget.LinearLayout mboundView20;
    @NonNull
    public final android.widget.TextView mboundView21;
    @NonNull
    public final android.widget.TextView mboundView24;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback128;
    /**
     * One listener per clickable view, each made with a fixed source id from 1 to 11. The views
     * share the same handling in _internalCallbackOnClick, and the presenter tells them apart by
     * the View argument.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback124;
    @Nullable
    public final android.view.View.OnClickListener mCallback129;
    @Nullable
    public final android.view.View.OnClickListener mCallback125;
    @Nullable
    public final android.view.View.OnClickListener mCallback121;
    @Nullable
    public final android.view.View.OnClickListener mCallback126;
    @Nullable
    public final android.view.View.OnClickListener mCallback122;
    @Nullable
    public final android.view.View.OnClickListener mCallback130;
    @Nullable
    public final android.view.View.OnClickListener mCallback127;
    @Nullable
    public final android.view.View.OnClickListener mCallback123;
    @Nullable
    public final android.view.View.OnClickListener mCallback131;

    public MineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array to 30 slots, which covers the highest index used below, 29,
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public MineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots that this binding tracks. It must match the
        // local field ids 0 to 3 used by updateRegistration, updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            );
        // Clears the tag that mapBindings used to find each bound view. Views that were only
        // mapped by id, such as header_cl, keep their tags.
        this.activityLl.setTag(null);
        this.callLl.setTag(null);
        this.feedbackLl.setTag(null);
        this.firstHourTv.setTag(null);
        this.headerIv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.myMessageLl.setTag(null);
        this.nameTv.setTag(null);
        this.orderLl.setTag(null);
        this.pointLl.setTag(null);
        this.questionAnsLl.setTag(null);
        this.secondHourTv.setTag(null);
        this.settingIv.setTag(null);
        this.signTv.setTag(null);
        this.studyLl.setTag(null);
        this.tagTv.setTag(null);
        this.thirdHourTv.setTag(null);
        // Listeners are built after the views are assigned. They are still unattached at this
        // point, because setOnClickListener runs only inside executeBindings.
        setRootTag(root);
        // listeners
        mCallback128 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 8);
        mCallback124 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 4);
        mCallback129 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 9);
        mCallback125 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 5);
        mCallback121 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        mCallback126 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 6);
        mCallback122 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        mCallback130 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 10);
        mCallback127 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 7);
        mCallback123 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 3);
        mCallback131 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 11);
        // Replaces the all-ones starting value of mDirtyFlags with 0x40 and schedules the first
        // pass. That pass fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. Any pending bits are dropped, but 0x40 already
                // appears in every group mask used by executeBindings, so every block runs anyway.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including a branch bit that would only be added later to the local
            // copy, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 4 and 2 are the only ones accepted. Any other id leaves both fields
        // unchanged and returns false, so callers can tell that the variable does not belong to
        // this layout.
        if (4 == variableId) {
            setVm((MineViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MineViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is part of the 0x51, 0x52 and 0x54 masks, so a new view model makes the
            // next pass re-read info, promise and the unread count, and re-register all three. The
            // live-user block is not re-run.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x20 appears in no mask in executeBindings. A new presenter changes no view. It
            // takes effect because each click reads mPresenter at the moment it happens.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id says which registered observable changed: 0 info, 1 promise, 2 unread
        // count, 3 live user. An unknown id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVmInfo((androidx.databinding.ObservableField<com.pelvavex.redcamp.model.data.MineInfo>) object, fieldId);
            case 1 :
                return onChangeVmPromise((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmUnReadMessageNumStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAccountUtilsINSTANCELiveUser((androidx.lifecycle.MutableLiveData<com.pelvavex.redcamp.model.data.UserInfoVo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmInfo(androidx.databinding.ObservableField<com.pelvavex.redcamp.model.data.MineInfo> VmInfo, int fieldId) {
        // Only field id 0, a whole-value change, sets the dirty bit and returns true. A change
        // reported for any other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPromise(androidx.databinding.ObservableField<java.lang.String> VmPromise, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUnReadMessageNumStr(androidx.databinding.ObservableField<java.lang.String> VmUnReadMessageNumStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountUtilsINSTANCELiveUser(androidx.lifecycle.MutableLiveData<com.pelvavex.redcamp.model.data.UserInfoVo> AccountUtilsINSTANCELiveUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags inside one lock. A change that arrives during this
        // pass sets fresh bits and gets its own pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works on a local copy of mVm, so the whole pass uses a single view model even if setVm
        // runs meanwhile. A null vm leaves every derived value at its default.
        com.pelvavex.redcamp.view.mine.viewmodel.MineViewModel vm = mVm;
        androidx.databinding.ObservableField<com.pelvavex.redcamp.model.data.MineInfo> vmInfo = null;
        com.pelvavex.redcamp.model.data.MineInfo vmInfoGet = null;
        java.lang.String vmInfoName = null;
        java.lang.String vmInfoDaySum = null;
        java.lang.String vmInfoWeekSum = null;
        java.lang.String vmInfoTotalSum = null;
        java.lang.String vmInfoServiceTelephone = null;
        java.lang.String vmInfoCertificateNumString = null;
        long vmInfoWeekSumLength = 0;
        long vmInfoSumLength = 0;
        long vmInfoDaySumLength = 0;
        int vmInfoCertificateNum = 0;
        boolean vmInfoWeekSumLengthLess3600 = false;
        boolean vmInfoSumLengthLess3600 = false;
        boolean vmInfoDaySumLengthLess3600 = false;
        java.lang.String weekSumTimeUnit = null;
        java.lang.String daySumTimeUnit = null;
        java.lang.String totalSumTimeUnit = null;
        androidx.databinding.ObservableField<java.lang.String> vmPromise = null;
        java.lang.String vmPromiseGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmUnReadMessageNumStr = null;
        java.lang.String vmUnReadMessageNumStrGet = null;
        androidx.lifecycle.LiveData<com.pelvavex.redcamp.model.data.UserInfoVo> accountUtilsINSTANCELiveUser = null;
        com.pelvavex.redcamp.model.data.UserInfoVo accountUtilsINSTANCELiveUserValue = null;
        java.lang.String accountUtilsINSTANCELiveUserValueHeadImg = null;
        int accountUtilsINSTANCELiveUserValueType = 0;
        boolean accountUtilsINSTANCELiveUserValueTypeTwo = false;
        int accountUtilsINSTANCELiveUserValuePoliticalStatus = 0;
        boolean accountUtilsINSTANCELiveUserValuePoliticalStatusTwo = false;
        boolean accountUtilsINSTANCELiveUserValuePoliticalStatusOne = false;
        java.lang.String politicalStatusText = null;
        java.lang.String tagText = null;

        // 0x57 covers info, promise, unread count, vm and the full refresh. The live-user bit 0x8
        // is handled separately below.
        if ((dirtyFlags & 0x57L) != 0) {

            if ((dirtyFlags & 0x51L) != 0) {

                if (vm != null) {
                    // read vm.info
                    vmInfo = vm.getInfo();
                }
                // Runs even when vmInfo is null, so the info slot always tracks the current vm's
                // field, or nothing at all.
                updateRegistration(0, vmInfo);


                if (vmInfo != null) {
                    // read vm.info.get()
                    vmInfoGet = vmInfo.get();
                }


                // When the info value is null, the text fields stay null and the three lengths
                // stay 0. Each length then counts as below 3600, and the certificate text becomes
                // "0".
                if (vmInfoGet != null) {
                    // read vm.info.get().name
                    vmInfoName = vmInfoGet.getName();
                    // read vm.info.get().daySum()
                    vmInfoDaySum = vmInfoGet.daySum();
                    // read vm.info.get().weekSumLength
                    vmInfoWeekSumLength = vmInfoGet.getWeekSumLength();
                    // read vm.info.get().totalSum()
                    vmInfoTotalSum = vmInfoGet.totalSum();
                    // read vm.info.get().sumLength
                    vmInfoSumLength = vmInfoGet.getSumLength();
                    // read vm.info.get().certificateNum
                    vmInfoCertificateNum = vmInfoGet.getCertificateNum();
                    // read vm.info.get().serviceTelephone
                    vmInfoServiceTelephone = vmInfoGet.getServiceTelephone();
                    // read vm.info.get().daySumLength
                    vmInfoDaySumLength = vmInfoGet.getDaySumLength();
                    // read vm.info.get().weekSum()
                    vmInfoWeekSum = vmInfoGet.weekSum();
                }


                    // read vm.info.get().weekSumLength < 3600
                    vmInfoWeekSumLengthLess3600 = ((vmInfoWeekSumLength) < (3600L));
                    // read vm.info.get().sumLength < 3600
                    vmInfoSumLengthLess3600 = ((vmInfoSumLength) < (3600L));
                    // read "" + vm.info.get().certificateNum
                    vmInfoCertificateNumString = "" + vmInfoCertificateNum;
                    // read vm.info.get().daySumLength < 3600
                    vmInfoDaySumLengthLess3600 = ((vmInfoDaySumLength) < (3600L));
                // Records in the local flag copy which side of each 3600 test was taken. These
                // bits never reach mDirtyFlags. Example: a weekSumLength of 5400 is not below
                // 3600, so 0x200 is set and weekSumTimeUnit becomes "小时". A value of 1800 sets
                // 0x400 and gives "分钟".
                if((dirtyFlags & 0x51L) != 0) {
                    if(vmInfoWeekSumLengthLess3600) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x51L) != 0) {
                    if(vmInfoSumLengthLess3600) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x51L) != 0) {
                    if(vmInfoDaySumLengthLess3600) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read vm.info.get().weekSumLength < 3600 ? "分钟" : "小时"
                    weekSumTimeUnit = ((vmInfoWeekSumLengthLess3600) ? ("分钟") : ("小时"));
                    // read vm.info.get().daySumLength < 3600 ? "分钟" : "小时"
                    daySumTimeUnit = ((vmInfoDaySumLengthLess3600) ? ("分钟") : ("小时"));
                    // read vm.info.get().sumLength < 3600 ? "分钟" : "小时"
                    totalSumTimeUnit = ((vmInfoSumLengthLess3600) ? ("分钟") : ("小时"));
            }
            // Promise is read only for its own bit, a vm change or a full refresh (0x52). It feeds
            // signTv alone.
            if ((dirtyFlags & 0x52L) != 0) {

                if (vm != null) {
                    // read vm.promise
                    vmPromise = vm.getPromise();
                }
                updateRegistration(1, vmPromise);


                if (vmPromise != null) {
                    // read vm.promise.get()
                    vmPromiseGet = vmPromise.get();
                }
            }
            // The unread-count text is refreshed under mask 0x54 and is shown as it is in
            // mboundView18.
            if ((dirtyFlags & 0x54L) != 0) {

                if (vm != null) {
                    // read vm.unReadMessageNumStr
                    vmUnReadMessageNumStr = vm.getUnReadMessageNumStr();
                }
                updateRegistration(2, vmUnReadMessageNumStr);


                if (vmUnReadMessageNumStr != null) {
                    // read vm.unReadMessageNumStr.get()
                    vmUnReadMessageNumStrGet = vmUnReadMessageNumStr.get();
                }
            }
        }
        // 0x48 means the user LiveData changed or a full refresh was asked for. The user source
        // comes from AccountUtils.INSTANCE, not from vm, so a new vm does not re-enter this block.
        if ((dirtyFlags & 0x48L) != 0) {

                // read (AccountUtils.INSTANCE).getLiveUser()
                accountUtilsINSTANCELiveUser = com.pelvavex.redcamp.helper.utils.AccountUtils.INSTANCE.getLiveUser();
                // Uses slot 3 for the LiveData, the slot that onFieldChange sends to
                // onChangeAccountUtilsINSTANCELiveUser.
                updateLiveDataRegistration(3, accountUtilsINSTANCELiveUser);


                if (accountUtilsINSTANCELiveUser != null) {
                    // read ((AccountUtils.INSTANCE).getLiveUser()).getValue()
                    accountUtilsINSTANCELiveUserValue = accountUtilsINSTANCELiveUser.getValue();
                }


                // A missing user leaves headImg null and type 0. Type 0 is not 2, so the
                // political-status branch below runs.
                if (accountUtilsINSTANCELiveUserValue != null) {
                    // read (((AccountUtils.INSTANCE).getLiveUser()).getValue()).headImg
                    accountUtilsINSTANCELiveUserValueHeadImg = accountUtilsINSTANCELiveUserValue.getHeadImg();
                    // read (((AccountUtils.INSTANCE).getLiveUser()).getValue()).type
                    accountUtilsINSTANCELiveUserValueType = accountUtilsINSTANCELiveUserValue.getType();
                }


                // read (((AccountUtils.INSTANCE).getLiveUser()).getValue()).type == 2
                accountUtilsINSTANCELiveUserValueTypeTwo = (accountUtilsINSTANCELiveUserValueType) == (2);
            // Sets 0x80 for any type other than 2. That bit is the only way into the
            // political-status blocks, so they run only within a 0x48 pass.
            if((dirtyFlags & 0x48L) != 0) {
                if(accountUtilsINSTANCELiveUserValueTypeTwo) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        // Reads the user again to get politicalStatus. It registers slot 3 to the same LiveData as
        // the block above.
        if ((dirtyFlags & 0x80L) != 0) {

                // read (AccountUtils.INSTANCE).getLiveUser()
                accountUtilsINSTANCELiveUser = com.pelvavex.redcamp.helper.utils.AccountUtils.INSTANCE.getLiveUser();
                updateLiveDataRegistration(3, accountUtilsINSTANCELiveUser);
                if (accountUtilsINSTANCELiveUser != null) {
                    // read ((AccountUtils.INSTANCE).getLiveUser()).getValue()
                    accountUtilsINSTANCELiveUserValue = accountUtilsINSTANCELiveUser.getValue();
                }


                if (accountUtilsINSTANCELiveUserValue != null) {
                    // read (((AccountUtils.INSTANCE).getLiveUser()).getValue()).politicalStatus
                    accountUtilsINSTANCELiveUserValuePoliticalStatus = accountUtilsINSTANCELiveUserValue.getPoliticalStatus();
                }


                // read (((AccountUtils.INSTANCE).getLiveUser()).getValue()).politicalStatus == 2
                accountUtilsINSTANCELiveUserValuePoliticalStatusTwo = (accountUtilsINSTANCELiveUserValuePoliticalStatus) == (2);
            // Bit 0x8000 marks a status other than 2. Only then is the status-1 test needed to
            // choose between "党员" and "群众".
            if((dirtyFlags & 0x80L) != 0) {
                if(accountUtilsINSTANCELiveUserValuePoliticalStatusTwo) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }

        // Example: politicalStatus 1 sets 0x40000 and gives "党员". Status 0 or 3 sets 0x20000 and
        // gives "群众".
        if ((dirtyFlags & 0x8000L) != 0) {

                // read (((AccountUtils.INSTANCE).getLiveUser()).getValue()).politicalStatus == 1
                accountUtilsINSTANCELiveUserValuePoliticalStatusOne = (accountUtilsINSTANCELiveUserValuePoliticalStatus) == (1);
            if((dirtyFlags & 0x8000L) != 0) {
                if(accountUtilsINSTANCELiveUserValuePoliticalStatusOne) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read politicalStatus == 1 ? "党员" : "群众"
                politicalStatusText = ((accountUtilsINSTANCELiveUserValuePoliticalStatusOne) ? ("党员") : ("群众"));
        }
        // Builds the label for users whose type is not 2. Status 2 gives "预备党员", and any other
        // status uses politicalStatusText from above.
        if ((dirtyFlags & 0x80L) != 0) {

                // read politicalStatus == 2 ? "预备党员" : (politicalStatus == 1 ? "党员" : "群众")
                tagText = ((accountUtilsINSTANCELiveUserValuePoliticalStatusTwo) ? ("预备党员") : (politicalStatusText));
        }
        // Type 2 overrides the label with "党务". Otherwise the status-based text stays. Example:
        // with a null user, type 0 and status 0 lead through 0x80 and 0x8000 to "群众".
        if ((dirtyFlags & 0x48L) != 0) {

                // read type == 2 ? "党务" : (political status text)
                tagText = ((accountUtilsINSTANCELiveUserValueTypeTwo) ? ("党务") : (tagText));
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are attached only on a pass that has the full-refresh bit, which
            // invalidateAll sets. Later passes leave them in place because the listener objects
            // never change.
            this.activityLl.setOnClickListener(mCallback125);
            this.callLl.setOnClickListener(mCallback131);
            this.feedbackLl.setOnClickListener(mCallback130);
            this.mboundView19.setOnClickListener(mCallback128);
            this.mboundView20.setOnClickListener(mCallback129);
            this.myMessageLl.setOnClickListener(mCallback127);
            this.orderLl.setOnClickListener(mCallback123);
            this.pointLl.setOnClickListener(mCallback122);
            this.questionAnsLl.setOnClickListener(mCallback126);
            this.settingIv.setOnClickListener(mCallback121);
            this.studyLl.setOnClickListener(mCallback124);
        }
        // Writes every info-derived text together, including the null or default values read when
        // there is no info. This clears stale text from an earlier view model.
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstHourTv, vmInfoDaySum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, totalSumTimeUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, vmInfoCertificateNumString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, vmInfoServiceTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, daySumTimeUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, weekSumTimeUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, vmInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondHourTv, vmInfoWeekSum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdHourTv, vmInfoTotalSum);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // Passes the user's head image value, then the ic_man drawable in both following
            // slots, then null. The head image value is null when there is no user.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.headerIv, accountUtilsINSTANCELiveUserValueHeadImg,
                    androidx.databinding.ViewDataBinding.getDrawableFromResource(this.headerIv, R.drawable.ic_man),
                    androidx.databinding.ViewDataBinding.getDrawableFromResource(this.headerIv, R.drawable.ic_man), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagTv, tagText);
        }
        // The unread text is written only when its own source, vm or a full refresh is dirty, so
        // other changes do not touch it.
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, vmUnReadMessageNumStrGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // signTv shows promise.get() directly. A null field or a null value writes null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signTv, vmPromiseGet);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;



        // Source ids 1 to 11 match the ids given to the listeners in the constructor. An id
        // outside that range falls through the switch and does nothing.
        switch(sourceId) {
            // Every case reads the presenter copied before the switch. A click made while no
            // presenter is set is dropped without error.
            case 8: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.onClick(view)
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.onClick(view)
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.onClick(view)
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.onClick(view)
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.onClick(view)
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.onClick(view)
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.onClick(view)
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.onClick(view)
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.onClick(view)
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.onClick(view)
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.onClick(view)
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
