/*
 * Pushes two texts from SettingViewModel into the settings layout: appVersion into the first
 * TextView and the addressStr ObservableField into the second. setVm and the field callback OR
 * bits into mDirtyFlags under the lock and request a rebind. executeBindings takes and clears the
 * bits, reads vm, re-registers the observer on addressStr and sets only the texts whose bits
 * match. The id'd rows are mapped but carry no expressions.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

/**
 * Binding of R.layout.setting_activity: the rows the screen listens to by id, the app version
 * (vm.appVersion) and the shipping address (vm.addressStr).
 */
public class SettingActivityBindingImpl extends SettingActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headRl, 3);
        sViewsWithIds.put(R.id.wordRl, 4);
        sViewsWithIds.put(R.id.myInfo, 5);
        sViewsWithIds.put(R.id.myAddressCl, 6);
        sViewsWithIds.put(R.id.pwdRl, 7);
        sViewsWithIds.put(R.id.upgradeRl, 8);
        sViewsWithIds.put(R.id.exitRl, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public long mDirtyFlags = 0xffffffffffffffffL;

    public SettingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 the root, 1 and 2 the bound TextViews, and 3 to 9 the rows listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public SettingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by updateRegistration(0, ...) for addressStr; the view
        // arguments follow the base constructor's order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-pass bit; it lies in both masks, 0x6 and 0x7, so a full pass
                // sets both texts.
                mDirtyFlags = 0x4L;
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
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 also lies in both masks, so a new vm re-reads both the version and the address.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmAddressStr(fieldId);
        }
        return false;
    }
    private boolean onChangeVmAddressStr(int fieldId) {
        // ObservableField.set reports BR._all, so this is the id that marks the address dirty; any
        // other id is ignored.
        if (fieldId == com.pelvavex.redcamp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Clearing under the lock means a change arriving during the pass sets fresh bits and
            // leads to another pass.
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel vm = mVm;
        java.lang.String vmAppVersion = null;
        androidx.databinding.ObservableField<java.lang.String> vmAddressStr = null;
        java.lang.String vmAddressStrGet = null;
        // Example: only the address changed gives 0x1; 0x7 matches, so addressStr is read and its
        // text set, while 0x6 does not, so the version text is left alone.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (vm != null) {
                    // read vm.getAppVersion(): a plain value, read again only when vm changes
                    vmAppVersion = vm.getAppVersion();
                }
            }
            // addressStr is fetched again even on an address-only pass; with a null vm it stays
            // null and updateRegistration drops the old observer.
            if (vm != null) {
                // read vm.getAddressStr()
                vmAddressStr = vm.getAddressStr();
            }
            updateRegistration(0, vmAddressStr);
            if (vmAddressStr != null) {
                vmAddressStrGet = vmAddressStr.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The version is read only under 0x6, so a later change to it inside the same vm shows
            // only after setVm or invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmAppVersion);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmAddressStrGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.getAddressStr()
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
