/*
 * Shows one picked-image slot: an image loaded from an ImageItem's path and a close icon that
 * appears only when the path is non-empty. The image and the close icon both report clicks to the
 * same ItemClickPresenter with the same item, so the presenter tells them apart by the clicked
 * view. Setters mark bits in mDirtyFlags and request a rebind, and executeBindings applies only
 * what those bits cover.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

/**
 * Two listener wrappers built in the constructor route clicks here with source ids 1 and 2.
 */
public class ItemImage64BindingImpl extends ItemImage64Binding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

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
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback115;
    @Nullable
    public final View.OnClickListener mCallback116;

    public ItemImage64BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: index 0 is the root RelativeLayout, and indexes 1 and 2 go to the base
        // class as the two image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemImage64BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots. ImageItem.path is read as a plain field, so changing it in place
        // does not refresh the view until setItem or invalidateAll runs.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.ivClose.setTag(null);
        this.ivImg.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback115 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        mCallback116 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting flags with 0x4, which every mask in executeBindings
        // includes.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 2 select the item and the presenter; any other id returns false.
        if (1 == variableId) {
            setItem((com.lzy.imagepicker.bean.ImageItem) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.lzy.imagepicker.bean.ImageItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 lies in mask 0x5, so the path, the close icon's visibility and the image are
            // all recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 matches no mask, so no view changes; the presenter is read when a click
            // arrives.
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
            // The flags are copied and cleared under the lock, so changes made during this pass
            // count toward the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lzy.imagepicker.bean.ImageItem item = mItem;
        boolean itemPathEmpty = false;
        int ivCloseVisibility = 0;
        java.lang.String itemPath = null;

        // Example: a null item gives a null path, and a null or "" path makes isEmpty true and
        // hides the close icon. Any non-empty path makes it VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {




                // read item.path
                itemPath = (item != null) ? item.path : null;


                // read TextUtils.isEmpty(item.path)
                itemPathEmpty = android.text.TextUtils.isEmpty(itemPath);
            if((dirtyFlags & 0x5L) != 0) {
                if(itemPathEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                        // read TextUtils.isEmpty(item.path) ? View.GONE : View.VISIBLE
                        ivCloseVisibility = ((itemPathEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on a full refresh and then kept across item changes.
            this.ivClose.setOnClickListener(mCallback116);
            this.ivImg.setOnClickListener(mCallback115);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivClose.setVisibility(ivCloseVisibility);
            // An empty or null path still goes to loadImage, with ic_add for both drawable
            // arguments.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.ivImg, itemPath, getDrawableFromResource(this.ivImg, R.drawable.ic_add), getDrawableFromResource(this.ivImg, R.drawable.ic_add), null);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.lzy.imagepicker.bean.ImageItem item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;



        // Both cases make the same call. The presenter must use the view passed in, not the source
        // id, to tell an image click from a close click.
        switch(sourceId) {
            case 1: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(item.path) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): TextUtils.isEmpty(item.path) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
