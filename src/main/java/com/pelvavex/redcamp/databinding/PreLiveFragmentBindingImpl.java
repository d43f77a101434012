/*
 * Binds a layout whose root LinearLayout holds an X5WebView and an included data-state layout, and
 * shows one or the other depending on the vm's haveJieShao observable boolean. Calling setVm or
 * changing that observable sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the bits, re-registers the observable, sets both visibilities and runs the
 * included binding. invalidateAll, hasPendingBindings and setLifecycleOwner each also reach into
 * the included binding, so the two bindings stay in step.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PreLiveFragmentBindingImpl extends PreLiveFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Tells mapBindings that the root view at index 0 includes layout_data_state, whose
        // binding lands at index 2 of the bindings array; the capacity of 3 matches the array size
        // passed in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_data_state"},
            new int[] {2},
            new int[] {com.pelvavex.redcamp.R.layout.layout_data_state});
        // No view is looked up by ID alone, so every bound view comes from a binding tag or from
        // the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public PreLiveFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 3-slot bindings array: index 0 is the root LinearLayout, 1 the web view and 2
        // the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PreLiveFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding can watch: slot 0 is dataNull and
        // slot 1 is vm.haveJieShao, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.pelvavex.redcamp.databinding.LayoutDataStateBinding) bindings[2]
            , (com.ycbjie.webviewlib.X5WebView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the view no longer carries a
        // binding tag.
        this.mboundView0.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings sets both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone falls inside the 0xe mask in executeBindings,
                // so a full pass recomputes both visibilities, while the included binding is
                // invalidated separately just below.
                mDirtyFlags = 0x8L;
        }
        dataNull.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, because only executeBindings here runs
        // it.
        if (dataNull.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false, which tells the caller that
        // this layout has no such variable.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.live.viewmodel.PreLiveFragViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelvavex.redcamp.view.live.viewmodel.PreLiveFragViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 lies inside the 0xe mask, so this bit alone makes the next pass re-read
            // haveJieShao from the new vm.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that observables bound inside the included layout follow the same
        // lifecycle.
        dataNull.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the included binding and 1
        // for vm.haveJieShao. Returning true asks the framework for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataNull((com.pelvavex.redcamp.databinding.LayoutDataStateBinding) object, fieldId);
            case 1 :
                return onChangeVmHaveJieShao((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataNull(com.pelvavex.redcamp.databinding.LayoutDataStateBinding DataNull, int fieldId) {
        // fieldId 0 means the whole object changed, and only then is bit 0x1 set. That bit is
        // outside every mask in executeBindings, so the rebind it causes only runs the included
        // binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHaveJieShao(androidx.databinding.ObservableField<java.lang.Boolean> VmHaveJieShao, int fieldId) {
        // Setting vm.haveJieShao reports fieldId 0, and bit 0x2 makes the next pass recompute both
        // visibilities.
        if (fieldId == 0) {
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
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmHaveJieShaoDataNullVmHaveJieShaoWebViewAndroidViewVisibilityWebViewAndroidViewVisibilityViewGONEViewVISIBLEDataNullGetRootGETVISIBLE = 0;
        int dataNullVmHaveJieShaoWebViewAndroidViewVisibilityWebViewAndroidViewVisibilityViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> vmHaveJieShao = null;
        boolean vmHaveJieShaoGet = false;
        com.pelvavex.redcamp.view.live.viewmodel.PreLiveFragViewModel vm = mVm;

        // 0xe covers vm.haveJieShao (0x2), vm (0x4) and full invalidation (0x8).
        if ((dirtyFlags & 0xeL) != 0) {


                if (vm != null) {
                    // read vm.haveJieShao
                    vmHaveJieShao = vm.getHaveJieShao();
                }
                // Puts the current observable in slot 1 in place of any earlier one, so a new vm's
                // field is watched and a replaced vm's field no longer triggers rebinds; a null
                // here leaves slot 1 unwatched.
                updateRegistration(1, vmHaveJieShao);


                // safeUnbox turns a null Boolean into false, so a missing vm, field or value shows
                // the data-state view.
                if (vmHaveJieShao != null) {
                    // read safeUnbox(vm.haveJieShao.get())
                    vmHaveJieShaoGet = androidx.databinding.ViewDataBinding.safeUnbox(vmHaveJieShao.get());
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(vmHaveJieShaoGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // read vm.haveJieShao.get() ? View.GONE : View.VISIBLE
                dataNullVmHaveJieShaoWebViewAndroidViewVisibilityWebViewAndroidViewVisibilityViewGONEViewVISIBLE = ((vmHaveJieShaoGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read !vm.haveJieShao.get() ? View.GONE : View.VISIBLE
                vmHaveJieShaoDataNullVmHaveJieShaoWebViewAndroidViewVisibilityWebViewAndroidViewVisibilityViewGONEViewVISIBLEDataNullGetRootGETVISIBLE = ((vmHaveJieShaoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: when haveJieShao is true, the data-state root is GONE and the web view is
            // VISIBLE; when it is false or null, the reverse holds. Either way, exactly one of the
            // two views is visible after each pass.
            this.dataNull.getRoot().setVisibility(dataNullVmHaveJieShaoWebViewAndroidViewVisibilityWebViewAndroidViewVisibilityViewGONEViewVISIBLE);
            this.webView.setVisibility(vmHaveJieShaoDataNullVmHaveJieShaoWebViewAndroidViewVisibilityWebViewAndroidViewVisibilityViewGONEViewVISIBLEDataNullGetRootGETVISIBLE);
        }
        // Runs the included binding on every pass, including passes where only bit 0x1 was set.
        executeBindingsOn(dataNull);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataNull
        flag 1 (0x2L): vm.haveJieShao
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
