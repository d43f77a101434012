/*
 * Keeps the register form and the view model in step: four edit texts show the vm's tel, code,
 * password and name fields and write typed text back into them. An observable boolean switches
 * between the form and the success panel. Five observable slots (0-4) feed bits 0x1-0x10 through
 * onFieldChange; setVm and setPresenter set 0x20 and 0x40, and invalidateAll sets 0x80.
 * executeBindings takes the bits and redoes only the views whose mask they hit. Fifteen click
 * callbacks, numbered 1-15, all end in _internalCallbackOnClick, which hands the clicked view to
 * the presenter read at that moment.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

/**
 * Binding of R.layout.register_activity: phone, code, password and name are bound both ways to the vm;
 * every picker field and button goes to presenter.onClick; the success panel replaces the form once
 * vm.isRegisterSuccess is true.
 */
public class RegisterActivityBindingImpl extends RegisterActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no views found only by id: every bound view is found through its tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * Form container, hidden once registration succeeds.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    /**
     * mboundView3, 4, 6 and 7 are the tel, code, password and name edit texts; each both shows and
     * feeds its vm field.
     */
    @NonNull
    public final android.widget.EditText mboundView3;
    @NonNull
    public final android.widget.EditText mboundView4;
    @NonNull
    public final android.widget.EditText mboundView6;
    @NonNull
    public final android.widget.EditText mboundView7;
    /**
     * Success panel, shown only while vm.isRegisterSuccess holds true.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView20;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 to mCallback15 are built once in the constructor, each with its own source
     * number, and all route to this object.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final android.view.View.OnClickListener mCallback14;
    @Nullable
    public final android.view.View.OnClickListener mCallback15;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each edit of mboundView3 through the text watcher set in executeBindings; the
        // set then notifies slot 0, which sets 0x1 and rebinds that text view.
        @Override
        public void onChange() {
            // the typed text goes back to vm.getRegisterTel(); with no vm it is dropped
            java.lang.String mboundView3GetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            com.pelvavex.redcamp.view.login.viewmodel.RegisterViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmRegisterTel = vm.getRegisterTel();
                if (vmRegisterTel != null) {
                    vmRegisterTel.set(mboundView3GetText);
                }
            }
        }
    };

    /**
     * Same path for the code field: the set notifies slot 1 and sets 0x2.
     */
    public androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the typed text goes back to vm.getRegisterCode(); with no vm it is dropped
            java.lang.String mboundView4GetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            com.pelvavex.redcamp.view.login.viewmodel.RegisterViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmRegisterCode = vm.getRegisterCode();
                if (vmRegisterCode != null) {
                    vmRegisterCode.set(mboundView4GetText);
                }
            }
        }
    };

    /**
     * Same path for the password field: slot 2, bit 0x4.
     */
    public androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the typed text goes back to vm.getRegisterPwd(); with no vm it is dropped
            java.lang.String mboundView6GetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            com.pelvavex.redcamp.view.login.viewmodel.RegisterViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmRegisterPwd = vm.getRegisterPwd();
                if (vmRegisterPwd != null) {
                    vmRegisterPwd.set(mboundView6GetText);
                }
            }
        }
    };

    /**
     * Same path for the name field: slot 3, bit 0x8.
     */
    public androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the typed text goes back to vm.getRegisterName(); with no vm it is dropped
            java.lang.String mboundView7GetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            com.pelvavex.redcamp.view.login.viewmodel.RegisterViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmRegisterName = vm.getRegisterName();
                if (vmRegisterName != null) {
                    vmRegisterName.set(mboundView7GetText);
                }
            }
        }
    };

    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x80 before any pass
     * runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 22 is the number of tagged views, indices 0-21 of the bindings array.
     */
    public RegisterActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * 5 observable slots: tel, code, password, name and success. For example, bindings[1] is the
     * back image, bindings[5] the code countdown, bindings[19] submit and bindings[21] the back
     * text on the success panel.
     */
    public RegisterActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (com.pelvavex.redcamp.view.widget.CountDownTextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.registerArgueIv.setTag(null);
        this.registerBackIv.setTag(null);
        this.registerBirthdayTv.setTag(null);
        this.registerCodeTv.setTag(null);
        this.registerGangWeiTv.setTag(null);
        this.registerMianMaoTv.setTag(null);
        this.registerMinZuTv.setTag(null);
        this.registerRuDangTv.setTag(null);
        this.registerSexTv.setTag(null);
        this.registerSubmitSuccessBackTv.setTag(null);
        this.registerSubmitTv.setTag(null);
        this.registerXingZhengTv.setTag(null);
        this.registerXueLiTv.setTag(null);
        this.registerZuZhiGuanXiTv.setTag(null);
        this.registerZuZhiTv.setTag(null);
        // Ties the root view to this binding, so the root can be mapped back to this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Source numbers follow the order in which views get listeners in executeBindings: 1 back,
        // 2 code, 3 sex, and so on to 13 argue image, 14 submit and 15 success back.
        mCallback2 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 9);
        mCallback10 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 10);
        mCallback11 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 11);
        mCallback12 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 12);
        mCallback13 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 13);
        mCallback14 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 14);
        mCallback15 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 15);
        // The first pass therefore sees 0x80, which is in every mask, so all fields are read and
        // all listeners and watchers are attached.
        invalidateAll();
    }

    /**
     * 0x80 alone reaches every block, since each mask from 0xa1 to 0xb0 includes it and the
     * listener block tests only it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * There are no included bindings, so pending means only that some bit is set.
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
     * 4 and 2 are the ids this class also passes to notifyPropertyChanged for vm and presenter;
     * any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.login.viewmodel.RegisterViewModel) variable);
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
     * Example: 0x20 is in 0xa1, 0xa2, 0xa4, 0xa8 and 0xb0, so the next pass re-reads all five
     * fields from the new vm and moves the observations to them, but leaves the listeners
     * untouched.
     */
    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.login.viewmodel.RegisterViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // no block tests this bit: the listeners read mPresenter when clicked
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 tel, 1 code, 2
     * password, 3 name, 4 success. Unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmRegisterTel(fieldId);
            case 1 :
                return onChangeVmRegisterCode(fieldId);
            case 2 :
                return onChangeVmRegisterPwd(fieldId);
            case 3 :
                return onChangeVmRegisterName(fieldId);
            case 4 :
                return onChangeVmRegisterSuccess(fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1; other ids return false and leave the
     * flags alone.
     */
    private boolean onChangeVmRegisterTel(int fieldId) {
        if (fieldId == com.pelvavex.redcamp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 1, bit 0x2.
     */
    private boolean onChangeVmRegisterCode(int fieldId) {
        if (fieldId == com.pelvavex.redcamp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 2, bit 0x4.
     */
    private boolean onChangeVmRegisterPwd(int fieldId) {
        if (fieldId == com.pelvavex.redcamp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 3, bit 0x8.
     */
    private boolean onChangeVmRegisterName(int fieldId) {
        if (fieldId == com.pelvavex.redcamp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, which only the visibility mask 0xb0 matches.
     */
    private boolean onChangeVmRegisterSuccess(int fieldId) {
        if (fieldId == com.pelvavex.redcamp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock, so a change arriving during the pass sets
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.login.viewmodel.RegisterViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmRegisterTel = null;
        java.lang.String vmRegisterTelGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmRegisterCode = null;
        java.lang.String vmRegisterCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmRegisterPwd = null;
        java.lang.String vmRegisterPwdGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmRegisterName = null;
        java.lang.String vmRegisterNameGet = null;
        androidx.databinding.ObservableBoolean vmRegisterSuccess = null;
        // Defaults when vm or a field is null: null text and success false, which shows the form.
        boolean vmRegisterSuccessGet = false;
        // 0xa1 = listener bit 0x80 | vm 0x20 | tel 0x1; the same mask guards the setText below, so
        // the read and the write always run together.
        if ((dirtyFlags & 0xa1L) != 0) {
            if (vm != null) {
                // read vm.getRegisterTel()
                vmRegisterTel = vm.getRegisterTel();
            }
            // Slot 0 is pointed at the current field, null included, so only the present vm's tel
            // triggers 0x1.
            updateRegistration(0, vmRegisterTel);
            if (vmRegisterTel != null) {
                vmRegisterTelGet = vmRegisterTel.get();
            }
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            if (vm != null) {
                // read vm.getRegisterCode()
                vmRegisterCode = vm.getRegisterCode();
            }
            updateRegistration(1, vmRegisterCode);
            if (vmRegisterCode != null) {
                vmRegisterCodeGet = vmRegisterCode.get();
            }
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            if (vm != null) {
                // read vm.getRegisterPwd()
                vmRegisterPwd = vm.getRegisterPwd();
            }
            updateRegistration(2, vmRegisterPwd);
            if (vmRegisterPwd != null) {
                vmRegisterPwdGet = vmRegisterPwd.get();
            }
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            if (vm != null) {
                // read vm.getRegisterName()
                vmRegisterName = vm.getRegisterName();
            }
            updateRegistration(3, vmRegisterName);
            if (vmRegisterName != null) {
                vmRegisterNameGet = vmRegisterName.get();
            }
        }
        // 0xb0 = 0x80 | 0x20 | 0x10.
        if ((dirtyFlags & 0xb0L) != 0) {
            if (vm != null) {
                // read vm.isRegisterSuccess()
                vmRegisterSuccess = vm.isRegisterSuccess();
            }
            updateRegistration(4, vmRegisterSuccess);
            if (vmRegisterSuccess != null) {
                vmRegisterSuccessGet = vmRegisterSuccess.get();
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmRegisterTelGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmRegisterCodeGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmRegisterPwdGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmRegisterNameGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // Exactly one of the form and the success panel is visible: true hides the form and
            // shows the panel, false shows the form.
            this.mboundView2.setVisibility(vmRegisterSuccessGet ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            this.mboundView20.setVisibility(vmRegisterSuccessGet ? View.VISIBLE : View.GONE);
        }
        // Only a full invalidation attaches listeners and text watchers; the callbacks and inverse
        // listeners are final, so a vm or presenter change does not redo this.
        if ((dirtyFlags & 0x80L) != 0) {
            this.registerBackIv.setOnClickListener(mCallback1);
            this.registerCodeTv.setOnClickListener(mCallback2);
            this.registerSexTv.setOnClickListener(mCallback3);
            this.registerMinZuTv.setOnClickListener(mCallback4);
            this.registerXueLiTv.setOnClickListener(mCallback5);
            this.registerBirthdayTv.setOnClickListener(mCallback6);
            this.registerMianMaoTv.setOnClickListener(mCallback7);
            this.registerRuDangTv.setOnClickListener(mCallback8);
            this.registerZuZhiTv.setOnClickListener(mCallback9);
            this.registerZuZhiGuanXiTv.setOnClickListener(mCallback10);
            this.registerXingZhengTv.setOnClickListener(mCallback11);
            this.registerGangWeiTv.setOnClickListener(mCallback12);
            this.registerArgueIv.setOnClickListener(mCallback13);
            this.registerSubmitTv.setOnClickListener(mCallback14);
            this.registerSubmitSuccessBackTv.setOnClickListener(mCallback15);
            // The watcher reports each text change to the inverse listener, which writes it into
            // the vm field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // every click goes to presenter.onClick, which tells the views apart by id
        com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
        // With no presenter the click is ignored; sourceId is not used, so all 15 callbacks act
        // the same.
        if (presenter != null) {
            presenter.onClick(callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.getRegisterTel()
        flag 1 (0x2L): vm.getRegisterCode()
        flag 2 (0x4L): vm.getRegisterPwd()
        flag 3 (0x8L): vm.getRegisterName()
        flag 4 (0x10L): vm.isRegisterSuccess()
        flag 5 (0x20L): vm
        flag 6 (0x40L): presenter
        flag 7 (0x80L): null
    flag mapping end*/
}
