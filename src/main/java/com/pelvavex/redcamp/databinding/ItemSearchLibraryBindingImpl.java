/*
 * Binds one search-library row to a SearchLibraryItemWrapper and forwards taps on its card to an
 * ItemClickPresenter. setItem and setPresenter record their value with dirty bit 0x1 or 0x2 and
 * request a rebind. executeBindings claims and clears the bits under the lock, then reads author,
 * photo and label from the item. It hides the image when the photo string is empty and loads it in
 * any case. A full invalidation (0x4) also attaches the single click listener made in the
 * constructor, which reads the current item and presenter only when a tap happens.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;

public class ItemSearchLibraryBindingImpl extends ItemSearchLibraryBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback55;

    public ItemSearchLibraryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the card layout, 1 the image, 2 the name text and 3 the author text; no
        // id-only views exist, so sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemSearchLibraryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.pelvavex.redcamp.view.widget.RoundCornerImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The views are captured first and their tags cleared afterwards, leaving each tag free
        // for other code.
        this.itemSearchLibAuthor.setTag(null);
        this.itemSearchLibCl.setTag(null);
        this.itemSearchLibIv.setTag(null);
        this.itemSearchLibName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, which matches both the 0x5 content mask and the
                // 0x4 listener mask, so the next pass refreshes everything.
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
        boolean variableSet = true;
        // Id 1 is the item and id 2 the presenter; any other id changes nothing and returns false.
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.search.viewmodel.SearchLibraryItemWrapper) variable);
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
    public void setItem(@Nullable com.pelvavex.redcamp.view.search.viewmodel.SearchLibraryItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is outside both masks in executeBindings, so a new presenter causes a rebind
            // pass that changes no view.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAuthor = null;
        java.lang.String javaLangStringItemPhoto = null;
        boolean itemPhotoJavaLangStringIsEmptyItemPhotoIsEmptyInt0Int8 = false;
        int itemSearchLibIvVisibility = 0;
        com.pelvavex.redcamp.view.search.viewmodel.SearchLibraryItemWrapper Item = mItem;
        java.lang.String itemLabel = null;

        // Mask 0x5 matches a new item (0x1) or a full invalidation (0x4). Example: flags 0x1 after
        // setItem give 0x1 & 0x5 = 0x1, so the item is read; flags 0x2 after setPresenter give 0,
        // so nothing is read.
        if ((dirtyFlags & 0x5L) != 0) {



                if (Item != null) {
                    // read Item.author
                    itemAuthor = Item.getAuthor();
                    // read Item.photo
                    javaLangStringItemPhoto = Item.getPhoto();
                    // read Item.label
                    itemLabel = Item.getLabel();
                }


                // read Item.photo.isEmpty()
                itemPhotoJavaLangStringIsEmptyItemPhotoIsEmptyInt0Int8 = (javaLangStringItemPhoto != null) ? javaLangStringItemPhoto.isEmpty() : false;
            if((dirtyFlags & 0x5L) != 0) {
                if(itemPhotoJavaLangStringIsEmptyItemPhotoIsEmptyInt0Int8) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read Item.photo.isEmpty() ? GONE : VISIBLE
                itemSearchLibIvVisibility = ((itemPhotoJavaLangStringIsEmptyItemPhotoIsEmptyInt0Int8) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSearchLibAuthor, itemAuthor);
            // Visibility is set before loading, and loadImage runs even when the image is hidden,
            // receiving the photo string unchanged.
            this.itemSearchLibIv.setVisibility(itemSearchLibIvVisibility);
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.itemSearchLibIv, javaLangStringItemPhoto, androidx.databinding.ViewDataBinding.getDrawableFromResource(itemSearchLibIv, R.drawable.bg_loading_place), androidx.databinding.ViewDataBinding.getDrawableFromResource(itemSearchLibIv, R.drawable.bg_loading_place), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSearchLibName, itemLabel);
        }
        // Attached only on a full invalidation, because the listener reads the item and presenter
        // at tap time rather than capturing them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemSearchLibCl.setOnClickListener(mCallback55);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.pelvavex.redcamp.view.search.viewmodel.SearchLibraryItemWrapper item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // A tap is dropped while no presenter is set; a null item is still passed to the
        // presenter.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
