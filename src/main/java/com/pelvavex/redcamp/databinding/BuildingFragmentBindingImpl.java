/*
 * Binds a screen layout of three LinearLayout containers and thirty TextViews. It gives each
 * TextView its own click listener and shows one of two containers based on the current user's
 * type. Pending work is kept as bits in mDirtyFlags, guarded by a lock on this object. Setters and
 * LiveData notifications set bits and request a rebind, and executeBindings later takes and clears
 * the bits and applies only the view updates those bits select. Every listener carries a numeric
 * id and calls back into _internalCallbackOnClick, which hands the clicked view to the presenter
 * when one is set.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the abstract binding and also receives the numbered click callbacks: each listener
 * object built in the constructor holds a reference to this binding plus an id, and reports clicks
 * back through _internalCallbackOnClick.
 */
public class BuildingFragmentBindingImpl extends BuildingFragmentBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is found by id alone, so mapBindings locates all 33 views through their
     * binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Container from slot 1, made VISIBLE only when the current user's type equals 2 and GONE
     * otherwise.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    /**
     * Container from slot 19, the complement of mboundView1: VISIBLE when the user's type is not
     * 2, including when no user is loaded.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView19;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback201;
    /**
     * Each mCallback field is a listener whose numeric suffix minus 172 gives the source id it was
     * built with; for example, mCallback188 carries id 16 and mCallback201 carries id 29.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback188;
    @Nullable
    public final android.view.View.OnClickListener mCallback176;
    @Nullable
    public final android.view.View.OnClickListener mCallback184;
    @Nullable
    public final android.view.View.OnClickListener mCallback196;
    @Nullable
    public final android.view.View.OnClickListener mCallback180;
    @Nullable
    public final android.view.View.OnClickListener mCallback192;
    @Nullable
    public final android.view.View.OnClickListener mCallback202;
    @Nullable
    public final android.view.View.OnClickListener mCallback177;
    @Nullable
    public final android.view.View.OnClickListener mCallback189;
    @Nullable
    public final android.view.View.OnClickListener mCallback197;
    @Nullable
    public final android.view.View.OnClickListener mCallback173;
    @Nullable
    public final android.view.View.OnClickListener mCallback185;
    @Nullable
    public final android.view.View.OnClickListener mCallback193;
    @Nullable
    public final android.view.View.OnClickListener mCallback181;
    @Nullable
    public final android.view.View.OnClickListener mCallback178;
    @Nullable
    public final android.view.View.OnClickListener mCallback186;
    @Nullable
    public final android.view.View.OnClickListener mCallback198;
    @Nullable
    public final android.view.View.OnClickListener mCallback174;
    @Nullable
    public final android.view.View.OnClickListener mCallback182;
    @Nullable
    public final android.view.View.OnClickListener mCallback194;
    @Nullable
    public final android.view.View.OnClickListener mCallback179;
    @Nullable
    public final android.view.View.OnClickListener mCallback199;
    @Nullable
    public final android.view.View.OnClickListener mCallback200;
    @Nullable
    public final android.view.View.OnClickListener mCallback175;
    @Nullable
    public final android.view.View.OnClickListener mCallback187;
    @Nullable
    public final android.view.View.OnClickListener mCallback195;
    @Nullable
    public final android.view.View.OnClickListener mCallback183;
    @Nullable
    public final android.view.View.OnClickListener mCallback191;
    @Nullable
    public final android.view.View.OnClickListener mCallback190;

    /**
     * Walks the inflated view tree and collects 33 tagged views into an array indexed by their tag
     * number, then delegates to the array-based constructor.
     */
    public BuildingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to the superclass reserves one observable slot, which is slot 0 and is later
     * used for the user LiveData. Array slots 0, 1 and 19 are LinearLayouts and the other thirty
     * are TextViews handed to the superclass in field order.
     */
    public BuildingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[32]
            );
        // Clears the binding tag on each mapped view now that it has been located, so the tag is
        // not left on the live view.
        this.djdtTv.setTag(null);
        this.eightTv.setTag(null);
        this.elevenTv.setTag(null);
        this.fiveTv.setTag(null);
        this.fourTv.setTag(null);
        this.fourteenTv.setTag(null);
        // The three containers are not passed to the superclass, so they are cast and stored here
        // from slots 0, 1 and 19.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.newDjdtTv.setTag(null);
        this.newElevenTv.setTag(null);
        this.newFiveTv.setTag(null);
        this.newFourTv.setTag(null);
        this.newFourteenTv.setTag(null);
        this.newNineTv.setTag(null);
        this.newOneTv.setTag(null);
        this.newSevenTv.setTag(null);
        this.newThirdOneTv.setTag(null);
        this.newThirteenTv.setTag(null);
        this.newTwelveTv.setTag(null);
        this.newTwoTv.setTag(null);
        this.nineTv.setTag(null);
        this.oneTv.setTag(null);
        this.sevenTv.setTag(null);
        this.sixTv.setTag(null);
        this.tenTv.setTag(null);
        this.thirdOneTv.setTag(null);
        this.thirteenTv.setTag(null);
        this.threeTv.setTag(null);
        this.twelveTv.setTag(null);
        this.twoTv.setTag(null);
        this.videoVoteTv.setTag(null);
        this.videoVoteTvDy.setTag(null);
        // Associates this binding with the root view so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback201 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 29);
        // Builds thirty listeners with ids 1 through 30. They must exist before invalidateAll,
        // because the first binding pass attaches them to the TextViews.
        mCallback188 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 16);
        mCallback176 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 4);
        mCallback184 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 12);
        mCallback196 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 24);
        mCallback180 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 8);
        mCallback192 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 20);
        mCallback202 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 30);
        mCallback177 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 5);
        mCallback189 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 17);
        mCallback197 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 25);
        mCallback173 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        mCallback185 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 13);
        mCallback193 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 21);
        mCallback181 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 9);
        mCallback178 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 6);
        mCallback186 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 14);
        mCallback198 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 26);
        mCallback174 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        mCallback182 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 10);
        mCallback194 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 22);
        mCallback179 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 7);
        mCallback199 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 27);
        mCallback200 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 28);
        mCallback175 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 3);
        mCallback187 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 15);
        mCallback195 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 23);
        mCallback183 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 11);
        mCallback191 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 19);
        mCallback190 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 18);
        // Schedules the first binding pass; without it no listener or visibility would be applied
        // until some other change arrived.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x8 alone. That is enough for a full bind: 0x8 selects the
     * listener block, and 0x8 & 0x9 = 0x8 is non-zero, so the user type is also re-read.
     */
    @Override
    public void invalidateAll() {
        // The lock pairs with the one in executeBindings so that a bit set here cannot be lost
        // between that method's read and its reset.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings to consume it.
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
     * Maps the numeric variable id to its setter: 4 is the view model and 2 is the presenter. The
     * method returns false for any other id so the caller knows it was ignored. A value of the
     * wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: vm
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.building.viewmodel.BuildingViewModel) variable);
        }
        // 2: presenter
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model only; no dirty bit is set and no rebind is requested, and
     * executeBindings does not read mVm.
     */
    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.building.viewmodel.BuildingViewModel Vm) {
        this.mVm = Vm;
    }
    /**
     * Stores the presenter and marks bit 0x4. Clicks see the new presenter at once, because
     * _internalCallbackOnClick reads mPresenter at click time rather than when the listeners are
     * attached.
     */
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells property observers that bindable property 2 changed, the same id setVariable uses
        // for the presenter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called when an observed value changes. Slot 0 is the only slot registered, so every other
     * slot id returns false and causes no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAccountUtilsINSTANCELiveUser((androidx.lifecycle.MutableLiveData<com.pelvavex.redcamp.model.data.UserInfoVo>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the whole LiveData value changed. The method marks bit 0x1 and returns
     * true so a rebind is scheduled; any other fieldId is ignored.
     */
    private boolean onChangeAccountUtilsINSTANCELiveUser(androidx.lifecycle.MutableLiveData<com.pelvavex.redcamp.model.data.UserInfoVo> AccountUtilsINSTANCELiveUser, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            // Locked for the same reason as the other writers, so the bit is not lost if
            // executeBindings is swapping the flags at the same moment.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in one pass, limited to the blocks whose bits are set, so a user
     * change alone does not reattach the thirty listeners.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock. A change that arrives while
        // binding is under way then sets fresh bits and triggers another pass instead of being
        // wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults decide the empty case: if the LiveData or its value is null, the type
        // stays 0, so typeNotTwo is true and typeTwo is false.
        com.pelvavex.redcamp.model.data.UserInfoVo accountUtilsINSTANCELiveUserGetValue = null;
        androidx.lifecycle.LiveData<com.pelvavex.redcamp.model.data.UserInfoVo> accountUtilsINSTANCELiveUser = null;
        int accountUtilsINSTANCELiveUserGetValueGetType = 0;
        boolean typeNotTwo = false;
        boolean typeTwo = false;
        int mboundView1Visibility = 0;
        int mboundView19Visibility = 0;

        // Mask 0x9 covers a user change (0x1) or a full invalidation (0x8); either one re-reads
        // the user and recomputes both visibilities.
        if ((dirtyFlags & 0x9L) != 0) {

                // read AccountUtils.INSTANCE.liveUser
                accountUtilsINSTANCELiveUser = com.pelvavex.redcamp.helper.utils.AccountUtils.INSTANCE.getLiveUser();
                // Registers an observer on slot 0 for whatever LiveData is current, replacing any
                // earlier registration. Later value changes then arrive through onFieldChange(0,
                // ...).
                updateLiveDataRegistration(0, accountUtilsINSTANCELiveUser);

                if (accountUtilsINSTANCELiveUser != null) {
                    // read AccountUtils.INSTANCE.liveUser.getValue()
                    accountUtilsINSTANCELiveUserGetValue = accountUtilsINSTANCELiveUser.getValue();
                }

                if (accountUtilsINSTANCELiveUserGetValue != null) {
                    // read AccountUtils.INSTANCE.liveUser.getValue().getType()
                    accountUtilsINSTANCELiveUserGetValueGetType = accountUtilsINSTANCELiveUserGetValue.getType();
                }

                // read AccountUtils.INSTANCE.liveUser.getValue().getType() != 2
                typeNotTwo = accountUtilsINSTANCELiveUserGetValueGetType != 2;
                // read AccountUtils.INSTANCE.liveUser.getValue().getType() == 2
                typeTwo = accountUtilsINSTANCELiveUserGetValueGetType == 2;
            // Records in the local copy of the flags which branch of each type test was taken:
            // 0x20 or 0x10 for the not-2 test, and 0x80 or 0x40 for the equals-2 test.
            if((dirtyFlags & 0x9L) != 0) {
                if(typeNotTwo) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(typeTwo) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read AccountUtils.INSTANCE.liveUser.getValue().getType() != 2 ? View.VISIBLE : View.GONE
                mboundView19Visibility = ((typeNotTwo) ? (View.VISIBLE) : (View.GONE));
                // read AccountUtils.INSTANCE.liveUser.getValue().getType() == 2 ? View.VISIBLE : View.GONE
                mboundView1Visibility = ((typeTwo) ? (View.VISIBLE) : (View.GONE));
        }
        // Bit 0x8 is only set by invalidateAll, so the listeners are attached on a full bind and
        // are not touched by user changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.djdtTv.setOnClickListener(mCallback188);
            this.eightTv.setOnClickListener(mCallback180);
            this.elevenTv.setOnClickListener(mCallback184);
            this.fiveTv.setOnClickListener(mCallback177);
            this.fourTv.setOnClickListener(mCallback176);
            this.fourteenTv.setOnClickListener(mCallback187);
            this.newDjdtTv.setOnClickListener(mCallback201);
            this.newElevenTv.setOnClickListener(mCallback197);
            this.newFiveTv.setOnClickListener(mCallback193);
            this.newFourTv.setOnClickListener(mCallback192);
            this.newFourteenTv.setOnClickListener(mCallback200);
            this.newNineTv.setOnClickListener(mCallback194);
            this.newOneTv.setOnClickListener(mCallback190);
            this.newSevenTv.setOnClickListener(mCallback196);
            this.newThirdOneTv.setOnClickListener(mCallback195);
            this.newThirteenTv.setOnClickListener(mCallback199);
            this.newTwelveTv.setOnClickListener(mCallback198);
            this.newTwoTv.setOnClickListener(mCallback191);
            this.nineTv.setOnClickListener(mCallback181);
            this.oneTv.setOnClickListener(mCallback173);
            this.sevenTv.setOnClickListener(mCallback179);
            this.sixTv.setOnClickListener(mCallback178);
            this.tenTv.setOnClickListener(mCallback185);
            this.thirdOneTv.setOnClickListener(mCallback182);
            this.thirteenTv.setOnClickListener(mCallback186);
            this.threeTv.setOnClickListener(mCallback175);
            this.twelveTv.setOnClickListener(mCallback183);
            this.twoTv.setOnClickListener(mCallback174);
            this.videoVoteTv.setOnClickListener(mCallback189);
            this.videoVoteTvDy.setOnClickListener(mCallback202);
        }
        // Applies the two visibilities together. With type 2, mboundView1 becomes VISIBLE and
        // mboundView19 GONE; with type 1, or with no user, the result is reversed.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView19.setVisibility(mboundView19Visibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;
        // Reads the presenter once into a local, so the null check and the call below both use the
        // same object even if setPresenter runs at the same time.
        com.pelvavex.redcamp.view.base.Presenter Presenter = mPresenter;



        // Covers every source id from 1 to 30, and each case does the same thing. The id therefore
        // does not change the outcome; the presenter tells clicks apart by the view it receives.
        switch(sourceId) {
            case 18: {
                // Presenter


                PresenterJavaLangObjectNull = (Presenter) != (null);
                // A click is dropped without effect while no presenter has been set.
                if (PresenterJavaLangObjectNull) {




                    // Hands the clicked view to the presenter's onClick.
                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // Presenter


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // Presenter


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 13: {
                // Presenter


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 23: {
                // Presenter


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 28: {
                // Presenter


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // Presenter


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // Presenter


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                // Presenter


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 16: {
                // Presenter


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 21: {
                // Presenter


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 26: {
                // Presenter


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // Presenter


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // Presenter


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 14: {
                // Presenter


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 19: {
                // Presenter


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 24: {
                // Presenter


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 29: {
                // Presenter


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // Presenter


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // Presenter


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                // Presenter


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 15: {
                // Presenter


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 20: {
                // Presenter


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 25: {
                // Presenter


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 30: {
                // Presenter


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // Presenter


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                // Presenter


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 17: {
                // Presenter


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 22: {
                // Presenter


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 27: {
                // Presenter


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): AccountUtils.INSTANCE.liveUser
        flag 1 (0x2L): vm
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
        flag 4 (0x10L): AccountUtils.INSTANCE.liveUser.getValue().getType() != 2 is false
        flag 5 (0x20L): AccountUtils.INSTANCE.liveUser.getValue().getType() != 2 is true
        flag 6 (0x40L): AccountUtils.INSTANCE.liveUser.getValue().getType() == 2 is false
        flag 7 (0x80L): AccountUtils.INSTANCE.liveUser.getValue().getType() == 2 is true
    flag mapping end*/
}
