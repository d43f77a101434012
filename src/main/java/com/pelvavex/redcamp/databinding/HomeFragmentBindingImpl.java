/*
 * Holds the views of the home screen layout and keeps their visibility, refresh state and click
 * handling in step with a HomeViewModel and a Presenter. Setting a variable, or a change in one of
 * four observed view-model values, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes those bits, re-reads only the affected values, and pushes them to the
 * views. Each click on one of eighteen views goes through a numbered callback into
 * _internalCallbackOnClick, which passes the clicked view to the current presenter. A null view
 * model or presenter is allowed: views fall back to defaults and clicks are ignored.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

/**
 * Implements the click-callback Listener so that each numbered OnClickListener built in the
 * constructor can hand its source id and view back to this object.
 */
public class HomeFragmentBindingImpl extends HomeFragmentBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has nothing extra to
     * resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids of views that take no binding expression to their slot in the bindings array;
     * those slots run from 24 to 33.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids placed here let mapBindings find the views by id rather than by tag, so slots 24 to
        // 33 of the 34-slot array are filled through this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_jifen_tv, 24);
        sViewsWithIds.put(R.id.header, 25);
        sViewsWithIds.put(R.id.news_rv, 26);
        sViewsWithIds.put(R.id.tv_tuijian, 27);
        sViewsWithIds.put(R.id.home_tuijian_class_rv, 28);
        sViewsWithIds.put(R.id.activity_rv, 29);
        sViewsWithIds.put(R.id.class_rv, 30);
        sViewsWithIds.put(R.id.red_rv, 31);
        sViewsWithIds.put(R.id.mini_rv, 32);
        sViewsWithIds.put(R.id.know_rv, 33);
    }
    /**
     * Bits, read under this lock: 0x1 mHasTuiJian, 0x2 activities list, 0x4 mHasBanners, 0x8
     * refreshState, 0x10 vm replaced, 0x20 presenter replaced, 0x40 full rebind. The constructor
     * calls invalidateAll, so the first pass always runs with 0x40.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * The root and three inner views are held only by their slot index; 15, 18 and 5 have their
     * visibility driven by the view model.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView15;
    @NonNull
    public final android.widget.LinearLayout mboundView18;
    @NonNull
    public final android.widget.ImageView mboundView5;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback67;
    /**
     * The number in each callback field name differs from the source id it is built with; the
     * constructor assigns each field its id from 1 to 18.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback79;
    @Nullable
    public final android.view.View.OnClickListener mCallback74;
    @Nullable
    public final android.view.View.OnClickListener mCallback70;
    @Nullable
    public final android.view.View.OnClickListener mCallback82;
    @Nullable
    public final android.view.View.OnClickListener mCallback68;
    @Nullable
    public final android.view.View.OnClickListener mCallback76;
    @Nullable
    public final android.view.View.OnClickListener mCallback75;
    @Nullable
    public final android.view.View.OnClickListener mCallback83;
    @Nullable
    public final android.view.View.OnClickListener mCallback71;
    @Nullable
    public final android.view.View.OnClickListener mCallback69;
    @Nullable
    public final android.view.View.OnClickListener mCallback77;
    @Nullable
    public final android.view.View.OnClickListener mCallback72;
    @Nullable
    public final android.view.View.OnClickListener mCallback84;
    @Nullable
    public final android.view.View.OnClickListener mCallback80;
    @Nullable
    public final android.view.View.OnClickListener mCallback78;
    @Nullable
    public final android.view.View.OnClickListener mCallback73;
    @Nullable
    public final android.view.View.OnClickListener mCallback81;

    /**
     * mapBindings walks the inflated root and fills a 34-slot array; slots 0 to 23 are found by
     * tag and 24 to 33 through sViewsWithIds.
     */
    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed up is the number of observable slots, matching local field ids 0 to 3 used by
     * updateRegistration and onFieldChange.
     */
    public HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.youth.banner.Banner) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[25]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (com.pelvavex.redcamp.view.widget.RoundCornerImageView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.TextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing each tag removes the binding marker that mapBindings used to locate the view,
        // which leaves the view tag free for other code.
        this.activityAllTv.setTag(null);
        this.banner.setTag(null);
        this.classAllTv.setTag(null);
        this.eightTv.setTag(null);
        this.fiveTv.setTag(null);
        this.fourTv.setTag(null);
        this.homeJifenLl.setTag(null);
        this.homeSearchIv.setTag(null);
        this.ivHotadv.setTag(null);
        this.knowAllTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.miniAllTv.setTag(null);
        this.oneTv.setTag(null);
        this.redAllTv.setTag(null);
        this.refreshLayout.setTag(null);
        this.scanIv.setTag(null);
        this.sevenTv.setTag(null);
        this.sixTv.setTag(null);
        this.threeTv.setTag(null);
        this.tuijianClassAllTv.setTag(null);
        this.twoTv.setTag(null);
        // Ties the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback67 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Source ids by view: 1 homeSearchIv, 2 scanIv, 3 homeJifenLl, 4 to 11 oneTv to eightTv in
        // order, 12 ivHotadv, 13 tuijianClassAllTv, 14 activityAllTv, 15 classAllTv, 16 redAllTv,
        // 17 miniAllTv, 18 knowAllTv.
        mCallback79 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 13);
        mCallback74 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 8);
        mCallback70 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 4);
        mCallback82 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 16);
        mCallback68 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        mCallback76 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 10);
        mCallback75 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 9);
        mCallback83 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 17);
        mCallback71 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 5);
        mCallback69 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 3);
        mCallback77 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 11);
        mCallback72 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 6);
        mCallback84 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 18);
        mCallback80 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 14);
        mCallback78 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 12);
        mCallback73 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 7);
        mCallback81 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 15);
        // Runs last so that every view field and callback already exists when the first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x40 rather than OR-ing it in is enough, because every mask tested in
        // executeBindings includes 0x40, so all blocks run.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it at once, so several changes before the
        // next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x20 on its own, counts as pending even if no view would
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 4 or 2, so a caller can tell that the variable is
        // not used by this layout.
        boolean variableSet = true;
        // 4 = vm, 2 = presenter
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.home.viewmodel.HomeViewModel) variable);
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
    public void setVm(@Nullable com.pelvavex.redcamp.view.home.viewmodel.HomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is in every observed mask, so a new view model makes the next pass re-read
            // and re-register all four of its values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        // notifyPropertyChanged(4) first tells any outside listener on this binding, then the
        // rebind is queued.
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No block in executeBindings tests 0x20 alone; the presenter is read only at click
            // time, so replacing it changes no view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration; any
        // other slot returns false and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMHasTuiJian((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmMActivitiesList((androidx.databinding.ObservableArrayList<com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper>) object, fieldId);
            case 2 :
                return onChangeVmMHasBanners((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmRefreshState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMHasTuiJian(androidx.databinding.ObservableBoolean ObservableField, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the slot dirty; any other id returns
        // false, and false means no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMActivitiesList(androidx.databinding.ObservableArrayList<com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMHasBanners(androidx.databinding.ObservableBoolean ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is a LiveData, so it reports through the LiveData registration path and not through
     * an Observable callback.
     */
    private boolean onChangeVmRefreshState(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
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
        // Taking the bits and zeroing them under one lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmMHasTuiJianGet = false;
        androidx.databinding.ObservableArrayList<com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper> vmMActivitiesList = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmRefreshStateGetValue = 0;
        int vmMHasTuiJianViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmRefreshState = null;
        java.lang.Integer vmRefreshStateGetValue = null;
        androidx.databinding.ObservableBoolean vmMHasBannersGet = null;
        androidx.databinding.ObservableBoolean vmMHasTuiJian = null;
        boolean vmMHasBannersGet1 = false;
        int vmMHasBannersGet1ViewVISIBLEViewGONE = 0;
        int vmMHasBannersGet1ViewGONEViewVISIBLE = 0;
        int vmMActivitiesListIsEmptyViewGONEViewVISIBLE = 0;
        com.pelvavex.redcamp.view.home.viewmodel.HomeViewModel vm = mVm;
        int vmMActivitiesListSize = 0;
        boolean vmMActivitiesListIsEmpty = false;

        // 0x5f covers the four observed values, the vm bit and the full-rebind bit; only the
        // presenter bit 0x20 is left out, because no view depends on it.
        if ((dirtyFlags & 0x5fL) != 0) {


            // 0x51 is 0x40, 0x10 or 0x1. With vm null, vmMHasTuiJian stays null, get() is skipped
            // and mboundView15 becomes GONE.
            if ((dirtyFlags & 0x51L) != 0) {
                        if (vm != null) {
                            // read vm.mHasTuiJian
                            vmMHasTuiJian = vm.getMHasTuiJian();
                        }
                        // Swaps the listener in slot 0 to the current observable, so later changes
                        // to it arrive in onFieldChange; passing null drops the old listener.
                        updateRegistration(0, vmMHasTuiJian);


                        if (vmMHasTuiJian != null) {
                            // read vm.mHasTuiJian.get()
                            vmMHasTuiJianGet = vmMHasTuiJian.get();
                        }
                    if((dirtyFlags & 0x51L) != 0) {
                        if(vmMHasTuiJianGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // read vm.mHasTuiJian.get() ? View.VISIBLE : View.GONE
                    vmMHasTuiJianViewVISIBLEViewGONE = ((vmMHasTuiJianGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x52 is 0x40, 0x10 or 0x2. For example, a list of 3 items gives size 3, not empty,
            // so mboundView18 is VISIBLE; a null list gives size 0 and GONE.
            if ((dirtyFlags & 0x52L) != 0) {
                        if (vm != null) {
                            // read vm.mActivitiesList
                            vmMActivitiesList = vm.getMActivitiesList();
                        }
                        updateRegistration(1, vmMActivitiesList);


                        if (vmMActivitiesList != null) {
                            // read vm.mActivitiesList.size()
                            vmMActivitiesListSize = vmMActivitiesList.size();
                        }
                        // a missing list counts as empty
                        vmMActivitiesListIsEmpty = vmMActivitiesListSize == 0;
                    if((dirtyFlags & 0x52L) != 0) {
                        if(vmMActivitiesListIsEmpty) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read vm.mActivitiesList is empty ? View.GONE : View.VISIBLE
                    vmMActivitiesListIsEmptyViewGONEViewVISIBLE = ((vmMActivitiesListIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x54 is 0x40, 0x10 or 0x4; one boolean drives two opposite visibilities, so banner
            // and mboundView5 are never both shown.
            if ((dirtyFlags & 0x54L) != 0) {
                        if (vm != null) {
                            // read vm.mHasBanners
                            vmMHasBannersGet = vm.getMHasBanners();
                        }
                        updateRegistration(2, vmMHasBannersGet);


                        if (vmMHasBannersGet != null) {
                            // read vm.mHasBanners.get()
                            vmMHasBannersGet1 = vmMHasBannersGet.get();
                        }
                    if((dirtyFlags & 0x54L) != 0) {
                        if(vmMHasBannersGet1) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read vm.mHasBanners.get() ? View.VISIBLE : View.GONE
                    vmMHasBannersGet1ViewVISIBLEViewGONE = ((vmMHasBannersGet1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read vm.mHasBanners.get() ? View.GONE : View.VISIBLE
                    vmMHasBannersGet1ViewGONEViewVISIBLE = ((vmMHasBannersGet1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x58 is 0x40, 0x10 or 0x8. A null LiveData or a null value unboxes to 0, which is
            // then passed to setRefreshState.
            if ((dirtyFlags & 0x58L) != 0) {

                        if (vm != null) {
                            // read vm.refreshState
                            vmRefreshState = vm.getRefreshState();
                        }
                        // The LiveData is observed through the lifecycle owner set on the binding,
                        // so changes arrive only while that owner allows observation.
                        updateLiveDataRegistration(3, vmRefreshState);


                        if (vmRefreshState != null) {
                            // read vm.refreshState.getValue()
                            vmRefreshStateGetValue = vmRefreshState.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.refreshState.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxVmRefreshStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshStateGetValue);
            }
        }
        // Listeners and the fixed image are set only on a full rebind, since they depend on no
        // variable and never need to be reapplied.
        if ((dirtyFlags & 0x40L) != 0) {

            this.activityAllTv.setOnClickListener(mCallback80);
            this.classAllTv.setOnClickListener(mCallback81);
            this.eightTv.setOnClickListener(mCallback77);
            this.fiveTv.setOnClickListener(mCallback74);
            this.fourTv.setOnClickListener(mCallback73);
            this.homeJifenLl.setOnClickListener(mCallback69);
            this.homeSearchIv.setOnClickListener(mCallback67);
            this.ivHotadv.setOnClickListener(mCallback78);
            // Loads one fixed image address into ivHotadv, with the three extra options passed as
            // null.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.ivHotadv, "https://images.example/banner100.jpg", null, null, null);
            this.knowAllTv.setOnClickListener(mCallback84);
            this.miniAllTv.setOnClickListener(mCallback83);
            this.oneTv.setOnClickListener(mCallback70);
            this.redAllTv.setOnClickListener(mCallback82);
            this.scanIv.setOnClickListener(mCallback68);
            this.sevenTv.setOnClickListener(mCallback76);
            this.sixTv.setOnClickListener(mCallback75);
            this.threeTv.setOnClickListener(mCallback72);
            this.tuijianClassAllTv.setOnClickListener(mCallback79);
            this.twoTv.setOnClickListener(mCallback71);
        }
        // Example: mHasBanners turning true sets 0x4, so only this block and its read run: banner
        // becomes VISIBLE and mboundView5 becomes GONE.
        if ((dirtyFlags & 0x54L) != 0) {

            this.banner.setVisibility(vmMHasBannersGet1ViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(vmMHasBannersGet1ViewGONEViewVISIBLE);
        }
        // Shows or hides the section wrapped by mboundView15 according to mHasTuiJian.
        if ((dirtyFlags & 0x51L) != 0) {

            this.mboundView15.setVisibility(vmMHasTuiJianViewVISIBLEViewGONE);
        }
        // Hides the section wrapped by mboundView18 when the activities list is empty or absent.
        if ((dirtyFlags & 0x52L) != 0) {

            this.mboundView18.setVisibility(vmMActivitiesListIsEmptyViewGONEViewVISIBLE);
        }
        // Passes the unboxed refresh-state number to the SmartRefreshLayout; how each value is
        // handled lies inside setRefreshState.
        if ((dirtyFlags & 0x58L) != 0) {

            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxVmRefreshStateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All eighteen source ids share one branch, so the presenter tells clicks apart only by
        // the View it receives; any other id does nothing.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18: {
                // localize variables for thread safety
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                // A click that comes before a presenter is set, or after it is set to null, is
                // dropped without error.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }

}
