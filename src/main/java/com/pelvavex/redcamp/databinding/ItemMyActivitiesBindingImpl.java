/*
 * Binds an activities list item from an ActivitiesItemWrapper, showing its title and date, and
 * sends taps on three views to an ItemClickPresenter. setItem and setPresenter store their value,
 * set a bit in mDirtyFlags and request a rebind. executeBindings then takes and clears the bits
 * and rewrites the two texts when the item bit or the full-refresh bit is set. It attaches the
 * click listeners only on a full refresh, which the constructor's invalidateAll provides first.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMyActivitiesBindingImpl extends ItemMyActivitiesBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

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
    public final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback32;
    @Nullable
    public final View.OnClickListener mCallback33;
    @Nullable
    public final View.OnClickListener mCallback31;

    public ItemMyActivitiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped; indices 0 to 3 go to the base-class fields, and index 4, the date
        // text, is kept here as mboundView4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemMyActivitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, so nothing inside the item is watched and only setItem
        // or invalidateAll refreshes the texts.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.contentRL.setTag(null);
        this.firstTv.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.secondTv.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        mCallback33 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Field initializers have already set mDirtyFlags to -1L; this call replaces that with
        // 0x4, so the first bind is a full one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because both masks tested in executeBindings include
                // 0x4.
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
        // Id 1 is the item and id 2 the presenter; a value of the wrong type throws
        // ClassCastException, and any other id returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 alone rewrites the title and date on the next pass but leaves the listeners
            // as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 matches no mask in executeBindings, because taps read mPresenter when they
            // happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during this pass sets
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper item = mItem;
        java.lang.String itemDate = null;
        java.lang.String itemTitle = null;

        // 0x5 is item (0x1) or full refresh (0x4); a presenter change alone gives 0x2 & 0x5 = 0
        // and touches no view.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves both strings null, so the old texts are overwritten with null
                // rather than kept.
                if (item != null) {
                    // read item.date
                    itemDate = item.getDate();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // Only a full refresh attaches the three listeners; they never change because the handler
        // reads its state at tap time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.contentRL.setOnClickListener(mCallback31);
            this.firstTv.setOnClickListener(mCallback32);
            this.secondTv.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemTitle);
        }
    }
    /**
     * All three sources call onItemClick with the tapped view and the current mItem, which may be
     * null; the view lets the presenter tell contentRL, firstTv and secondTv apart. With no
     * presenter set, a tap does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;



        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {





                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {





                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {





                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
        }
    }
    // dirty bits: 0x1 item, 0x2 presenter, 0x4 full invalidation
    public long mDirtyFlags = -1L;
}
