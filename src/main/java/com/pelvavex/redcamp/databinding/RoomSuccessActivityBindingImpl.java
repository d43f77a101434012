/*
 * Fills the room-success screen's four text views from the ItemRoomWrapper held in
 * RoomSuccessViewModel.content. setVm stores the model and flags 0x2, and a change to the observed
 * content field flags 0x1 through onFieldChange. Both, like invalidateAll's 0x4, request a rebind.
 * executeBindings takes and clears the flags under the lock. If any flag is set, it reads content
 * again and writes the date, title, code and url text.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;

public class RoomSuccessActivityBindingImpl extends RoomSuccessActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        sIncludes = null;
        // Slots 5 to 9 are views found by id; slots 1 to 4 are the tagged views whose text is
        // bound, and 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.room_suc_title, 5);
        sViewsWithIds.put(R.id.man_tv, 6);
        sViewsWithIds.put(R.id.url_des_tv, 7);
        sViewsWithIds.put(R.id.text_tv, 8);
        sViewsWithIds.put(R.id.copy_btn, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public RoomSuccessActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, numbered 0 to 9, match the indexes cast in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public RoomSuccessActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field: vm.content in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // These are the views found by tag, so their tags are cleared once they are held in
        // fields.
        this.dateTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTv.setTag(null);
        this.roomIdTv.setTag(null);
        this.urlTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone falls inside the 0x7 mask, so the first pass fills every text view.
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
        // Only id 4 is known here; other ids return false.
        boolean variableSet = true;
        // variable id 4: vm
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.room.viewmodel.RoomSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.room.viewmodel.RoomSuccessViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the content field registered in executeBindings; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmContent((androidx.databinding.ObservableField<com.pelvavex.redcamp.view.room.viewmodel.ItemRoomWrapper>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmContent(androidx.databinding.ObservableField<com.pelvavex.redcamp.view.room.viewmodel.ItemRoomWrapper> VmContent, int fieldId) {
        if (fieldId == 0) {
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
            // Taking and clearing the flags under the lock lets a change during this pass set bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmContentDate = null;
        java.lang.String vmContentCode = null;
        com.pelvavex.redcamp.model.data.RoomEntity vmContentEntity = null;
        java.lang.String vmContentTitle = null;
        java.lang.String dateText = null;
        java.lang.String codeText = null;
        java.lang.String titleText = null;
        java.lang.String vmContentEntityUrl = null;
        androidx.databinding.ObservableField<com.pelvavex.redcamp.view.room.viewmodel.ItemRoomWrapper> vmContent = null;
        com.pelvavex.redcamp.view.room.viewmodel.RoomSuccessViewModel vm = mVm;
        com.pelvavex.redcamp.view.room.viewmodel.ItemRoomWrapper vmContentGet = null;

        // 0x7 covers every flag, so any change (new vm, content change or invalidate) recomputes
        // all four texts.
        if ((dirtyFlags & 0x7L) != 0) {


            if (vm != null) {
                // read vm.content
                vmContent = vm.getContent();
            }
            // Points observer slot 0 at the current content field, or at null when vm is null, so
            // set calls on it reach onChangeVmContent.
            updateRegistration(0, vmContent);


            if (vmContent != null) {
                // read vm.content.get()
                vmContentGet = vmContent.get();
            }


            // If the wrapper is null, date, code, entity and title all stay null.
            if (vmContentGet != null) {
                // read vm.content.get().date
                vmContentDate = vmContentGet.getDate();
                // read vm.content.get().code
                vmContentCode = vmContentGet.getCode();
                // read vm.content.get().entity
                vmContentEntity = vmContentGet.getEntity();
                // read vm.content.get().title
                vmContentTitle = vmContentGet.getTitle();
            }


            // String concatenation turns null into the text "null", so a missing date shows the
            // label followed by "null".
            dateText = "会议时间：" + vmContentDate;
            // Prefixing "" makes codeText a non-null string; a null code becomes "null".
            codeText = "" + vmContentCode;
            titleText = "会议主题：" + vmContentTitle;

                // read vm.content.get().entity.url
                if (vmContentEntity != null) {
                    // With no entity, the url stays null and is passed to setText as null.
                    vmContentEntityUrl = vmContentEntity.getUrl();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Date, title and code text views always get a non-null string; only urlTv can get
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTv, dateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, titleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomIdTv, codeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.urlTv, vmContentEntityUrl);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.content
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
