/*
 * Keeps the login screen's two text fields in step with the vm's account and password
 * ObservableFields, and routes the three tappable texts to presenter.onClick. Setters and
 * field-change callbacks only set bits in mDirtyFlags and schedule a rebind. executeBindings then
 * takes and clears those bits under the lock and updates only the views whose bits are set. Typed
 * text flows back through the two InverseBindingListeners, which write into the same
 * ObservableFields the forward pass reads. Click listeners and text watchers are installed only on
 * the full-invalidation bit 0x10.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

/**
 * Binding of R.layout.login_activity: account and password are bound both ways to the vm; login,
 * register and forget go to presenter.onClick.
 */
public class LoginActivityBindingImpl extends LoginActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view carries a binding expression, so mapBindings finds all six slots by their
        // layout tags and needs no id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Per executeBindings, mCallback1 is login, mCallback2 register and mCallback3 forget. Each
     * passes its source id to _internalCallbackOnClick, which does not use it.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener loginAccountEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher installed in executeBindings after each edit of the account
        // field.
        @Override
        public void onChange() {
            // the typed text goes back to vm.getAccount(); with no vm it is dropped
            java.lang.String loginAccountEtGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginAccountEt);
            // mVm is read once, so one call never mixes two vm instances.
            com.pelvavex.redcamp.view.login.viewmodel.LoginViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmAccount = vm.getAccount();
                if (vmAccount != null) {
                    // Setting the field flags bit 0x1 and triggers a rebind.
                    // TextViewBindingAdapter.setText skips text that has not changed, so this echo
                    // does not loop.
                    vmAccount.set(loginAccountEtGetText);
                }
            }
        }
    };

    public androidx.databinding.InverseBindingListener loginPwdEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the typed text goes back to vm.getPassword(); with no vm it is dropped
            java.lang.String loginPwdEtGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginPwdEt);
            // Same flow as the account listener, for the password field and bit 0x2.
            com.pelvavex.redcamp.view.login.viewmodel.LoginViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmPassword = vm.getPassword();
                if (vmPassword != null) {
                    vmPassword.set(loginPwdEtGetText);
                }
            }
        }
    };

    public long mDirtyFlags = 0xffffffffffffffffL;

    public LoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: 0 for account and 1 for password, matching the cases in
        // onFieldChange. Slot order is account 1, password 2, login 3, register 4, forget 5.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loginAccountEt.setTag(null);
        this.loginForgetTv.setTag(null);
        this.loginPwdEt.setTag(null);
        this.loginRegisterTv.setTag(null);
        this.loginTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 3);
        // Runs last, so the callbacks already exist when the first pass installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of the masks 0x15, 0x16 and 0x10, so the first pass runs every
                // block.
                mDirtyFlags = 0x10L;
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
        // Id 4 is vm and id 2 is presenter; any other id returns false.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.login.viewmodel.LoginViewModel) variable);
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
    public void setVm(@Nullable com.pelvavex.redcamp.view.login.viewmodel.LoginViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in both 0x15 and 0x16, so a new vm makes the next pass re-read and
            // re-register both fields.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding's own bindable properties.
        notifyPropertyChanged(4);
        // Schedules executeBindings instead of running it now.
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // no block tests this bit: the listeners read mPresenter when clicked
            mDirtyFlags |= 0x8L;
        }
        // No view block tests the presenter bit, so this rebind changes no view.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration: 0 is account, 1 is password.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAccount(fieldId);
            case 1 :
                return onChangeVmPassword(fieldId);
        }
        return false;
    }
    private boolean onChangeVmAccount(int fieldId) {
        // Only a whole-field change (BR._all) marks the bit. Returning true makes the base class
        // schedule a rebind.
        if (fieldId == com.pelvavex.redcamp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPassword(int fieldId) {
        // Same rule as for account, using the password bit 0x2.
        if (fieldId == com.pelvavex.redcamp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so a change that arrives during the pass sets
            // new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.login.viewmodel.LoginViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmAccount = null;
        java.lang.String vmAccountGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmPassword = null;
        java.lang.String vmPasswordGet = null;
        // 0x15 is account 0x1 + vm 0x4 + full 0x10. Example: vm.getAccount().set("a") sets 0x1;
        // 0x1 & 0x15 is not 0, so this block runs, while 0x1 & 0x16 is 0, so password is left
        // alone.
        if ((dirtyFlags & 0x15L) != 0) {
            if (vm != null) {
                // read vm.getAccount()
                vmAccount = vm.getAccount();
            }
            // Called even with null, so the field of a previous vm is no longer observed.
            updateRegistration(0, vmAccount);
            if (vmAccount != null) {
                vmAccountGet = vmAccount.get();
            }
        }
        // 0x16 is password 0x2 + vm 0x4 + full 0x10.
        if ((dirtyFlags & 0x16L) != 0) {
            if (vm != null) {
                // read vm.getPassword()
                vmPassword = vm.getPassword();
            }
            // As for account, registering null drops the old password field.
            updateRegistration(1, vmPassword);
            if (vmPassword != null) {
                vmPasswordGet = vmPassword.get();
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginAccountEt, vmAccountGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPwdEt, vmPasswordGet);
        }
        // Runs only after invalidateAll. A new presenter (0x8) needs no reinstall, because the
        // callbacks read mPresenter at click time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.loginTv.setOnClickListener(mCallback1);
            this.loginRegisterTv.setOnClickListener(mCallback2);
            this.loginForgetTv.setOnClickListener(mCallback3);
            // The watcher calls the inverse listener after each change, which sends text back to
            // the vm.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginAccountEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginAccountEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPwdEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPwdEtandroidTextAttrChanged);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // every click goes to presenter.onClick, which tells the views apart by id
        com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
        // A click made while no presenter is set is ignored.
        if (presenter != null) {
            presenter.onClick(callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.getAccount()
        flag 1 (0x2L): vm.getPassword()
        flag 2 (0x4L): vm
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
    flag mapping end*/
}
