/*
 * Binds one ClassItemWrapper to a home-screen row and forwards clicks on itemHomeKnowRl to an
 * ItemClickPresenter together with the current item. Setters and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the bits under the lock
 * and updates just the affected views. The presenter is fetched only at click time, so its changes
 * need no view refresh.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class ItemClassHomeBindingImpl extends ItemClassHomeBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts and no id-only views exist, so every bound view is reached through
        // its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback114;

    public ItemClassHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six slots, and the second constructor casts each slot to the view
        // type expected at that position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemClassHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelvavex.redcamp.view.widget.RoundCornerImageView) bindings[1]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared once the views are found, then setRootTag ties the root view to this
        // binding.
        this.image.setTag(null);
        this.itemHomeKnowRl.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.peopleTv.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback114 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // The 0x4 bit alone satisfies both the 0x5 and 0x4 tests in executeBindings. The first
        // pass therefore loads every view and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This reports true from any setter until the next executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 selects item and id 2 selects presenter, and other ids give false. A wrong type for
        // a known id throws ClassCastException at the cast.
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.course.viewmodel.ClassItemWrapper) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pelvavex.redcamp.view.course.viewmodel.ClassItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: dirtyFlags of 0x1 gives 0x1 & 0x5 = 0x1, so the image and texts refresh,
            // and 0x1 & 0x4 = 0, so the listener is not re-attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The 0x2 bit is tested nowhere in executeBindings, so a presenter change alone leaves
            // every view untouched.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock keeps any bits set during this pass for the
            // following one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemProgress = null;
        java.lang.String itemLabel = null;
        java.lang.String itemTitle = null;
        com.pelvavex.redcamp.view.course.viewmodel.ClassItemWrapper item = mItem;
        java.lang.String itemImage = null;
        java.lang.String itemPeopleNums = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item every string stays null, clearing the texts and handing
                // loadImage a null image value.
                if (item != null) {
                    // read item.progress
                    itemProgress = item.getProgress();
                    // read item.label
                    itemLabel = item.getLabel();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.image
                    itemImage = item.getImage();
                    // read item.peopleNums
                    itemPeopleNums = item.getPeopleNums();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // bg_loading_place is passed for both drawable arguments of loadImage.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.image, itemImage, getDrawableFromResource(image, R.drawable.bg_loading_place), getDrawableFromResource(image, R.drawable.bg_loading_place), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemPeopleNums);
            // peopleTv is given item.progress, while the people count goes to mboundView5.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.peopleTv, itemProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The callback is created once in the constructor, so it is attached only on a full
            // rebind.
            this.itemHomeKnowRl.setOnClickListener(mCallback114);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.pelvavex.redcamp.view.course.viewmodel.ClassItemWrapper item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            // The item may be null here, and with no presenter the click does nothing.
            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
