/*
 * Binds a form with four text fields, a tab text view, a title bar and a recycler view to a vm and
 * a Presenter. Each field's text comes from an ObservableField<String> on the vm, and each edit is
 * written back through an inverse listener, so text flows both ways. The four observables sit in
 * slots 0 to 3, and each has its own dirty bit, so a change rebinds only its own EditText. The vm
 * bit (0x10) and the full-invalidation bit (0x40) refresh all four fields. Text watchers and the
 * tab's click listener are installed only on a full-invalidation pass, and a tab click goes to
 * whichever Presenter is set at that moment.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class PushDynamicActivityBindingImpl extends PushDynamicActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have IDs but no binding expression. The title bar goes to bindings index 6
        // and the recycler view to index 7, and the constructor picks both up from there for the
        // base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.EditText mboundView1;
    @NonNull
    public final android.widget.EditText mboundView3;
    @NonNull
    public final android.widget.EditText mboundView4;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText mboundView5;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback58;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Two-way path for mboundView1. It reads the EditText's current text and stores it into
        // vm.dynamicTitle; if vm or that field is null, the edit is stored nowhere.
        @Override
        public void onChange() {
            // Inverse of vm.dynamicTitle.get()
            //         is vm.dynamicTitle.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.dynamicTitle != null
            boolean vmDynamicTitleJavaLangObjectNull = false;
            // vm.dynamicTitle
            androidx.databinding.ObservableField<java.lang.String> vmDynamicTitle = null;
            // vm
            com.pelvavex.redcamp.view.dynamic.viewmodel.PushDynamicViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmDynamicTitle = vm.getDynamicTitle();

                vmDynamicTitleJavaLangObjectNull = (vmDynamicTitle) != (null);
                if (vmDynamicTitleJavaLangObjectNull) {




                    // Setting the field notifies onFieldChange, which marks bit 0x2 and requests a
                    // rebind. TextViewBindingAdapter.setText then finds the text unchanged and
                    // leaves the EditText and its cursor alone, so the round trip does not loop.
                    vmDynamicTitle.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path for mboundView3, writing into vm.wenZhangLaiYuanStr. Its set marks bit 0x8,
        // which re-sets only mboundView3.
        @Override
        public void onChange() {
            // Inverse of vm.wenZhangLaiYuanStr.get()
            //         is vm.wenZhangLaiYuanStr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.wenZhangLaiYuanStr != null
            boolean vmWenZhangLaiYuanStrJavaLangObjectNull = false;
            // vm.wenZhangLaiYuanStr
            androidx.databinding.ObservableField<java.lang.String> vmWenZhangLaiYuanStr = null;
            // vm
            com.pelvavex.redcamp.view.dynamic.viewmodel.PushDynamicViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmWenZhangLaiYuanStr = vm.getWenZhangLaiYuanStr();

                vmWenZhangLaiYuanStrJavaLangObjectNull = (vmWenZhangLaiYuanStr) != (null);
                if (vmWenZhangLaiYuanStrJavaLangObjectNull) {




                    vmWenZhangLaiYuanStr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path for mboundView4, writing into vm.zuoZheStr. Its set marks bit 0x1.
        @Override
        public void onChange() {
            // Inverse of vm.zuoZheStr.get()
            //         is vm.zuoZheStr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.zuoZheStr
            androidx.databinding.ObservableField<java.lang.String> vmZuoZheStr = null;
            // vm.zuoZheStr != null
            boolean vmZuoZheStrJavaLangObjectNull = false;
            // vm
            com.pelvavex.redcamp.view.dynamic.viewmodel.PushDynamicViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmZuoZheStr = vm.getZuoZheStr();

                vmZuoZheStrJavaLangObjectNull = (vmZuoZheStr) != (null);
                if (vmZuoZheStrJavaLangObjectNull) {




                    vmZuoZheStr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path for mboundView5, a TextInputEditText, writing into vm.dynamicContent. Its set
        // marks bit 0x4.
        @Override
        public void onChange() {
            // Inverse of vm.dynamicContent.get()
            //         is vm.dynamicContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // vm.dynamicContent != null
            boolean vmDynamicContentJavaLangObjectNull = false;
            // vm
            com.pelvavex.redcamp.view.dynamic.viewmodel.PushDynamicViewModel vm = mVm;
            // vm.dynamicContent
            androidx.databinding.ObservableField<java.lang.String> vmDynamicContent = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmDynamicContent = vm.getDynamicContent();

                vmDynamicContentJavaLangObjectNull = (vmDynamicContent) != (null);
                if (vmDynamicContentJavaLangObjectNull) {




                    vmDynamicContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public PushDynamicActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 8-slot array: 0 is the root, 1 and 3 to 5 are the edit fields, 2 is the tab
        // text view, and 6 and 7 are the ID-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PushDynamicActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable slots, one for each ObservableField handled in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        // Tags are cleared only on views found through binding tags; the title bar and recycler
        // view, found by ID, are not touched here.
        this.pushDynamicTabTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x40, so the first pass installs the watchers and the click listener and fills
        // all four texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is inside every mask used in executeBindings, so a full pass re-reads all
                // four fields and reinstalls the watchers and the listener.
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
        // There are no included layouts, so only this binding's own bits matter.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 sets the vm and id 2 sets the presenter; any other id is rejected with
        // false.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.dynamic.viewmodel.PushDynamicViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.dynamic.viewmodel.PushDynamicViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is in each of the four per-field masks (0x51, 0x52, 0x54, 0x58), so a new
            // vm makes the next pass re-read and re-register all four fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings contains 0x20, so the rebind requested here changes no
            // view. A new presenter takes effect because the click handler reads mPresenter at
            // click time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots follow the updateRegistration calls in executeBindings: 0 is zuoZheStr, 1
        // dynamicTitle, 2 dynamicContent and 3 wenZhangLaiYuanStr.
        switch (localFieldId) {
            case 0 :
                return onChangeVmZuoZheStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmDynamicTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmDynamicContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmWenZhangLaiYuanStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmZuoZheStr(androidx.databinding.ObservableField<java.lang.String> VmZuoZheStr, int fieldId) {
        // fieldId 0 is a whole-value change of the ObservableField, which is what a set produces.
        // Any other fieldId is ignored and returns false; the three handlers below follow the same
        // rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDynamicTitle(androidx.databinding.ObservableField<java.lang.String> VmDynamicTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDynamicContent(androidx.databinding.ObservableField<java.lang.String> VmDynamicContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWenZhangLaiYuanStr(androidx.databinding.ObservableField<java.lang.String> VmWenZhangLaiYuanStr, int fieldId) {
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
        synchronized(this) {
            // Take-and-clear under the lock, so bits set while this pass runs trigger a later pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmZuoZheStrGet = null;
        java.lang.String vmDynamicTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmZuoZheStr = null;
        java.lang.String vmDynamicContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmDynamicTitle = null;
        java.lang.String vmWenZhangLaiYuanStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmDynamicContent = null;
        androidx.databinding.ObservableField<java.lang.String> vmWenZhangLaiYuanStr = null;
        com.pelvavex.redcamp.view.dynamic.viewmodel.PushDynamicViewModel vm = mVm;

        // 0x5f is every bit except the presenter bit (0x20): a change to any field, to vm, or a
        // full invalidation leads to a read.
        if ((dirtyFlags & 0x5fL) != 0) {
            // Each per-field mask is that field's bit plus vm (0x10) plus full invalidation
            // (0x40). Example: typing in mboundView4 sets only 0x1, so 0x51 matches while 0x52,
            // 0x54 and 0x58 do not, and only mboundView4's text is set again.
            if ((dirtyFlags & 0x51L) != 0) {

                if (vm != null) {
                    // read vm.zuoZheStr
                    vmZuoZheStr = vm.getZuoZheStr();
                }
                // Registering even when the value is null keeps slot 0 on the current vm's field
                // and drops a replaced vm's field from observation.
                updateRegistration(0, vmZuoZheStr);


                // A null vm or field leaves the text null, which setText shows as empty.
                if (vmZuoZheStr != null) {
                    // read vm.zuoZheStr.get()
                    vmZuoZheStrGet = vmZuoZheStr.get();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                if (vm != null) {
                    // read vm.dynamicTitle
                    vmDynamicTitle = vm.getDynamicTitle();
                }
                updateRegistration(1, vmDynamicTitle);


                if (vmDynamicTitle != null) {
                    // read vm.dynamicTitle.get()
                    vmDynamicTitleGet = vmDynamicTitle.get();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                if (vm != null) {
                    // read vm.dynamicContent
                    vmDynamicContent = vm.getDynamicContent();
                }
                updateRegistration(2, vmDynamicContent);


                if (vmDynamicContent != null) {
                    // read vm.dynamicContent.get()
                    vmDynamicContentGet = vmDynamicContent.get();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                if (vm != null) {
                    // read vm.wenZhangLaiYuanStr
                    vmWenZhangLaiYuanStr = vm.getWenZhangLaiYuanStr();
                }
                updateRegistration(3, vmWenZhangLaiYuanStr);


                if (vmWenZhangLaiYuanStr != null) {
                    // read vm.wenZhangLaiYuanStr.get()
                    vmWenZhangLaiYuanStrGet = vmWenZhangLaiYuanStr.get();
                }
            }
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // mboundView1 shows dynamicTitle. Each setText below is guarded by its own mask and
            // does not depend on the others.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmDynamicTitleGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The watchers are installed only on a full pass. Passing null for the before, on and
            // after handlers means each text change calls just the inverse listener that writes
            // back to the vm.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mboundView5androidTextAttrChanged);
            // mCallback58 was created in the constructor with this binding as its listener and
            // source id 1; attaching it to the tab text view sends taps to
            // _internalCallbackOnClick.
            this.pushDynamicTabTv.setOnClickListener(mCallback58);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // mboundView3 shows wenZhangLaiYuanStr, and the blocks below give mboundView4
            // zuoZheStr and mboundView5 dynamicContent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmWenZhangLaiYuanStrGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmZuoZheStrGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmDynamicContentGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * sourceId is not checked, because mCallback58 with id 1 is the only click callback created in
     * this class. A null presenter drops the click; otherwise the clicked view is passed to
     * Presenter.onClick.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;
        // Presenter
        com.pelvavex.redcamp.view.base.Presenter Presenter = mPresenter;



        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {


            Presenter.onClick(callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.zuoZheStr
        flag 1 (0x2L): vm.dynamicTitle
        flag 2 (0x4L): vm.dynamicContent
        flag 3 (0x8L): vm.wenZhangLaiYuanStr
        flag 4 (0x10L): vm
        flag 5 (0x20L): presenter
        flag 6 (0x40L): null
    flag mapping end*/
}
