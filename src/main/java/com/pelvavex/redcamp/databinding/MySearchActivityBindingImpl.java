/*
 * Binds the search screen's views to a MySearchViewModel and a Presenter. Four observable fields
 * of the view model drive the input text and the visibility of the data area, the result tab, the
 * history area and the delete icon. Four click listeners and a text watcher send user actions
 * back. Setters and field-change callbacks only OR bits into mDirtyFlags under the object lock and
 * request a rebind; executeBindings later takes and clears those bits and updates only the views
 * whose bits are set. Bit 0x40 marks the full first pass, which also attaches the listeners.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

/**
 * Implements the click-callback Listener so the four listener objects built in the constructor
 * route each click, tagged with its source id, into _internalCallbackOnClick.
 */
public class MySearchActivityBindingImpl extends MySearchActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids that carry no binding expression to fixed slots 9 to 13 of the
        // bindings array; slots 0 to 8 are filled from the views tagged in the layout, so the
        // array holds 14 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_search_input_cl, 9);
        sViewsWithIds.put(R.id.my_search_input_iv, 10);
        sViewsWithIds.put(R.id.viewPager, 11);
        sViewsWithIds.put(R.id.my_search_history_tip_tv, 12);
        sViewsWithIds.put(R.id.my_search_history_view, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback205;
    @Nullable
    public final android.view.View.OnClickListener mCallback203;
    @Nullable
    public final android.view.View.OnClickListener mCallback206;
    @Nullable
    public final android.view.View.OnClickListener mCallback204;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener mySearchInputEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of the input field: it reads the current text and writes it
        // into vm.searchInputStr, doing nothing when vm or that field is null. Once the field is
        // registered in slot 3, that write fires onFieldChange(3, ...), sets bit 0x8 and schedules
        // a pass that updates the delete icon.
        @Override
        public void onChange() {
            // Inverse of vm.getSearchInputStr()
            //         is vm.searchInputStr.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mySearchInputEt);
            // localize variables for thread safety
            // vm
            com.pelvavex.redcamp.view.search.viewmodel.MySearchViewModel vm = mVm;
            // vm.getSearchInputStr()
            androidx.databinding.ObservableField<java.lang.String> vmSearchInputStr = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getSearchInputStr() != null
            boolean vmSearchInputStrJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmSearchInputStr = vm.getSearchInputStr();

                vmSearchInputStrJavaLangObjectNull = (vmSearchInputStr) != (null);
                if (vmSearchInputStrJavaLangObjectNull) {




                    vmSearchInputStr.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public MySearchActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 must equal the highest slot used, 13, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public MySearchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching ids 0 to 3 handled in
        // onFieldChange; each cast picks a child view from its slot, so the slot order must follow
        // the superclass constructor parameters.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (com.pelvavex.redcamp.view.widget.SearchHistoryLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mySearchBackIv.setTag(null);
        this.mySearchDataCl.setTag(null);
        this.mySearchDeleteIv.setTag(null);
        this.mySearchHistoryCl.setTag(null);
        this.mySearchHistoryDeleteIv.setTag(null);
        this.mySearchInputEt.setTag(null);
        this.mySearchToSearchTv.setTag(null);
        this.searchResultTab.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback205 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 3);
        // Source ids are 1 for the back icon, 2 for the search text, 3 for the delete icon and 4
        // for the history delete icon, per the assignments in executeBindings;
        // _internalCallbackOnClick switches on them.
        mCallback203 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        mCallback206 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 4);
        mCallback204 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        // Sets only bit 0x40 so the first pass computes every value and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x40 is part of every mask checked in
                // executeBindings, so this one bit alone makes every section run.
                mDirtyFlags = 0x40L;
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

    /**
     * Variable id 4 sets the view model and id 2 the presenter; any other id returns false,
     * telling the caller this layout has no such variable. A wrongly typed object throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.search.viewmodel.MySearchViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.search.viewmodel.MySearchViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is in the masks of all four view-model sections, so a new vm makes
            // executeBindings re-read and re-register every observable field.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x20 is in no mask checked by executeBindings; the click handlers read
            // mPresenter at click time, so a new presenter takes effect without any view being
            // rewritten.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0
        // showSearchDataLayout, 1 showTab, 2 showSearchHistory, 3 searchInputStr. Unknown ids
        // return false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowSearchDataLayout((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmShowTab((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmShowSearchHistory((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmSearchInputStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowSearchDataLayout(androidx.databinding.ObservableField<java.lang.Boolean> VmShowSearchDataLayout, int fieldId) {
        // fieldId 0 means the observable's whole value changed; returning true after setting the
        // bit asks the base class to schedule a rebind. The three handlers below follow the same
        // pattern with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowTab(androidx.databinding.ObservableField<java.lang.Boolean> VmShowTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowSearchHistory(androidx.databinding.ObservableField<java.lang.Boolean> VmShowSearchHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSearchInputStr(androidx.databinding.ObservableField<java.lang.String> VmSearchInputStr, int fieldId) {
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
        // Snapshots and clears under the lock, so a change arriving while views are being updated
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmSearchInputStrGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmShowSearchHistory = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmShowSearchDataLayout = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmShowTab = null;
        int vmShowSearchDataLayoutVmSearchDataLayoutViewINVISIBLEViewVISIBLE = 0;
        boolean vmSearchInputStrJavaLangStringEmpty = false;
        com.pelvavex.redcamp.view.search.viewmodel.MySearchViewModel vm = mVm;
        int vmShowTabVmSearchResultTabViewVISIBLEViewGONE = 0;
        boolean vmShowSearchHistoryGet = false;
        androidx.databinding.ObservableField<java.lang.String> vmSearchInputStr = null;
        int vmSearchInputStrJavaLangStringEmptyMySearchDeleteIvAndroidViewVISIBLEAndroidViewGONE = 0;
        boolean vmShowTabGet = false;
        boolean vmShowSearchDataLayoutGet = false;
        int vmShowSearchHistoryVmMySearchHistoryClAndroidViewVISIBLEAndroidViewGONE = 0;

        // 0x5f covers bits 0 to 4 plus 0x40, that is any observed field, a new vm or a full pass;
        // a presenter-only change (0x20) skips every section.
        if ((dirtyFlags & 0x5fL) != 0) {


            // 0x51 means showSearchDataLayout, vm or full pass. For example, when only
            // searchInputStr changes, dirtyFlags is 0x8, so 0x51 & 0x8 is 0 and this section is
            // skipped while the 0x58 section runs.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (vm != null) {
                        // read vm.getShowSearchDataLayout()
                        vmShowSearchDataLayout = vm.getShowSearchDataLayout();
                    }
                    // Registers slot 0 on the current field so later changes call onFieldChange(0,
                    // ...); when vm is null the field stays null and no listener is kept for the
                    // slot.
                    updateRegistration(0, vmShowSearchDataLayout);


                    // safeUnbox turns a null Boolean into false, so a missing vm or unset field
                    // leaves the data area INVISIBLE, which still keeps its space in the layout.
                    if (vmShowSearchDataLayout != null) {
                        // read vm.getShowSearchDataLayout().get()
                        vmShowSearchDataLayoutGet = androidx.databinding.ViewDataBinding.safeUnbox(vmShowSearchDataLayout.get());
                    }
                if((dirtyFlags & 0x51L) != 0) {
                    if(vmShowSearchDataLayoutGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read VmShowSearchDataLayoutGet ? View.VISIBLE : View.INVISIBLE
                    vmShowSearchDataLayoutVmSearchDataLayoutViewINVISIBLEViewVISIBLE = ((vmShowSearchDataLayoutGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Same pattern for showTab in slot 1, except that false maps to GONE, so the tab takes
            // no space.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (vm != null) {
                        // read vm.getShowTab()
                        vmShowTab = vm.getShowTab();
                    }
                    updateRegistration(1, vmShowTab);


                    if (vmShowTab != null) {
                        // read vm.getShowTab().get()
                        vmShowTabGet = androidx.databinding.ViewDataBinding.safeUnbox(vmShowTab.get());
                    }
                if((dirtyFlags & 0x52L) != 0) {
                    if(vmShowTabGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read VmShowTabGet ? View.VISIBLE : View.GONE
                    vmShowTabVmSearchResultTabViewVISIBLEViewGONE = ((vmShowTabGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // showSearchHistory in slot 2 controls the history area, which is GONE when false or
            // unset.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (vm != null) {
                        // read vm.getShowSearchHistory()
                        vmShowSearchHistory = vm.getShowSearchHistory();
                    }
                    updateRegistration(2, vmShowSearchHistory);


                    if (vmShowSearchHistory != null) {
                        // read vm.getShowSearchHistory().get()
                        vmShowSearchHistoryGet = androidx.databinding.ViewDataBinding.safeUnbox(vmShowSearchHistory.get());
                    }
                if((dirtyFlags & 0x54L) != 0) {
                    if(vmShowSearchHistoryGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read VmShowSearchHistoryGet ? View.VISIBLE : View.GONE
                    vmShowSearchHistoryVmMySearchHistoryClAndroidViewVISIBLEAndroidViewGONE = ((vmShowSearchHistoryGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // searchInputStr in slot 3 supplies both the input text and the delete icon's
            // visibility; TextUtils.isEmpty treats null and empty text alike, so the icon is GONE
            // for both and VISIBLE once any text is present.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (vm != null) {
                        // read vm.getSearchInputStr()
                        vmSearchInputStr = vm.getSearchInputStr();
                    }
                    updateRegistration(3, vmSearchInputStr);


                    if (vmSearchInputStr != null) {
                        // read vm.getSearchInputStr().get()
                        vmSearchInputStrGet = vmSearchInputStr.get();
                    }


                    // read TextUtils.isEmpty(vm.getSearchInputStr().get())
                    vmSearchInputStrJavaLangStringEmpty = android.text.TextUtils.isEmpty(vmSearchInputStrGet);
                if((dirtyFlags & 0x58L) != 0) {
                    if(vmSearchInputStrJavaLangStringEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read TextUtils.isEmpty(vm.getSearchInputStr().get()) ? View.GONE : View.VISIBLE
                    vmSearchInputStrJavaLangStringEmptyMySearchDeleteIvAndroidViewVISIBLEAndroidViewGONE = ((vmSearchInputStrJavaLangStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Listeners and the text watcher are attached only on the full pass, because the callback
        // objects and mySearchInputEtandroidTextAttrChanged are fixed for this binding's life.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mySearchBackIv.setOnClickListener(mCallback203);
            this.mySearchDeleteIv.setOnClickListener(mCallback205);
            this.mySearchHistoryDeleteIv.setOnClickListener(mCallback206);
            // Only the inverse listener is passed; the three null hooks mean no separate before,
            // on or after text callbacks run.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mySearchInputEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mySearchInputEtandroidTextAttrChanged);
            this.mySearchToSearchTv.setOnClickListener(mCallback204);
        }
        // The delete icon and the input text share mask 0x58 because both come from
        // searchInputStr.
        if ((dirtyFlags & 0x58L) != 0) {

            this.mySearchDeleteIv.setVisibility(vmSearchInputStrJavaLangStringEmptyMySearchDeleteIvAndroidViewVISIBLEAndroidViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mySearchInputEt, vmSearchInputStrGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.mySearchDataCl.setVisibility(vmShowSearchDataLayoutVmSearchDataLayoutViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            this.mySearchHistoryCl.setVisibility(vmShowSearchHistoryVmMySearchHistoryClAndroidViewVISIBLEAndroidViewGONE);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            this.searchResultTab.setVisibility(vmShowTabVmSearchResultTabViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor. Every branch reads
        // mPresenter once into a local and forwards the clicked view to presenter.onClick, so the
        // presenter tells the clicks apart by view; a null presenter makes the click do nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.showSearchDataLayout
        flag 1 (0x2L): vm.showTab
        flag 2 (0x4L): vm.showSearchHistory
        flag 3 (0x8L): vm.searchInputStr
        flag 4 (0x10L): vm
        flag 5 (0x20L): presenter
        flag 6 (0x40L): null
        flag 7 (0x80L): vm.showSearchDataLayout false
        flag 8 (0x100L): vm.showSearchDataLayout true
        flag 9 (0x200L): vm.searchInputStr not empty
        flag 10 (0x400L): vm.searchInputStr empty
        flag 11 (0x800L): vm.showTab false
        flag 12 (0x1000L): vm.showTab true
        flag 13 (0x2000L): vm.showSearchHistory false
        flag 14 (0x4000L): vm.showSearchHistory true
    flag mapping end*/
}
