/*
 * Binds one selectable row to a SelectDangZuZhiWrapper and an ItemClickPresenter. The check box
 * mirrors item.isSelected both ways, the TextView shows item.getLabel(), and a tap on the row
 * ConstraintLayout calls presenter.onItemClick with the view and the item. Setters and observed
 * changes only OR bits into mDirtyFlags and request a rebind. executeBindings then snapshots and
 * clears the bits and refreshes just the affected views. The isSelected observable is local field
 * 0, reported through onFieldChange.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public  class ItemSelectDangZuZhiBindingImpl extends ItemSelectDangZuZhiBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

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
    public final android.widget.TextView mboundView2;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener itemDangZuZhiCheckBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // write the check box state back into item.isSelected
            boolean checked = itemDangZuZhiCheckBox.isChecked();
            com.pelvavex.redcamp.view.audit.viewmodel.SelectDangZuZhiWrapper item = mItem;
            if (item != null) {
                androidx.databinding.ObservableBoolean itemIsSelected = item.isSelected();
                if (itemIsSelected != null) {
                    itemIsSelected.set(checked);
                }
            }
        }
    };

    public ItemSelectDangZuZhiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three views: 0 is the root ConstraintLayout, 1 is the check box and 2 is the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemSelectDangZuZhiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: item.isSelected, id 0.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.itemDangZuZhiCheckBox.setTag(null);
        this.itemSelectDangZuZhiCl.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 0x8. That bit falls in masks 0xd and 0xc and is the only bit that
        // attaches listeners, so the first pass does everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting the flags is enough because 0x8 alone covers every update branch.
                mDirtyFlags = 0x8L;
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
        if (com.pelvavex.redcamp.BR.presenter == variableId) {
            setPresenter((com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else if (com.pelvavex.redcamp.BR.item == variableId) {
            setItem((com.pelvavex.redcamp.view.audit.viewmodel.SelectDangZuZhiWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 matches no update mask, so no view changes; clicks read mPresenter when they happen.
     */
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.pelvavex.redcamp.BR.presenter);
        super.requestRebind();
    }
    /**
     * Bit 0x4 re-reads isSelected and the label and moves the observer to the new item's
     * observable.
     */
    public void setItem(@Nullable com.pelvavex.redcamp.view.audit.viewmodel.SelectDangZuZhiWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.pelvavex.redcamp.BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsSelected(androidx.databinding.ObservableBoolean ItemIsSelected, int fieldId) {
        // ObservableBoolean notifies with BR._all; that case sets 0x1 and returns true so a rebind
        // is scheduled.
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
            // Copying and clearing under the lock means bits set during this pass survive for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetLabel = null;
        boolean itemIsSelectedGet = false;
        com.pelvavex.redcamp.view.audit.viewmodel.SelectDangZuZhiWrapper item = mItem;
        androidx.databinding.ObservableBoolean itemIsSelected = null;

        // 0xd covers isSelected (0x1), item (0x4) and full refresh (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (item != null) {
                    // read item.isSelected
                    itemIsSelected = item.isSelected();
                }
                // Registers field 0 on the current observable, or clears it for a null item. A
                // null item leaves itemIsSelectedGet false, so the box is unchecked.
                updateRegistration(0, itemIsSelected);


                if (itemIsSelected != null) {
                    // read item.isSelected.get()
                    itemIsSelectedGet = itemIsSelected.get();
                }
            // Only 0x4 or 0x8 read the label. For example, flags 0x1 skip this block and the
            // setText branch below.
            if ((dirtyFlags & 0xcL) != 0) {



                    if (item != null) {
                        // read item.getLabel()
                        itemGetLabel = item.getLabel();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.itemDangZuZhiCheckBox, itemIsSelectedGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only on a full invalidation: attaches the inverse listener with no plain change
            // listener, and the row click listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.itemDangZuZhiCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, itemDangZuZhiCheckBoxandroidCheckedAttrChanged);
            this.itemSelectDangZuZhiCl.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemGetLabel);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // item
        com.pelvavex.redcamp.view.audit.viewmodel.SelectDangZuZhiWrapper item = mItem;
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;



        // Without a presenter the click is dropped; the item may be passed as null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.isSelected
        flag 1 (0x2L): presenter
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
