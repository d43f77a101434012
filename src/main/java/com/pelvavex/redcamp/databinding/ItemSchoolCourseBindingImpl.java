/*
 * Binds one school course card to a SchoolCourseWrapper and forwards taps on the card to an
 * ItemClickPresenter. The setters store their variable, set a dirty bit (0x1 for the item, 0x2 for
 * the presenter) and request a rebind. executeBindings claims and clears the bits under the lock,
 * loads the image and fills four text views from the item. The click listener is built once in the
 * constructor and attached only on a full invalidation (0x4); it reads the current item and
 * presenter at tap time, so a presenter change needs no view update.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;

public class ItemSchoolCourseBindingImpl extends ItemSchoolCourseBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: every view this binding touches is reached through mapBindings' numbered
        // slots, with no id-only views and no included layouts.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback90;

    public ItemSchoolCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the card root, 1 the image, 2 to 5 the text views, in the order the
        // casts below expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemSchoolCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[0]
            , (com.pelvavex.redcamp.view.widget.RoundCornerImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.classCl.setTag(null);
        this.image.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.peopleTv.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback90 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; it matches both the 0x5 mask for content and
                // the 0x4 mask for attaching the listener.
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
            setItem((com.pelvavex.redcamp.view.grow.viewmodel.SchoolCourseWrapper) variable);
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
    public void setItem(@Nullable com.pelvavex.redcamp.view.grow.viewmodel.SchoolCourseWrapper Item) {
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
            // Bit 0x2 lies outside both masks in executeBindings, so a new presenter repaints
            // nothing; the click handler picks up mPresenter when a tap happens.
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
        java.lang.String itemProgress = null;
        java.lang.String itemPeopleNums = null;
        java.lang.String itemTitle = null;
        com.pelvavex.redcamp.view.grow.viewmodel.SchoolCourseWrapper Item = mItem;
        java.lang.String itemImg = null;
        java.lang.String itemLabel = null;

        // Mask 0x5 matches a new item (0x1) or a full invalidation (0x4). Example: after setItem
        // the flags are 0x1, and 0x1 & 0x5 = 0x1, so the item is read; after only setPresenter
        // they are 0x2, and 0x2 & 0x5 = 0, so nothing is read.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item every string stays null, so the texts are cleared and loadImage
                // receives a null url.
                if (Item != null) {
                    // read Item.progress
                    itemProgress = Item.getProgress();

                    itemTitle = Item.getTitle();
                    itemPeopleNums = Item.getPeopleNums();
                    itemImg = Item.getImg();
                    itemLabel = Item.getLabel();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full invalidation, because the same listener instance stays valid
            // for any later item or presenter.
            this.classCl.setOnClickListener(mCallback90);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The image is loaded with the loading placeholder drawable passed for both drawable
            // arguments.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.image, itemImg, androidx.databinding.ViewDataBinding.getDrawableFromResource(image, R.drawable.bg_loading_place), androidx.databinding.ViewDataBinding.getDrawableFromResource(image, R.drawable.bg_loading_place), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemPeopleNums);
            // Text goes by the code, not the view names: progress is written into peopleTv and the
            // people count into mboundView5.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.peopleTv, itemProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.pelvavex.redcamp.view.grow.viewmodel.SchoolCourseWrapper item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // A tap is dropped while no presenter is set; the item is passed on as it is, null
        // included.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
