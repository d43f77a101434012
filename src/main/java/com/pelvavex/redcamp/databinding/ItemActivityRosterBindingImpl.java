/*
 * Binds one roster row: the item's name and mobile go into two text views, and clicks on the root
 * layout go to an ItemClickPresenter together with the current item. Each setter stores its
 * variable, marks a bit in mDirtyFlags and requests a rebind. executeBindings snapshots and clears
 * the bits and rewrites the text only when the item bit or the initial 0x4 bit is set. Unlike the
 * activities row, presenter is bit 0x1 and item is 0x2, so the masks here are 0x6 and 0x4.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemActivityRosterBindingImpl extends ItemActivityRosterBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // callbacks
    @Nullable
    public final android.view.View.OnClickListener mCallback152;

    /**
     * mapBindings fills a three-slot array: slot 0 is the root contentRL, 1 the name view and 2
     * the mobile view, as the casts below assign them.
     */
    public ItemActivityRosterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemActivityRosterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag on each bound view once mapping is done, then attaches this binding to
        // the root.
        this.contentRL.setTag(null);
        this.itemActRosterMobile.setTag(null);
        this.itemActRosterName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback152 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4 so the first pass attaches mCallback152, built just above with id 1, and
        // binds both texts, null while no item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with 0x4 alone.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A presenter-only bit also counts as pending, though it changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 1 = item, 2 = presenter
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is checked first, but the mapping is still 1 = item and 2 = presenter; any other id
        // returns false.
        if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.activities.viewmodel.ActivityRosterItemWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pelvavex.redcamp.view.activities.viewmodel.ActivityRosterItemWrapper Item) {
        // The item bit here is 0x2, inside the 0x6 mask: 0x2 & 0x6 = 0x2, so both texts are
        // rebound.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        // The presenter bit 0x1 is outside 0x6 and 0x4 (0x1 & 0x6 = 0), so only the click handler
        // sees the new presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the setters' lock keeps a bit set during binding
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.pelvavex.redcamp.view.activities.viewmodel.ActivityRosterItemWrapper item = mItem;
        // item.name
        String itemName = null;
        // item.mobile
        String itemMobile = null;

        // A null item leaves both strings null, and setText then receives null for both views.
        if ((dirtyFlags & 0x6L) != 0) {

            if (item != null) {
                // read item.name
                itemName = item.getName();
                // read item.mobile
                itemMobile = item.getMobile();
            }
        }
        // The listener is attached only on the 0x4 pass and is not reattached afterwards.
        if ((dirtyFlags & 0x4L) != 0) {

            this.contentRL.setOnClickListener(mCallback152);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemActRosterMobile, itemMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemActRosterName, itemName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.pelvavex.redcamp.view.activities.viewmodel.ActivityRosterItemWrapper item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // With no presenter, the click is dropped; the item is passed as read, possibly null, and
        // sourceId is ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
