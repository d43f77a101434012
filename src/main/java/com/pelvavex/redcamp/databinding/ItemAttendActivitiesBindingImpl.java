/*
 * Binds one attended-activity row: the item's address, image, title, registration count and
 * expired state fill the views, and clicks on activityCl go to an ItemClickPresenter with the
 * current item. Setters store a variable, set a bit in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears the bits, derives the state text and count text from the
 * item, and updates views only for the item bit 0x1 or the initial bit 0x4. The presenter bit 0x2
 * affects no view and is only read at click time.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class ItemAttendActivitiesBindingImpl extends ItemAttendActivitiesBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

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
    public final android.view.View.OnClickListener mCallback57;

    /**
     * mapBindings fills six slots: 0 is activityCl, 1 image, 2 titleTv, 3 stateTv, 4 myActPNumTv
     * and 5 addressTv, as cast below.
     */
    public ItemAttendActivitiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemAttendActivitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (com.pelvavex.redcamp.view.widget.RoundCornerImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears each bound view's tag once mapping is done, then attaches this binding to the
        // root.
        this.activityCl.setTag(null);
        this.addressTv.setTag(null);
        this.image.setTag(null);
        this.myActPNumTv.setTag(null);
        this.stateTv.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback57 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Bit 0x4 makes the first pass attach mCallback57, built just above with id 1, and bind
        // default values while no item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value, leaving only 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A presenter-only bit 0x2 also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 1 = item, 2 = presenter
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than 1 and 2; a wrong type for those ids fails the cast.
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
        // The field is set before bit 0x1, so the scheduled pass reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        // Bit 0x2 is outside 0x5 and 0x4, so the new presenter is seen only by the next click.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Flags are copied and cleared under the setters' lock, so a bit set during binding waits
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item.expired
        boolean itemExpired = false;
        // item
        com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper item = mItem;
        // item.entity.registerCount, 0 without an entity
        int itemEntityRegisterCount = 0;
        // item.entity
        com.pelvavex.redcamp.model.data.ActivityInfoEntity itemEntity = null;
        // item.address
        String itemAddress = null;
        // item.image
        String itemImage = null;
        // item.title
        String itemTitle = null;
        // state text chosen by item.expired
        String itemStateText = null;
        // registration count text
        String itemRegisterCountText = null;

        // Mask 0x5 means an item change or the initial pass; dirtyFlags 0x2 alone skips every view
        // update.
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null item, expired stays false, the entity stays null and the count stays 0.
            if (item != null) {
                // read item.expired
                itemExpired = item.isExpired();
                // read item.address
                itemAddress = item.getAddress();
                // read item.image
                itemImage = item.getImage();
                // read item.title
                itemTitle = item.getTitle();
                // read item.entity
                itemEntity = item.getEntity();
            }

            if((dirtyFlags & 0x5L) != 0) {
                if(itemExpired) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read item.entity != null ? item.entity.registerCount : 0
            if (itemEntity != null) {
                // The count stays 0 when the item or its entity is null; for example,
                // registerCount 12 is carried on as 12.
                itemEntityRegisterCount = itemEntity.getRegisterCount();
            }

            // read item.expired ? ended : registered
            itemStateText = (itemExpired) ? "\u5df2\u7ed3\u675f"  : "\u5df2\u62a5\u540d" ;

            // Expired selects the first literal for stateTv and otherwise the second; the count
            // text is the number followed by a fixed suffix, so a null entity gives 0 plus that
            // suffix.
            itemRegisterCountText = itemEntityRegisterCount + "\u4eba\u62a5\u540d";
        }
        // The click listener is attached only on the 0x4 pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.activityCl.setOnClickListener(mCallback57);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressTv, itemAddress);
            // Both drawable arguments are bg_loading_place, and a null itemImage is passed
            // through.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.image, itemImage, getDrawableFromResource(image, R.drawable.bg_loading_place), getDrawableFromResource(image, R.drawable.bg_loading_place), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myActPNumTv, itemRegisterCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateTv, itemStateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper item = mItem;



        // With no presenter, the click is dropped; the item is passed as read, possibly null, and
        // sourceId is not checked.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
        flag 3 (0x8L): item.expired is false
        flag 4 (0x10L): item.expired is true
    flag mapping end*/
}
