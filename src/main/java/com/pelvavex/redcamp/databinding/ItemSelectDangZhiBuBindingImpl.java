/*
 * Binds one selectable row to a SelectDangZhiBuWrapper and an ItemClickPresenter. The check box
 * follows item.isSelected in both directions, the text view shows item.getLabel(), and a click on
 * the row layout hands the view and the item to presenter.onItemClick. Setters and observable
 * changes only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose bits are set. The isSelected
 * observable is watched as local field 0, so its changes come in through onFieldChange.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public  class ItemSelectDangZhiBuBindingImpl extends ItemSelectDangZhiBuBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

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
    public final android.view.View.OnClickListener mCallback163;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener itemDangZhiBuCheckBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // write the check box state back into item.isSelected
            boolean checked = itemDangZhiBuCheckBox.isChecked();
            com.pelvavex.redcamp.view.audit.viewmodel.SelectDangZhiBuWrapper item = mItem;
            if (item != null) {
                androidx.databinding.ObservableBoolean itemIsSelected = item.isSelected();
                if (itemIsSelected != null) {
                    itemIsSelected.set(checked);
                }
            }
        }
    };

    public ItemSelectDangZhiBuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped from the layout: index 0 is the root ConstraintLayout, 1 is the
        // check box and 2 is the label TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemSelectDangZhiBuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only item.isSelected (id 0) uses one.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.itemDangZhiBuCheckBox.setTag(null);
        this.itemSelectDangZhiBuCl.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback163 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x8. Since 0x8 lies inside both masks 0xd and
        // 0xc, the first executeBindings still updates every view, and it also attaches the
        // listeners, which happens only under 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any other pending bits, which is harmless because 0x8 alone
                // selects every update branch.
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
            setItem((com.pelvavex.redcamp.view.audit.viewmodel.SelectDangZhiBuWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x2 is in neither 0xd nor 0xc, so a new presenter updates no view; the click handler
     * reads mPresenter at the moment of the click.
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
     * Flag 0x4 makes the next executeBindings re-read isSelected, move the observer to the new
     * item's observable, and refresh the label.
     */
    public void setItem(@Nullable com.pelvavex.redcamp.view.audit.viewmodel.SelectDangZhiBuWrapper Item) {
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
        // ObservableBoolean reports its changes with BR._all, so those mark 0x1 and return true to
        // ask for a rebind; any other field id is ignored.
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
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // the update sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetLabel = null;
        boolean itemIsSelectedGet = false;
        com.pelvavex.redcamp.view.audit.viewmodel.SelectDangZhiBuWrapper item = mItem;
        androidx.databinding.ObservableBoolean itemIsSelected = null;

        // 0xd = 0x1|0x4|0x8: the selection state is read when isSelected changed, the item
        // changed, or everything was invalidated.
        if ((dirtyFlags & 0xdL) != 0) {



                if (item != null) {
                    // read item.isSelected
                    itemIsSelected = item.isSelected();
                }
                // Moves the field-0 observer onto the current observable, or drops it when the
                // item or observable is null. In that case itemIsSelectedGet stays false and the
                // box is unchecked.
                updateRegistration(0, itemIsSelected);


                if (itemIsSelected != null) {
                    // read item.isSelected.get()
                    itemIsSelectedGet = itemIsSelected.get();
                }
            // 0xc = 0x4|0x8, so the label is read only for a new item or a full refresh. For
            // example, a bare isSelected change gives flags 0x1; 0x1 & 0xc is 0, so the label is
            // neither read nor set.
            if ((dirtyFlags & 0xcL) != 0) {



                    if (item != null) {
                        // read item.getLabel()
                        itemGetLabel = item.getLabel();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.itemDangZhiBuCheckBox, itemIsSelectedGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidation. It attaches the inverse listener with no extra
            // change listener, plus the row's click listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.itemDangZhiBuCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, itemDangZhiBuCheckBoxandroidCheckedAttrChanged);
            this.itemSelectDangZhiBuCl.setOnClickListener(mCallback163);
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
        com.pelvavex.redcamp.view.audit.viewmodel.SelectDangZhiBuWrapper item = mItem;
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;



        // A click with no presenter does nothing. With a presenter, item is passed as it stands,
        // even if it is null.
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
