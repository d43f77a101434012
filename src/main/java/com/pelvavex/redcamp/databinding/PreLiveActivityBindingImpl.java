/*
 * Binds a layout's views to a PreLiveActViewModel and a Presenter. Text views show the view
 * model's live name, time, teacher and waiting text, and boolean observables switch the video
 * player, cover image, back icon, start-play icon, tab strip and one text view between VISIBLE and
 * GONE. Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, re-reads only the affected observables,
 * registers them again and writes only the views whose bits were set. Clicks on the start-play and
 * back icons go through two callback objects into _internalCallbackOnClick, which forwards to
 * whatever Presenter is set at click time.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

/**
 * Implements the callback Listener so that the two click callbacks created in the constructor can
 * report back here with their source id.
 */
public class PreLiveActivityBindingImpl extends PreLiveActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots after the tagged views:
        // fr_container goes to slot 11 and viewPager to slot 12 of the 13-slot array that
        // mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fr_container, 11);
        sViewsWithIds.put(R.id.viewPager, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Views reached only through their bindings slot, the number in each name. mboundView4 holds
     * the waiting text, 6 the live name, 7 the time and 8 the teacher. mboundView10 is visible
     * exactly when the tab strip is hidden.
     */
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    /**
     * Click callback with source id 2, attached to preLiveWhiteBackIv. mCallback167 has id 1 and
     * goes on preLiveStartPlayIv.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback168;
    @Nullable
    public final android.view.View.OnClickListener mCallback167;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps the inflated tree into 13 slots: the tagged views 0 to 10, plus the two id-only views
     * at 11 and 12.
     */
    public PreLiveActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public PreLiveActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observables this binding can track, matching local ids 0 to 8 in
        // onFieldChange. The remaining arguments hand slots 11, 2, 3, 9, 5, 1 and 12 to the
        // superclass constructor.
        super(bindingComponent, root, 9
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (com.aliyun.vodplayerview.widget.AliyunVodPlayerView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.preLiveCoverIv.setTag(null);
        this.preLiveStartPlayIv.setTag(null);
        this.preLiveTab.setTag(null);
        this.preLiveWhiteBackIv.setTag(null);
        this.videoView.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback168 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        mCallback167 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first pass writes every view and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 alone is enough, because every view-model mask includes it and the
                // listener step tests only this bit. Assigning the value, rather than OR-ing it,
                // also replaces the all-ones initial value.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the presenter bit that writes no view, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by variable id: 4 goes to setVm and 2 to setPresenter. Any other id returns false and
     * changes nothing. A non-null value of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.live.viewmodel.PreLiveActViewModel) variable);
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
     * Bit 0x200 appears in every view-model mask. A new view model, or null, therefore makes the
     * next pass re-read all nine observables and move their registrations to the new ones.
     */
    public void setVm(@Nullable com.pelvavex.redcamp.view.live.viewmodel.PreLiveActViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells listeners on this binding that property 4, the same id setVariable uses for the
        // view model, has changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * 0x400 lies outside every mask in executeBindings, so setting a presenter writes no view. The
     * click handler reads mPresenter only when a click happens, so a new presenter takes effect at
     * once.
     */
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 liveTime, 1
        // showPlayView, 2 showCoverIv, 3 showChangeTab, 4 showToPlayIv, 5 waitTvStr, 6
        // liveTeacher, 7 showWaitTv, 8 liveName. Each handler sets bit 1 << id. An id outside 0 to
        // 8 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLiveTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmShowPlayView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmShowCoverIv((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmShowChangeTab((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmShowToPlayIv((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmWaitTvStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmLiveTeacher((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmShowWaitTv((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeVmLiveName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLiveTime(androidx.databinding.ObservableField<java.lang.String> VmLiveTime, int fieldId) {
        // Only fieldId 0 marks the bit. Any other id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: a change to liveTime sets 0x1. The next pass then runs only the
                    // 0xa01 read and updates only mboundView7.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowPlayView(androidx.databinding.ObservableBoolean VmShowPlayView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowCoverIv(androidx.databinding.ObservableBoolean VmShowCoverIv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowChangeTab(androidx.databinding.ObservableBoolean VmShowChangeTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowToPlayIv(androidx.databinding.ObservableBoolean VmShowToPlayIv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWaitTvStr(androidx.databinding.ObservableField<java.lang.String> VmWaitTvStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLiveTeacher(androidx.databinding.ObservableField<java.lang.String> VmLiveTeacher, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowWaitTv(androidx.databinding.ObservableBoolean VmShowWaitTv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLiveName(androidx.databinding.ObservableField<java.lang.String> VmLiveName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: a change to liveName sets 0x100. That bit falls only within 0xb00,
                    // so the next pass writes only mboundView6's text.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock. A change that arrives mid-pass
            // therefore sets fresh bits for another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once, so the whole pass works on a single view model even if setVm runs in
        // the meantime.
        com.pelvavex.redcamp.view.live.viewmodel.PreLiveActViewModel vm = mVm;
        // These defaults stand when the view model or an observable is null: texts become null,
        // and every visibility becomes GONE because false selects GONE.
        java.lang.String vmLiveTime = null;
        boolean vmShowPlayView = false;
        androidx.databinding.ObservableField<java.lang.String> vmLiveTime1 = null;
        java.lang.String vmWaitTvStr = null;
        int vmShowChangeTabViewGoneViewVisible = 0;
        androidx.databinding.ObservableField<java.lang.String> vmWaitTvStr1 = null;
        boolean vmShowWaitTv = false;
        androidx.databinding.ObservableBoolean vmShowPlayView1 = null;
        int vmShowChangeTabViewVisibleViewGone = 0;
        int vmShowWaitTvViewVisibleViewGone = 0;
        int vmShowCoverIvViewVisibleViewGone = 0;
        java.lang.String vmLiveTeacher = null;
        androidx.databinding.ObservableBoolean vmShowCoverIv1 = null;
        androidx.databinding.ObservableBoolean vmShowToPlayIv1 = null;
        boolean vmShowCoverIv = false;
        int vmShowToPlayIvViewVisibleViewGone = 0;
        boolean vmShowChangeTab = false;
        androidx.databinding.ObservableField<java.lang.String> vmLiveTeacher1 = null;
        androidx.databinding.ObservableField<java.lang.String> vmLiveName = null;
        boolean vmShowToPlayIv = false;
        androidx.databinding.ObservableBoolean vmShowWaitTv1 = null;
        androidx.databinding.ObservableBoolean vmShowChangeTab1 = null;
        java.lang.String vmLiveName1 = null;
        int vmShowPlayViewViewVisibleViewGone = 0;

        // 0xbff covers bits 0x1 to 0x200 and 0x800 but not the presenter bit 0x400, so a change to
        // the presenter alone skips every read.
        if ((dirtyFlags & 0xbffL) != 0) {


            // Each block's mask is its own bit plus 0x200 (new view model) and 0x800 (full
            // invalidation). For liveTime that gives 0x1 | 0x200 | 0x800 = 0xa01.
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (vm != null) {
                        // read vm.liveTime
                        vmLiveTime1 = vm.getLiveTime();
                    }
                    // Registering slot 0 ties later changes of this observable to onFieldChange(0,
                    // ...), replacing whatever slot 0 held before.
                    updateRegistration(0, vmLiveTime1);


                    if (vmLiveTime1 != null) {
                        // read vm.liveTime.get()
                        vmLiveTime = vmLiveTime1.get();
                    }
            }
            if ((dirtyFlags & 0xa02L) != 0) {

                    if (vm != null) {
                        // read vm.showPlayView
                        vmShowPlayView1 = vm.getShowPlayView();
                    }
                    updateRegistration(1, vmShowPlayView1);


                    if (vmShowPlayView1 != null) {
                        // read vm.showPlayView.get()
                        vmShowPlayView = vmShowPlayView1.get();
                    }
                if((dirtyFlags & 0xa02L) != 0) {
                    if(vmShowPlayView) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read vm.showPlayView ? View.VISIBLE : View.GONE
                    vmShowPlayViewViewVisibleViewGone = ((vmShowPlayView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // showCoverIv drives two views at once, the cover image and preLiveWhiteBackIv, in the
            // write step below.
            if ((dirtyFlags & 0xa04L) != 0) {

                    if (vm != null) {
                        // read vm.showCoverIv
                        vmShowCoverIv1 = vm.getShowCoverIv();
                    }
                    updateRegistration(2, vmShowCoverIv1);


                    if (vmShowCoverIv1 != null) {
                        // read vm.showCoverIv.get()
                        vmShowCoverIv = vmShowCoverIv1.get();
                    }
                if((dirtyFlags & 0xa04L) != 0) {
                    if(vmShowCoverIv) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                    // read vm.showCoverIv ? View.VISIBLE : View.GONE
                    vmShowCoverIvViewVisibleViewGone = ((vmShowCoverIv) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // showChangeTab feeds two opposite visibilities. true shows preLiveTab and hides
            // mboundView10, and false does the reverse.
            if ((dirtyFlags & 0xa08L) != 0) {

                    if (vm != null) {
                        // read vm.showChangeTab
                        vmShowChangeTab1 = vm.getShowChangeTab();
                    }
                    updateRegistration(3, vmShowChangeTab1);


                    if (vmShowChangeTab1 != null) {
                        // read vm.showChangeTab.get()
                        vmShowChangeTab = vmShowChangeTab1.get();
                    }
                if((dirtyFlags & 0xa08L) != 0) {
                    if(vmShowChangeTab) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                }

                    // read vm.showChangeTab ? View.VISIBLE : View.GONE
                    vmShowChangeTabViewVisibleViewGone = ((vmShowChangeTab) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.showChangeTab ? View.GONE : View.VISIBLE
                    vmShowChangeTabViewGoneViewVisible = ((vmShowChangeTab) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xa10L) != 0) {

                    if (vm != null) {
                        // read vm.showToPlayIv
                        vmShowToPlayIv1 = vm.getShowToPlayIv();
                    }
                    updateRegistration(4, vmShowToPlayIv1);


                    if (vmShowToPlayIv1 != null) {
                        // read vm.showToPlayIv.get()
                        vmShowToPlayIv = vmShowToPlayIv1.get();
                    }
                if((dirtyFlags & 0xa10L) != 0) {
                    if(vmShowToPlayIv) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read vm.showToPlayIv ? View.VISIBLE : View.GONE
                    vmShowToPlayIvViewVisibleViewGone = ((vmShowToPlayIv) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // waitTvStr and showWaitTv have separate bits, so the text and the visibility of
            // mboundView4 update independently.
            if ((dirtyFlags & 0xa20L) != 0) {

                    if (vm != null) {
                        // read vm.waitTvStr
                        vmWaitTvStr1 = vm.getWaitTvStr();
                    }
                    updateRegistration(5, vmWaitTvStr1);


                    if (vmWaitTvStr1 != null) {
                        // read vm.waitTvStr.get()
                        vmWaitTvStr = vmWaitTvStr1.get();
                    }
            }
            if ((dirtyFlags & 0xa40L) != 0) {

                    if (vm != null) {
                        // read vm.liveTeacher
                        vmLiveTeacher1 = vm.getLiveTeacher();
                    }
                    updateRegistration(6, vmLiveTeacher1);


                    if (vmLiveTeacher1 != null) {
                        // read vm.liveTeacher.get()
                        vmLiveTeacher = vmLiveTeacher1.get();
                    }
            }
            if ((dirtyFlags & 0xa80L) != 0) {

                    if (vm != null) {
                        // read vm.showWaitTv
                        vmShowWaitTv1 = vm.getShowWaitTv();
                    }
                    updateRegistration(7, vmShowWaitTv1);


                    if (vmShowWaitTv1 != null) {
                        // read vm.showWaitTv.get()
                        vmShowWaitTv = vmShowWaitTv1.get();
                    }
                if((dirtyFlags & 0xa80L) != 0) {
                    if(vmShowWaitTv) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read vm.showWaitTv ? View.VISIBLE : View.GONE
                    vmShowWaitTvViewVisibleViewGone = ((vmShowWaitTv) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The mask is 0x100 | 0x200 | 0x800 = 0xb00; it is the only block whose own bit is
            // 0x100.
            if ((dirtyFlags & 0xb00L) != 0) {

                    if (vm != null) {
                        // read vm.liveName
                        vmLiveName = vm.getLiveName();
                    }
                    updateRegistration(8, vmLiveName);


                    if (vmLiveName != null) {
                        // read vm.liveName.get()
                        vmLiveName1 = vmLiveName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa08L) != 0) {

            // Each write below tests the same mask as the block that computed its value. Without
            // that guard, a pass triggered by one field would push the default null or GONE into
            // unrelated views.
            this.mboundView10.setVisibility(vmShowChangeTabViewGoneViewVisible);
            this.preLiveTab.setVisibility(vmShowChangeTabViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xa20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmWaitTvStr);
        }
        if ((dirtyFlags & 0xa80L) != 0) {

            this.mboundView4.setVisibility(vmShowWaitTvViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xb00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmLiveName1);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmLiveTime);
        }
        if ((dirtyFlags & 0xa40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmLiveTeacher);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            this.preLiveCoverIv.setVisibility(vmShowCoverIvViewVisibleViewGone);
            this.preLiveWhiteBackIv.setVisibility(vmShowCoverIvViewVisibleViewGone);
        }
        // Listeners are attached only in a full pass (0x800), which the constructor's
        // invalidateAll guarantees once. Later passes leave them in place.
        if ((dirtyFlags & 0x800L) != 0) {

            this.preLiveStartPlayIv.setOnClickListener(mCallback167);
            this.preLiveWhiteBackIv.setOnClickListener(mCallback168);
        }
        if ((dirtyFlags & 0xa10L) != 0) {

            this.preLiveStartPlayIv.setVisibility(vmShowToPlayIvViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            // When no view model is set, showPlayView stays false, so the player view is GONE.
            this.videoView.setVisibility(vmShowPlayViewViewVisibleViewGone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;



        // sourceId 2 is the back icon's callback (mCallback168) and 1 is the start-play icon's
        // (mCallback167). Both pass the clicked view to the same Presenter.onClick, so the
        // presenter tells them apart by the view.
        switch(sourceId) {
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // When no presenter is set, the click is dropped.
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
