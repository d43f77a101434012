/*
 * Binds a question row to a QuestionItemWrapper and an ItemClickPresenter. The check box shows
 * item.isSelected, the TextView shows item.getTitle(), and a click on the root RelativeLayout
 * hands the view and item to presenter.onItemClick. The check box has no inverse listener here, so
 * its state flows only from the model to the view. Changes set bits in mDirtyFlags and request a
 * rebind that executeBindings carries out, with isSelected watched as local field 0.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public  class ItemSelectQuestionBindingImpl extends ItemSelectQuestionBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @Nullable
    public final android.view.View.OnClickListener mCallback89;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;

    public ItemSelectQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three views: 0 is the root RelativeLayout, 1 is the check box and 2 is the title
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemSelectQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, item.isSelected as id 0; the check box is passed up and
        // stored as checkBox.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            );
        this.checkBox.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback89 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 0x8, which satisfies masks 0xd and 0xc and attaches the click listener
        // on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setItem((com.pelvavex.redcamp.view.activities.viewmodel.QuestionItemWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is outside the 0xd and 0xc masks, so no view updates; the click handler reads
     * mPresenter at click time.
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
     * Bit 0x4 re-reads the title and isSelected and moves the observer onto the new item's
     * observable.
     */
    public void setItem(@Nullable com.pelvavex.redcamp.view.activities.viewmodel.QuestionItemWrapper Item) {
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
        // ObservableBoolean change notices carry BR._all; these set 0x1 and return true to request
        // a rebind, and any other id returns false.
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
            // The snapshot and clear happen together under the lock, so bits set during the update
            // wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        boolean itemIsSelectedGet = false;
        com.pelvavex.redcamp.view.activities.viewmodel.QuestionItemWrapper item = mItem;
        androidx.databinding.ObservableBoolean itemIsSelected = null;

        // 0xd = 0x1|0x4|0x8: a selection change, a new item, or a full refresh.
        if ((dirtyFlags & 0xdL) != 0) {




                if (item != null) {
                    // The title is read only for 0x4 or 0x8. With flags 0x1, itemTitle stays null,
                    // but the setText branch below is skipped too, so the shown title is kept.
                    if ((dirtyFlags & 0xcL) != 0) {
                        // read item.getTitle()
                        itemTitle = item.getTitle();
                    }
                    // read item.isSelected
                    itemIsSelected = item.isSelected();
                }
                // Moves the field-0 observer to this observable, or drops it for a null item,
                // which leaves the box unchecked.
                updateRegistration(0, itemIsSelected);


                if (itemIsSelected != null) {
                    // read item.isSelected.get()
                    itemIsSelectedGet = itemIsSelected.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, itemIsSelectedGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the root gets a listener; tapping anywhere on the row that doesn't consume the
            // touch reaches the presenter.
            this.mboundView0.setOnClickListener(mCallback89);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // item
        com.pelvavex.redcamp.view.activities.viewmodel.QuestionItemWrapper item = mItem;
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;



        // No presenter means the click is ignored; otherwise item goes to the presenter as is,
        // possibly null.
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
