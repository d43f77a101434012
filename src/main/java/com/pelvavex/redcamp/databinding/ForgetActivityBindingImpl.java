/*
 * Carries the forgot-password form in both directions. executeBindings copies vm's phone, code and
 * new-password ObservableFields into the three EditTexts, and the three inverse listeners copy
 * typed text back into the same fields. A dirty-flag word, guarded by synchronized(this), records
 * what changed: vm, one of its fields, or a full rebind. executeBindings takes and clears that
 * word in one step before touching views. The submit TextView gets a single click callback,
 * installed on full rebind, that forwards to whichever presenter is set at the moment of the
 * click.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

/**
 * Binding of R.layout.forget_activity: phone, code and new password are bound both ways to the vm;
 * submit goes to presenter.onClick.
 */
public class ForgetActivityBindingImpl extends ForgetActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no id lookups: mapBindings finds all five views through their
     * binding tags.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener forgetPhoneEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the typed text goes back to vm.getPhone(); with no vm it is dropped
            java.lang.String forgetPhoneEtGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(forgetPhoneEt);
            com.pelvavex.redcamp.view.login.viewmodel.ForgetViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmPhone = vm.getPhone();
                if (vmPhone != null) {
                    // set fires the field's change, which onChangeVmPhone turns into bit 0x1 and a
                    // later setText; the adapter leaves the text alone when it already matches, so
                    // the round trip stops there.
                    vmPhone.set(forgetPhoneEtGetText);
                }
            }
        }
    };

    public androidx.databinding.InverseBindingListener forgetCodeEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the typed text goes back to vm.getCode(); with no vm it is dropped
            java.lang.String forgetCodeEtGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(forgetCodeEt);
            com.pelvavex.redcamp.view.login.viewmodel.ForgetViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmCode = vm.getCode();
                if (vmCode != null) {
                    // Same round trip as the phone field, through bit 0x2.
                    vmCode.set(forgetCodeEtGetText);
                }
            }
        }
    };

    public androidx.databinding.InverseBindingListener forgetPwdEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the typed text goes back to vm.getNewPwd(); with no vm it is dropped
            java.lang.String forgetPwdEtGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(forgetPwdEt);
            com.pelvavex.redcamp.view.login.viewmodel.ForgetViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmNewPwd = vm.getNewPwd();
                if (vmNewPwd != null) {
                    // Same round trip as the phone field, through bit 0x4.
                    vmNewPwd.set(forgetPwdEtGetText);
                }
            }
        }
    };

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x20, the
     * full-rebind bit that every block in executeBindings tests.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ForgetActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the root LinearLayout, 1 phone, 2 code, 3 password, 4 submit, as the next
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ForgetActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, matching onFieldChange: 0 phone, 1 code, 2 new password.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags left on the views from mapping; setRootTag then marks the root with this
        // binding so it can be found from the view.
        this.mboundView0.setTag(null);
        this.forgetCodeEt.setTag(null);
        this.forgetPhoneEt.setTag(null);
        this.forgetPwdEt.setTag(null);
        this.forgetSubmitTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Comes last, after every view and callback field is set, because the pass it schedules
        // reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, because 0x20 alone already enters every block in
                // executeBindings.
                mDirtyFlags = 0x20L;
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
        // 4 and 2 are the ids that setVm and setPresenter pass to notifyPropertyChanged; any other
        // id returns false, so the caller knows the variable does not belong to this layout.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.login.viewmodel.ForgetViewModel) variable);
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
    public void setVm(@Nullable com.pelvavex.redcamp.view.login.viewmodel.ForgetViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in all three field masks (0x29, 0x2a, 0x2c), so a new vm rereads and
            // re-registers every field.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // no block tests this bit: the listeners read mPresenter when clicked
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; returning true
        // tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhone(fieldId);
            case 1 :
                return onChangeVmCode(fieldId);
            case 2 :
                return onChangeVmNewPwd(fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhone(int fieldId) {
        // ObservableField.set reports its change under BR._all, so only that id marks the phone
        // bit.
        if (fieldId == com.pelvavex.redcamp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCode(int fieldId) {
        if (fieldId == com.pelvavex.redcamp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNewPwd(int fieldId) {
        if (fieldId == com.pelvavex.redcamp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets changes made during this pass set
            // bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.login.viewmodel.ForgetViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmPhone = null;
        java.lang.String vmPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmCode = null;
        java.lang.String vmCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmNewPwd = null;
        java.lang.String vmNewPwdGet = null;
        // Example: setVm alone leaves 0x8, and 0x8 & 0x29 = 0x8, so this block runs; a code-only
        // change, 0x2, gives 0x2 & 0x29 = 0 and skips it.
        if ((dirtyFlags & 0x29L) != 0) {
            if (vm != null) {
                // read vm.getPhone()
                vmPhone = vm.getPhone();
            }
            // Runs even when vmPhone is null, so the field of a replaced vm stops being observed.
            updateRegistration(0, vmPhone);
            if (vmPhone != null) {
                vmPhoneGet = vmPhone.get();
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            if (vm != null) {
                // read vm.getCode()
                vmCode = vm.getCode();
            }
            updateRegistration(1, vmCode);
            if (vmCode != null) {
                vmCodeGet = vmCode.get();
            }
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            if (vm != null) {
                // read vm.getNewPwd()
                vmNewPwd = vm.getNewPwd();
            }
            updateRegistration(2, vmNewPwd);
            if (vmNewPwd != null) {
                vmNewPwdGet = vmNewPwd.get();
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // With no vm or no field, vmPhoneGet stays null, so clearing vm empties the box.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forgetPhoneEt, vmPhoneGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forgetCodeEt, vmCodeGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forgetPwdEt, vmNewPwdGet);
        }
        // Full rebind only: the click listener and the three watchers never depend on vm or
        // presenter, so they are installed once and stay.
        if ((dirtyFlags & 0x20L) != 0) {
            this.forgetSubmitTv.setOnClickListener(mCallback1);
            // Only the inverse listener is passed; the three null hooks mean no other text
            // callbacks are attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.forgetPhoneEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, forgetPhoneEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.forgetCodeEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, forgetCodeEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.forgetPwdEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, forgetPwdEtandroidTextAttrChanged);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // every click goes to presenter.onClick, which tells the views apart by id
        com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
        // A click before setPresenter, or after it is set to null, is dropped.
        if (presenter != null) {
            presenter.onClick(callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.getPhone()
        flag 1 (0x2L): vm.getCode()
        flag 2 (0x4L): vm.getNewPwd()
        flag 3 (0x8L): vm
        flag 4 (0x10L): presenter
        flag 5 (0x20L): null
    flag mapping end*/
}
