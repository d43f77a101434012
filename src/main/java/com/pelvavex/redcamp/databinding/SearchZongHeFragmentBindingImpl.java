/*
 * Binds a search results layout to a SearchZongHeViewModel and a Presenter. Eight section
 * containers, an empty-state include and a SmartRefreshLayout follow observable values on the view
 * model, and eight TextViews forward their clicks to the presenter. Setting vm, or a change in any
 * observed ObservableBoolean or in the refreshState LiveData, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock, re-reads and
 * re-subscribes only the dirty values, and pushes visibilities and the refresh state to the views.
 * The included dataNull binding shares this binding's lifecycle owner, invalidation and pending
 * check, and runs at the end of every pass.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so each of the eight click adapters created in the constructor
 * can route back to _internalCallbackOnClick with its own numeric source id.
 */
public class SearchZongHeFragmentBindingImpl extends SearchZongHeFragmentBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    /**
     * Describes the 29-slot view array. Slot 2, the RelativeLayout, hosts the layout_data_state
     * include, and the include's binding object is stored at slot 19, which the constructor passes
     * up as dataNull.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 29 must equal the size passed to mapBindings in the first constructor, which is the
        // highest slot used (28) plus one; a smaller value would leave later slots out of the
        // array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(2, 
            new String[] {"layout_data_state"},
            new int[] {19},
            new int[] {com.pelvavex.redcamp.R.layout.layout_data_state});
        // Views that carry an id but no binding expression. mapBindings finds them by id and
        // stores them at slots 20 through 28, after the expression-bound views in slots 0 to 18
        // and the include in slot 19.
        sViewsWithIds = new android.util.SparseIntArray();
        // The header and the eight RecyclerViews are handed to the superclass only; nothing in
        // executeBindings writes to them.
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.header, 20);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.search_zh_zx_rv, 21);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.search_zh_kc_rv, 22);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.search_zh_wk_rv, 23);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.search_zh_read_rv, 24);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.search_zh_wen_rv, 25);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.search_zh_act_rv, 26);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.search_zh_lib_rv, 27);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.search_zh_zl_rv, 28);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * The mboundView fields are section containers named by their slot index. Slots 3, 5, 7, 9,
     * 11, 13, 15 and 17 each have their visibility driven by one vm flag in executeBindings.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView11;
    @NonNull
    public final android.widget.LinearLayout mboundView13;
    @NonNull
    public final android.widget.LinearLayout mboundView15;
    @NonNull
    public final android.widget.LinearLayout mboundView17;
    /**
     * The RelativeLayout at slot 2 holds the included empty-state layout. No binding expression
     * writes to it; only the include's own root visibility changes.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final android.widget.LinearLayout mboundView7;
    @NonNull
    public final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback39;
    /**
     * Each listener is a click adapter carrying a source id from 1 to 8. The field number minus 34
     * gives the id; for example, mCallback39 carries id 5.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback35;
    @Nullable
    public final android.view.View.OnClickListener mCallback42;
    @Nullable
    public final android.view.View.OnClickListener mCallback36;
    @Nullable
    public final android.view.View.OnClickListener mCallback37;
    @Nullable
    public final android.view.View.OnClickListener mCallback40;
    @Nullable
    public final android.view.View.OnClickListener mCallback38;
    @Nullable
    public final android.view.View.OnClickListener mCallback41;

    /**
     * Entry point used at inflation. mapBindings walks the root's view tree once and fills a
     * 29-element array using the include and id tables, then the three-argument constructor
     * unpacks it.
     */
    public SearchZongHeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Order matters. super receives the slots first; this constructor then caches the containers,
     * clears binding tags, tags the root and creates the listeners. invalidateAll comes last, so
     * the first executeBindings finds every view and listener in place.
     */
    public SearchZongHeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observed local fields, matching ids 0 to 10 dispatched by
        // onFieldChange. The casts are positional, so a slot holding a different view type throws
        // ClassCastException.
        super(bindingComponent, root, 11
            , (com.pelvavex.redcamp.databinding.LayoutDataStateBinding) bindings[19]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[20]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            );
        // Slot 0 is the layout root; it is cached here but no binding expression writes to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding marker tag that mapBindings matched on. Every expression-bound
        // container and TextView below gets the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // The refresh layout at slot 1 is the only view that receives the refreshState value.
        this.refreshLayout.setTag(null);
        this.searchZhActAllTv.setTag(null);
        this.searchZhKcAllTv.setTag(null);
        this.searchZhLibAllTv.setTag(null);
        this.searchZhReadAllTv.setTag(null);
        this.searchZhWenAllTv.setTag(null);
        this.searchZhWkAllTv.setTag(null);
        this.searchZhZlAllTv.setTag(null);
        this.searchZhZxAllTv.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback39 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 5);
        // Source ids run from 1 to 8. executeBindings attaches them so that id 1 serves
        // searchZhZxAllTv, id 2 searchZhKcAllTv, and so on up to id 8, which serves
        // searchZhZlAllTv.
        mCallback35 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        mCallback42 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 8);
        mCallback36 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        mCallback37 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 3);
        mCallback40 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 6);
        mCallback38 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 4);
        mCallback41 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 7);
        // Replaces the all-ones initial value of mDirtyFlags with flag 13 alone and schedules the
        // first pass, which then computes every value and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // The include keeps its own dirty flags, so it is invalidated separately rather than
        // through a bit here.
        dataNull.invalidateAll();
        // Schedules executeBindings rather than running it immediately, so several invalidations
        // before the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dataNull.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 4 selects vm and id 2 selects presenter. Any other id leaves state untouched
        // and returns false. A value of the wrong type throws ClassCastException in the cast.
        boolean variableSet = true;
          if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.search.viewmodel.SearchZongHeViewModel) variable);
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
    public void setVm(@Nullable com.pelvavex.redcamp.view.search.viewmodel.SearchZongHeViewModel Vm) {
        // Flag 11 (0x800) is in all nine section masks, so a new vm, including null, re-reads and
        // re-subscribes every observable. With null, each section becomes GONE, the empty-state
        // view becomes VISIBLE, and the refresh state becomes 0.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells any property observers of this binding that variable 4 changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        // Flag 12 (0x1000) appears in no mask in executeBindings. The click handlers read
        // mPresenter only when a click arrives, so a new presenter takes effect without any view
        // being rewritten.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData such as refreshState is observed only while a lifecycle owner is set.
        // Forwarding the owner lets the include's LiveData be observed under the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        dataNull.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change from a registered observable by the local id it was registered under
        // in executeBindings. Ids 0 to 10 match those registrations, with id 9 for the include. An
        // unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVmHaveRead((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmHaveZiLiao((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmHaveWen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmHaveAct((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmHaveKc((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmHaveSearchDate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmHaveWK((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVmHaveLib((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeVmRefreshState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeDataNull((com.pelvavex.redcamp.databinding.LayoutDataStateBinding) object, fieldId);
            case 10 :
                return onChangeVmHaveZiXun((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change id, which ObservableBoolean reports on every set.
     * Setting flag 0 (0x1) makes only the haveRead section, mboundView9, recompute. Returning true
     * makes the base class request a rebind.
     */
    private boolean onChangeVmHaveRead(androidx.databinding.ObservableBoolean VmHaveRead, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 1 (0x2) drives only the mboundView17 container; changes reported with any other fieldId
     * are ignored.
     */
    private boolean onChangeVmHaveZiLiao(androidx.databinding.ObservableBoolean VmHaveZiLiao, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 2 (0x4) drives only the mboundView11 container.
     */
    private boolean onChangeVmHaveWen(androidx.databinding.ObservableBoolean VmHaveWen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 3 (0x8) drives only the mboundView13 container.
     */
    private boolean onChangeVmHaveAct(androidx.databinding.ObservableBoolean VmHaveAct, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 4 (0x10) drives only the mboundView5 container.
     */
    private boolean onChangeVmHaveKc(androidx.databinding.ObservableBoolean VmHaveKc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 5 (0x20) drives the include's root visibility, which is inverted relative to the
     * section flags.
     */
    private boolean onChangeVmHaveSearchDate(androidx.databinding.ObservableBoolean VmHaveSearchDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 6 (0x40) drives only the mboundView7 container.
     */
    private boolean onChangeVmHaveWK(androidx.databinding.ObservableBoolean VmHaveWK, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 7 (0x80) drives only the mboundView15 container.
     */
    private boolean onChangeVmHaveLib(androidx.databinding.ObservableBoolean VmHaveLib, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * A refreshState value change also arrives with fieldId 0. Flag 8 (0x100) leads to a new
     * setRefreshState call on the refresh layout.
     */
    private boolean onChangeVmRefreshState(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmRefreshState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 9 (0x200) is in no section mask. The include is brought up to date instead by
     * executeBindingsOn at the end of each pass.
     */
    private boolean onChangeDataNull(com.pelvavex.redcamp.databinding.LayoutDataStateBinding DataNull, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 10 (0x400) drives only the mboundView3 container.
     */
    private boolean onChangeVmHaveZiXun(androidx.databinding.ObservableBoolean VmHaveZiXun, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the bits under the lock. A change arriving during the pass then
        // sets fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean vmHaveRead = null;
        androidx.databinding.ObservableBoolean vmHaveZiLiao = null;
        androidx.databinding.ObservableBoolean vmHaveWen = null;
        androidx.databinding.ObservableBoolean vmHaveAct = null;
        androidx.databinding.ObservableBoolean vmHaveKc = null;
        boolean vmHaveReadGet = false;
        boolean vmHaveZiLiaoGet = false;
        boolean vmHaveWenGet = false;
        boolean vmHaveActGet = false;
        boolean vmHaveKcGet = false;
        int vmHaveReadVmIntGone = 0;
        int vmHaveZiLiaoVmIntGone = 0;
        int vmHaveWenVmIntGone = 0;
        int vmHaveActVmIntGone = 0;
        int vmHaveKcVmIntGone = 0;
        androidx.databinding.ObservableBoolean vmHaveSearchDate = null;
        boolean vmHaveSearchDateGet = false;
        int vmHaveSearchDateVmIntGoneInt01 = 0;
        int vmRefreshStateJavaLangObjectNull = 0;
        androidx.databinding.ObservableBoolean vmHaveWK = null;
        androidx.databinding.ObservableBoolean vmHaveLib = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmRefreshState = null;
        java.lang.Integer vmRefreshStateJavaLangInteger = null;
        boolean vmHaveWKGet = false;
        boolean vmHaveLibGet = false;
        int vmHaveWKVmIntGone = 0;
        int vmHaveLibVmIntGone = 0;
        androidx.databinding.ObservableBoolean vmHaveZiXun = null;
        boolean vmHaveZiXunGet = false;
        int vmHaveZiXunVmIntGone = 0;
        // vm is read once into a local so the whole pass works with one view model, even if setVm
        // runs meanwhile.
        com.pelvavex.redcamp.view.search.viewmodel.SearchZongHeViewModel vm = mVm;

        // 0x2dff is the union of all nine section masks: bits 0 to 8, 10, 11 and 13. If none of
        // these is set, for example when only the presenter or include bit is dirty, no value is
        // read and only the include is executed.
        if ((dirtyFlags & 0x2dffL) != 0) {


            // Each section mask is its own bit plus vm (0x800) plus full invalidation (0x2000).
            // For example, 0x2801 = 0x2000 | 0x800 | 0x1, so haveRead is recomputed on its own
            // change, on a new vm, or on invalidateAll.
            if ((dirtyFlags & 0x2801L) != 0) {
                    // read vm.haveRead

                if (vm != null) {
                    // read vm.haveRead
                    vmHaveRead = vm.getHaveRead();
                }
                // Re-registering on each pass moves the listener to the current observable.
                // Registering null, when vm is null, drops the old subscription, so a discarded
                // view model no longer triggers rebinds.
                updateRegistration(0, vmHaveRead);


                if (vmHaveRead != null) {
                    // read vm.haveRead.get()
                    vmHaveReadGet = vmHaveRead.get();
                }
                // Records in the local copy which branch the value took: flag 23 for true, flag 22
                // for false. A false value or a missing observable then maps to 8 (GONE), and true
                // maps to 0 (VISIBLE).
                if((dirtyFlags & 0x2801L) != 0) {
                    if(vmHaveReadGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read vm.haveRead.get() ? View.VISIBLE : View.GONE
                vmHaveReadVmIntGone = ((vmHaveReadGet) ? (0) : (8));
            }
            // Same steps for haveZiLiao, under local id 1 and mask 0x2802; its branch bits are 31
            // for true and 30 for false.
            if ((dirtyFlags & 0x2802L) != 0) {
                    // read vm.haveZiLiao

                if (vm != null) {
                    // read vm.haveZiLiao
                    vmHaveZiLiao = vm.getHaveZiLiao();
                }
                updateRegistration(1, vmHaveZiLiao);


                if (vmHaveZiLiao != null) {
                    // read vm.haveZiLiao.get()
                    vmHaveZiLiaoGet = vmHaveZiLiao.get();
                }
                if((dirtyFlags & 0x2802L) != 0) {
                    if(vmHaveZiLiaoGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read vm.haveZiLiao.get() ? View.VISIBLE : View.GONE
                vmHaveZiLiaoVmIntGone = ((vmHaveZiLiaoGet) ? (0) : (8));
            }
            // Same steps for haveWen, under local id 2 and mask 0x2804; its branch bits are 29 and
            // 28.
            if ((dirtyFlags & 0x2804L) != 0) {
                    // read vm.haveWen

                if (vm != null) {
                    // read vm.haveWen
                    vmHaveWen = vm.getHaveWen();
                }
                updateRegistration(2, vmHaveWen);


                if (vmHaveWen != null) {
                    // read vm.haveWen.get()
                    vmHaveWenGet = vmHaveWen.get();
                }
                if((dirtyFlags & 0x2804L) != 0) {
                    if(vmHaveWenGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read vm.haveWen.get() ? View.VISIBLE : View.GONE
                vmHaveWenVmIntGone = ((vmHaveWenGet) ? (0) : (8));
            }
            // Same steps for haveAct, under local id 3 and mask 0x2808; its branch bits are 25 and
            // 24.
            if ((dirtyFlags & 0x2808L) != 0) {
                    // read vm.haveAct

                if (vm != null) {
                    // read vm.haveAct
                    vmHaveAct = vm.getHaveAct();
                }
                updateRegistration(3, vmHaveAct);


                if (vmHaveAct != null) {
                    // read vm.haveAct.get()
                    vmHaveActGet = vmHaveAct.get();
                }
                if((dirtyFlags & 0x2808L) != 0) {
                    if(vmHaveActGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read vm.haveAct.get() ? View.VISIBLE : View.GONE
                vmHaveActVmIntGone = ((vmHaveActGet) ? (0) : (8));
            }
            // Same steps for haveKc, under local id 4 and mask 0x2810; its branch bits are 27 and
            // 26.
            if ((dirtyFlags & 0x2810L) != 0) {
                    // read vm.haveKc

                if (vm != null) {
                    // read vm.haveKc
                    vmHaveKc = vm.getHaveKc();
                }
                updateRegistration(4, vmHaveKc);


                if (vmHaveKc != null) {
                    // read vm.haveKc.get()
                    vmHaveKcGet = vmHaveKc.get();
                }
                if((dirtyFlags & 0x2810L) != 0) {
                    if(vmHaveKcGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read vm.haveKc.get() ? View.VISIBLE : View.GONE
                vmHaveKcVmIntGone = ((vmHaveKcGet) ? (0) : (8));
            }
            // haveSearchDate uses local id 5 and mask 0x2820, and its mapping is inverted: true
            // yields 8 (GONE) for the empty-state view, while false or a null vm yields 0
            // (VISIBLE).
            if ((dirtyFlags & 0x2820L) != 0) {
                    // read vm.haveSearchDate

                if (vm != null) {
                    // read vm.haveSearchDate
                    vmHaveSearchDate = vm.getHaveSearchDate();
                }
                updateRegistration(5, vmHaveSearchDate);


                if (vmHaveSearchDate != null) {
                    // read vm.haveSearchDate.get()
                    vmHaveSearchDateGet = vmHaveSearchDate.get();
                }
                if((dirtyFlags & 0x2820L) != 0) {
                    if(vmHaveSearchDateGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read vm.haveSearchDate.get() ? View.GONE : View.VISIBLE
                vmHaveSearchDateVmIntGoneInt01 = ((vmHaveSearchDateGet) ? (8) : (0));
            }
            // Same steps for haveWK, under local id 6 and mask 0x2840; its branch bits are 17 and
            // 16.
            if ((dirtyFlags & 0x2840L) != 0) {
                    // read vm.haveWK

                if (vm != null) {
                    // read vm.haveWK
                    vmHaveWK = vm.getHaveWK();
                }
                updateRegistration(6, vmHaveWK);


                if (vmHaveWK != null) {
                    // read vm.haveWK.get()
                    vmHaveWKGet = vmHaveWK.get();
                }
                if((dirtyFlags & 0x2840L) != 0) {
                    if(vmHaveWKGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read vm.haveWK.get() ? View.VISIBLE : View.GONE
                vmHaveWKVmIntGone = ((vmHaveWKGet) ? (0) : (8));
            }
            // Same steps for haveLib, under local id 7 and mask 0x2880; its branch bits are 15 and
            // 14.
            if ((dirtyFlags & 0x2880L) != 0) {
                    // read vm.haveLib

                if (vm != null) {
                    // read vm.haveLib
                    vmHaveLib = vm.getHaveLib();
                }
                updateRegistration(7, vmHaveLib);


                if (vmHaveLib != null) {
                    // read vm.haveLib.get()
                    vmHaveLibGet = vmHaveLib.get();
                }
                if((dirtyFlags & 0x2880L) != 0) {
                    if(vmHaveLibGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read vm.haveLib.get() ? View.VISIBLE : View.GONE
                vmHaveLibVmIntGone = ((vmHaveLibGet) ? (0) : (8));
            }
            // refreshState is a MutableLiveData, so it goes through the LiveData registration path
            // under local id 8, which observes only while a lifecycle owner is set.
            if ((dirtyFlags & 0x2900L) != 0) {
                    // read vm.refreshState

                if (vm != null) {
                    // read vm.refreshState
                    vmRefreshState = vm.getRefreshState();
                }
                updateLiveDataRegistration(8, vmRefreshState);


                // A null vm, a null LiveData or a null value all leave the Integer null, and
                // safeUnbox then yields 0, so setRefreshState always receives a plain int.
                if (vmRefreshState != null) {
                    // read vm.refreshState.getValue()
                    vmRefreshStateJavaLangInteger = vmRefreshState.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.refreshState.getValue())
                    vmRefreshStateJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshStateJavaLangInteger);
            }
            // 0x2c00 is 0x2000 | 0x800 | 0x400. haveZiXun uses bit 10 because bit 9 belongs to the
            // include.
            if ((dirtyFlags & 0x2c00L) != 0) {
                    // read vm.haveZiXun

                if (vm != null) {
                    // read vm.haveZiXun
                    vmHaveZiXun = vm.getHaveZiXun();
                }
                updateRegistration(10, vmHaveZiXun);


                if (vmHaveZiXun != null) {
                    // read vm.haveZiXun.get()
                    vmHaveZiXunGet = vmHaveZiXun.get();
                }
                if((dirtyFlags & 0x2c00L) != 0) {
                    if(vmHaveZiXunGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read vm.haveZiXun.get() ? View.VISIBLE : View.GONE
                vmHaveZiXunVmIntGone = ((vmHaveZiXunGet) ? (0) : (8));
            }
        }
        // The apply phase reuses each section's compute mask, so a view is written only with a
        // value computed in this same pass and is left alone when its section is clean.
        if ((dirtyFlags & 0x2820L) != 0) {

            // Shows or hides the whole included layout through its root; the include's inner views
            // are handled by its own binding.
            this.dataNull.getRoot().setVisibility(vmHaveSearchDateVmIntGoneInt01);
        }
        if ((dirtyFlags & 0x2804L) != 0) {

            this.mboundView11.setVisibility(vmHaveWenVmIntGone);
        }
        if ((dirtyFlags & 0x2808L) != 0) {

            this.mboundView13.setVisibility(vmHaveActVmIntGone);
        }
        if ((dirtyFlags & 0x2880L) != 0) {

            this.mboundView15.setVisibility(vmHaveLibVmIntGone);
        }
        if ((dirtyFlags & 0x2802L) != 0) {

            this.mboundView17.setVisibility(vmHaveZiLiaoVmIntGone);
        }
        if ((dirtyFlags & 0x2c00L) != 0) {

            this.mboundView3.setVisibility(vmHaveZiXunVmIntGone);
        }
        if ((dirtyFlags & 0x2810L) != 0) {

            this.mboundView5.setVisibility(vmHaveKcVmIntGone);
        }
        if ((dirtyFlags & 0x2840L) != 0) {

            this.mboundView7.setVisibility(vmHaveWKVmIntGone);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            this.mboundView9.setVisibility(vmHaveReadVmIntGone);
        }
        if ((dirtyFlags & 0x2900L) != 0) {

            // Passes the unboxed int to the shared setRefreshState adapter, which decides what
            // each value does to the refresh layout.
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, vmRefreshStateJavaLangObjectNull);
        }
        // Only flag 13, set by invalidateAll, attaches the listeners. The listener objects never
        // change, so later passes skip this block.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.searchZhActAllTv.setOnClickListener(mCallback40);
            this.searchZhKcAllTv.setOnClickListener(mCallback36);
            this.searchZhLibAllTv.setOnClickListener(mCallback41);
            this.searchZhReadAllTv.setOnClickListener(mCallback38);
            this.searchZhWenAllTv.setOnClickListener(mCallback39);
            this.searchZhWkAllTv.setOnClickListener(mCallback37);
            this.searchZhZlAllTv.setOnClickListener(mCallback42);
            this.searchZhZxAllTv.setOnClickListener(mCallback35);
        }
        // Runs the include's pending bindings last, after this binding's own views are updated.
        executeBindingsOn(dataNull);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All eight source ids behave alike. Each reads mPresenter once into a local, so a
        // concurrent setPresenter cannot null it between the check and the call, then passes the
        // clicked view on. With no presenter set, the click is ignored. The presenter tells
        // sections apart by the view it receives.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // An id outside 1 to 8 is ignored, since only those ids are given to the click
            // adapters.
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.haveRead
        flag 1 (0x2L): vm.haveZiLiao
        flag 2 (0x4L): vm.haveWen
        flag 3 (0x8L): vm.haveAct
        flag 4 (0x10L): vm.haveKc
        flag 5 (0x20L): vm.haveSearchDate
        flag 6 (0x40L): vm.haveWK
        flag 7 (0x80L): vm.haveLib
        flag 8 (0x100L): vm.refreshState
        flag 9 (0x200L): dataNull
        flag 10 (0x400L): vm.haveZiXun
        flag 11 (0x800L): vm
        flag 12 (0x1000L): presenter
        flag 13 (0x2000L): null
        flag 14 (0x4000L): vm.haveLib.get() false
        flag 15 (0x8000L): vm.haveLib.get() true
        flag 16 (0x10000L): vm.haveWK.get() false
        flag 17 (0x20000L): vm.haveWK.get() true
        flag 18 (0x40000L): vm.haveZiXun.get() false
        flag 19 (0x80000L): vm.haveZiXun.get() true
        flag 20 (0x100000L): vm.haveSearchDate.get() false
        flag 21 (0x200000L): vm.haveSearchDate.get() true
        flag 22 (0x400000L): vm.haveRead.get() false
        flag 23 (0x800000L): vm.haveRead.get() true
        flag 24 (0x1000000L): vm.haveAct.get() false
        flag 25 (0x2000000L): vm.haveAct.get() true
        flag 26 (0x4000000L): vm.haveKc.get() false
        flag 27 (0x8000000L): vm.haveKc.get() true
        flag 28 (0x10000000L): vm.haveWen.get() false
        flag 29 (0x20000000L): vm.haveWen.get() true
        flag 30 (0x40000000L): vm.haveZiLiao.get() false
        flag 31 (0x80000000L): vm.haveZiLiao.get() true
    flag mapping end*/
}
