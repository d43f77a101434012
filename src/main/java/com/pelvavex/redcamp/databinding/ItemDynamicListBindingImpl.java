/*
 * Fills one dynamic-list row from a DynamicListItemWrapper and forwards row clicks to an
 * ItemClickPresenter. Setters record a dirty bit and request a rebind. executeBindings later takes
 * and clears the bits, then pushes the photo, department, creation time, status text and
 * background, and title into the views; the invalidate bit also attaches the click listener. A
 * click goes through mCallback52 into _internalCallbackOnClick, which reads the presenter and item
 * at click time. No observable fields are tracked, so only the setters and invalidateAll trigger
 * refreshes.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class ItemDynamicListBindingImpl extends ItemDynamicListBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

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
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;
    @Nullable
    public final android.view.View.OnClickListener mCallback52;

    public ItemDynamicListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and collects the 7 tagged views into an array
        // indexed by binding slot; both lookup tables are passed as null here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemDynamicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable slots; array slots map as 0 root LinearLayout, 1
        // ConstraintLayout, 2 image, 3 title TextView, 4 status, 5 time, 6 name.
        super(bindingComponent, root, 0
            , (com.pelvavex.redcamp.view.widget.RoundCornerImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Clears the tag each view carried so mapBindings could find it.
        this.itemDynamicListIv.setTag(null);
        this.itemDynamicListNameTv.setTag(null);
        this.itemDynamicListTimeTv.setTag(null);
        this.itemDynamicStatus.setTag(null);
        this.itemMyDynamicListCl.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root so a later lookup on the same view returns it.
        setRootTag(root);
        // listeners
        mCallback52 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones field initializer with just the invalidate bit, so the first pass
        // attaches the listener and binds the item views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit; it also satisfies the 0x5 mask in executeBindings, so
                // every item-driven view is refreshed as well.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the invalidate bit, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the item and id 2 the presenter; any other id returns false, telling the caller
        // this layout lacks that variable.
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.dynamic.viewmodel.DynamicListItemWrapper) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pelvavex.redcamp.view.dynamic.viewmodel.DynamicListItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x5 mask, so the next pass rereads every item field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 matches no mask in executeBindings, so a new presenter changes no view; it
            // takes effect when the next click reads mPresenter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding registers no observable fields.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.dynamic.viewmodel.DynamicListItemWrapper item = mItem;
        java.lang.String itemPhoto = null;
        int itemExamineStatus = 0;
        boolean itemPhotoIsEmpty = false;
        java.lang.String itemTitle = null;
        java.lang.String itemDynamicStatusStr = null;
        int itemPhotoIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String itemCreateTime = null;
        java.lang.String itemDepartment = null;
        android.graphics.drawable.Drawable itemDynamicStatusBackground = null;
        boolean itemExamineStatusStatusTwo = false;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item every value keeps its default: null strings and examineStatus
                // 0, which gives the non-2 background and a visible image.
                if (item != null) {
                    // read item.photo
                    itemPhoto = item.getPhoto();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.createTime
                    itemCreateTime = item.getCreateTime();
                    // read item.examineStatus
                    itemExamineStatus = item.getExamineStatus();
                    // read item.dynamicStatusStr
                    itemDynamicStatusStr = item.getDynamicStatusStr();
                    // read item.department
                    itemDepartment = item.getDepartment();
                }
                // read item.examineStatus == 2
                itemExamineStatusStatusTwo = itemExamineStatus == 2;
            if((dirtyFlags & 0x5L) != 0) {
                if(itemExamineStatusStatusTwo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read item.photo.isEmpty(), false when there is no photo
                if (itemPhoto != null) {
                    // Only a non-null photo can count as empty: an empty photo string gives
                    // View.GONE, while a null photo keeps View.VISIBLE and loadImage still
                    // receives null.
                    itemPhotoIsEmpty = itemPhoto.isEmpty();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemPhotoIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read item.examineStatus == 2 ? @drawable/bg_item_dynamic_wei_caina : @drawable/bg_item_dynamic_caina
                itemDynamicStatusBackground = (getDrawableFromResource(itemDynamicStatus, itemExamineStatusStatusTwo ? R.drawable.bg_item_dynamic_wei_caina : R.drawable.bg_item_dynamic_caina));

                // read item.photo.isEmpty() ? View.GONE : View.VISIBLE
                itemPhotoIsEmptyViewGONEViewVISIBLE = ((itemPhotoIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on the invalidate pass; mCallback52 is final and looks up the
            // presenter when it is clicked.
            this.itemMyDynamicListCl.setOnClickListener(mCallback52);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Visibility is set before loading, and the bg_loading_place drawable goes into both
            // drawable arguments of loadImage.
            this.itemDynamicListIv.setVisibility(itemPhotoIsEmptyViewGONEViewVISIBLE);
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.itemDynamicListIv, itemPhoto, getDrawableFromResource(itemDynamicListIv, R.drawable.bg_loading_place), getDrawableFromResource(itemDynamicListIv, R.drawable.bg_loading_place), null);
            // The name TextView shows the department; the title goes to mboundView3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemDynamicListNameTv, itemDepartment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemDynamicListTimeTv, itemCreateTime);
            // Background is set before the text: examineStatus 2 selects
            // bg_item_dynamic_wei_caina, and any other value, including 0 from a null item,
            // selects bg_item_dynamic_caina.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemDynamicStatus, itemDynamicStatusBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemDynamicStatus, itemDynamicStatusStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTitle);
        }
    }
    /**
     * Uses the presenter and item current at click time; sourceId is not consulted. A null
     * presenter drops the click, and a null item is passed on as it is.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // item
        com.pelvavex.redcamp.view.dynamic.viewmodel.DynamicListItemWrapper item = mItem;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
        flag 3 (0x8L): item.examineStatus == 2 ? @drawable/bg_item_dynamic_wei_caina : @drawable/bg_item_dynamic_caina
        flag 4 (0x10L): item.examineStatus == 2 ? @drawable/bg_item_dynamic_wei_caina : @drawable/bg_item_dynamic_caina
        flag 5 (0x20L): item.photo.isEmpty() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): item.photo.isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
