/*
 * Fills a card with an image, a label, a title, a progress text and a people count taken from a
 * SchoolCourseWrapper. A click on the whole card goes to an ItemClickPresenter along with the
 * item. The wrapper's values are read through plain getters with no observables, so the card
 * updates only when setItem is called again or the binding is fully invalidated. Bits in
 * mDirtyFlags record what changed, and executeBindings consumes them.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

/**
 * Receives clicks from the listener wrapper built in the constructor through
 * _internalCallbackOnClick.
 */
public class ItemHomeTuijianClassBindingImpl extends ItemHomeTuijianClassBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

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
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback161;

    public ItemHomeTuijianClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views: index 0 is the card container, 1 the image, 3 the title and 4 peopleTv,
        // matching the casts passed to the base constructor. Indexes 2 and 5 become unnamed text
        // fields here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemHomeTuijianClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange has nothing to react to and always returns
        // false.
        super(bindingComponent, root, 0
            , (com.pelvavex.redcamp.view.widget.RoundCornerImageView) bindings[1]
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.image.setTag(null);
        this.itemHomeTuijianClassCl.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.peopleTv.setTag(null);
        this.titleTv.setTag(null);
        // Lets a later bind on the root view find this binding.
        setRootTag(root);
        // listeners
        mCallback161 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Sets only 0x4, which passes both masks in executeBindings, so the first pass sets every
        // text, the image and the listener.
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
        // Id 1 is the item and id 2 the presenter; any other id reports false.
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

    public void setItem(@Nullable com.pelvavex.redcamp.view.grow.viewmodel.SchoolCourseWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 lies in mask 0x5, so the next bind re-reads every value from the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is in no executeBindings mask, so no view changes; the presenter is read
            // only when a click arrives.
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
            // The flags are copied and cleared under the lock, so setters that run during this
            // pass leave bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemProgress = null;
        java.lang.String itemImg = null;
        com.pelvavex.redcamp.view.grow.viewmodel.SchoolCourseWrapper Item = mItem;
        java.lang.String itemLabel = null;
        java.lang.String itemPeopleNums = null;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item every string stays null, so all four texts are cleared and
                // loadImage receives a null path.
                if(Item != null) {
                    // read item.progress
                    itemProgress = Item.getProgress();
                    // read item.label
                    itemLabel = Item.getLabel();
                    // read item.title
                    itemTitle = Item.getTitle();
                    // read item.peopleNums
                    itemPeopleNums = Item.getPeopleNums();
                    // read item.img
                    itemImg = Item.getImg();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // bg_loading_place is passed for both of loadImage's drawable arguments.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.image, itemImg, getDrawableFromResource(this.image, R.drawable.bg_loading_place), getDrawableFromResource(this.image, R.drawable.bg_loading_place), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemPeopleNums);
            // peopleTv receives the progress string, while the people count goes to mboundView5.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.peopleTv, itemProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh, so the listener stays in place when the item
            // changes.
            this.itemHomeTuijianClassCl.setOnClickListener(mCallback161);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.pelvavex.redcamp.view.grow.viewmodel.SchoolCourseWrapper item = mItem;



        // A null presenter drops the click, while a null item is still passed to onItemClick.
        // sourceId is not checked because only one listener exists.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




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
