/*
 * Binds a course detail screen to a CourseDetailViewModel: it shows two text views and switches
 * between a web view and an included data-state layout. Setters, invalidateAll and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later reads the
 * view model and writes only the views whose bits are set. Bits 0x1 and 0x2 come from the view
 * model's two observable fields, 0x4 from the included dataNull binding, 0x8 from setVm and 0x10
 * from a full invalidation.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class CourseDetailFragmentBindingImpl extends CourseDetailFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root layout at binding index 0 includes layout_data_state, which is stored at index
        // 4. That index is later cast to LayoutDataStateBinding and passed up as dataNull.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_data_state"},
            new int[] {4},
            new int[] {com.pelvavex.redcamp.R.layout.layout_data_state});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public CourseDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: index 0 is the root LinearLayout, 1 and 2 are the
        // text views, 3 is the web view and 4 is the included layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CourseDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding listens to: haveKeChengMiaoShu (0),
        // mInfo (1) and dataNull (2).
        super(bindingComponent, root, 3
            , (com.pelvavex.redcamp.databinding.LayoutDataStateBinding) bindings[4]
            , (com.ycbjie.webviewlib.X5WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After mapBindings has used the view tags to find the views, the tags are cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // Sets bit 0x10 so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x10 is part of both masks 0x19 and 0x1a, so the next
                // executeBindings rewrites all views.
                mDirtyFlags = 0x10L;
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
        // Bindings can still be pending in the included layout even when this binding's own flags
        // are zero.
        if (dataNull.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted as the view model; any other id returns false and nothing
        // changes.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.video.viewmodel.CourseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.video.viewmodel.CourseDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1a, so a new view model refreshes the visibilities and
            // both texts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout needs the same owner to observe its own data.
        dataNull.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, or dataNull's slot. Any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmHaveKeChengMiaoShu((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmMInfo((androidx.databinding.ObservableField<com.pelvavex.redcamp.model.data.RedCourseEntity>) object, fieldId);
            case 2 :
                return onChangeDataNull((com.pelvavex.redcamp.databinding.LayoutDataStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmHaveKeChengMiaoShu(androidx.databinding.ObservableField<java.lang.Boolean> VmHaveKeChengMiaoShu, int fieldId) {
        // Only fieldId 0 marks the binding dirty; a change reported under any other id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMInfo(androidx.databinding.ObservableField<com.pelvavex.redcamp.model.data.RedCourseEntity> VmMInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataNull(com.pelvavex.redcamp.databinding.LayoutDataStateBinding DataNull, int fieldId) {
        if (fieldId == 0) {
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
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass sets new bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmHaveKeChengMiaoShuGet = null;
        boolean vmHaveKeChengMiaoShuGetInt0 = false;
        java.lang.String javaLangStringVmInfoLessonNumP = null;
        int jVmHaveKeChengMiaoShuViewVISIBLEJVmHaveKeChengMiaoShuViewGONE = 0;
        androidx.databinding.ObservableField<com.pelvavex.redcamp.model.data.RedCourseEntity> vmMInfo = null;
        java.lang.String javaLangStringVmInfoLessonNumP1 = null;
        com.pelvavex.redcamp.view.video.viewmodel.CourseDetailViewModel vm = mVm;
        com.pelvavex.redcamp.model.data.RedCourseEntity vmInfo = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmHaveKeChengMiaoShu = null;
        java.lang.String javaLangStringVmInfoLessonNum = null;
        java.lang.Boolean vmHaveKeChengMiaoShuGetBoolean0 = null;
        int jVmHaveKeChengMiaoShuViewGONEInt0 = 0;
        int vmInfoLessonNum = 0;

        // 0x1b is 0x1|0x2|0x8|0x10, so only changes to the view model's fields, the view model
        // itself or a full invalidation go on to read from the view model. A change in dataNull
        // alone (0x4) skips this block.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                if (vm != null) {
                    // read Vm.haveKeChengMiaoShu
                    vmHaveKeChengMiaoShu = vm.getHaveKeChengMiaoShu();
                }
                // Registers a listener in slot 0 on the current observable, so its later changes
                // reach onFieldChange. Passing null removes any earlier registration.
                updateRegistration(0, vmHaveKeChengMiaoShu);
                if (vmHaveKeChengMiaoShu != null) {
                    // read Vm.haveKeChengMiaoShu.get()
                    vmHaveKeChengMiaoShuGet = vmHaveKeChengMiaoShu.get();
                }


                // read Vm.haveKeChengMiaoShu.get()
                vmHaveKeChengMiaoShuGetBoolean0 = vmHaveKeChengMiaoShuGet;
                // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.haveKeChengMiaoShu.get())
                vmHaveKeChengMiaoShuGetInt0 = androidx.databinding.ViewDataBinding.safeUnbox(vmHaveKeChengMiaoShuGetBoolean0);
            if((dirtyFlags & 0x19L) != 0) {
                // The extra bits are set only on the local copy, and nothing later in this method
                // reads them.
                if(vmHaveKeChengMiaoShuGetInt0) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.haveKeChengMiaoShu.get()) ? View.VISIBLE : View.GONE
            jVmHaveKeChengMiaoShuViewVISIBLEJVmHaveKeChengMiaoShuViewGONE = ((vmHaveKeChengMiaoShuGetInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.haveKeChengMiaoShu.get()) ? View.GONE : View.VISIBLE
            jVmHaveKeChengMiaoShuViewGONEInt0 = ((vmHaveKeChengMiaoShuGetInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                if (vm != null) {
                    // read Vm.mInfo
                    vmMInfo = vm.getMInfo();
                }
                // Slot 1 follows mInfo the same way slot 0 follows haveKeChengMiaoShu.
                updateRegistration(1, vmMInfo);

                if (vmMInfo != null) {
                    // read Vm.mInfo.get()
                    vmInfo = vmMInfo.get();
                }


                if (vmInfo != null) {
                    // read Vm.mInfo.get().title
                    javaLangStringVmInfoLessonNum = vmInfo.getTitle();
                    // read Vm.mInfo.get().lessonNum
                    vmInfoLessonNum = vmInfo.getLessonNum();
                }


                // read Vm.mInfo.get().lessonNum + "课时"
                javaLangStringVmInfoLessonNumP =
                        (vmInfoLessonNum) +
                        ("课时");

                // read Vm.mInfo.get().lessonNum + "课时"
                javaLangStringVmInfoLessonNumP1 = javaLangStringVmInfoLessonNumP;
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {

            // The data-state layout and the web view always get opposite visibilities.
            this.dataNull.getRoot().setVisibility(jVmHaveKeChengMiaoShuViewGONEInt0);
            this.webView.setVisibility(jVmHaveKeChengMiaoShuViewVISIBLEJVmHaveKeChengMiaoShuViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringVmInfoLessonNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringVmInfoLessonNumP1);
        }
        // This runs on every pass, so changes that are pending in the included layout are applied
        // even when no bit here is set.
        executeBindingsOn(dataNull);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.haveKeChengMiaoShu
        flag 1 (0x2L): Vm.mInfo
        flag 2 (0x4L): dataNull
        flag 3 (0x8L): Vm
        flag 4 (0x10L): null
        flag 5 (0x20L): Vm.haveKeChengMiaoShu.get() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): Vm.haveKeChengMiaoShu.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(Vm.haveKeChengMiaoShu.get()) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(Vm.haveKeChengMiaoShu.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
