/*
 * Binds one DangYuanListItemWrapper to a row: avatar into the header image, name and job title
 * into two text views. A click anywhere on the root ConstraintLayout goes to the
 * ItemClickPresenter with the current item. Unlike the class rows, bit 0x1 marks presenter and 0x2
 * marks item, so executeBindings masks with 0x6. All setters defer the view work to
 * executeBindings through mDirtyFlags.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class ItemDangYuanListBindingImpl extends ItemDangYuanListBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts or id-only views exist, so the four views all come from binding
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback28;

    public ItemDangYuanListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four slots: root at 0, header image at 1, and the two text views at
        // 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemDangYuanListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            );
        // Tags are cleared after lookup, and setRootTag binds the root to this object.
        this.itemDangYuanHeaderIv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // 0x4 is inside the 0x6 mask and also matches the listener test, so the first pass fills
        // all views and sets the click listener.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Presenter is checked first, but each id maps to exactly one setter, so order has no
        // effect. Unknown ids return false, and a mistyped value fails its cast.
        if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.organization.viewmodel.DangYuanListItemWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Example: dirtyFlags 0x1 gives 0x1 & 0x6 = 0 and 0x1 & 0x4 = 0, so a presenter change
            // alone redraws nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItem(@Nullable com.pelvavex.redcamp.view.organization.viewmodel.DangYuanListItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: 0x2 & 0x6 = 0x2 refreshes avatar, name and job title, while 0x2 & 0x4 = 0
            // leaves the listener in place.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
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
            // Swapping the flags to zero under the lock lets bits set during binding carry over to
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAvatar = null;
        java.lang.String itemName = null;
        java.lang.String itemJobTitle = null;
        com.pelvavex.redcamp.view.organization.viewmodel.DangYuanListItemWrapper item = mItem;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves the three strings null, clearing both texts and giving
                // loadImage a null avatar.
                if (item != null) {
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                    // read item.name
                    itemName = item.getName();
                    // read item.jobTitle
                    itemJobTitle = item.getJobTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // ic_man is passed for both drawable arguments of loadImage.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.itemDangYuanHeaderIv, itemAvatar, getDrawableFromResource(itemDangYuanHeaderIv, R.drawable.ic_man), getDrawableFromResource(itemDangYuanHeaderIv, R.drawable.ic_man), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemJobTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The single callback object is attached only on a full rebind, because it never
            // changes after construction.
            this.mboundView0.setOnClickListener(mCallback28);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.pelvavex.redcamp.view.organization.viewmodel.DangYuanListItemWrapper item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            // With a null presenter the click is ignored; the item passed on may itself be null.
            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
