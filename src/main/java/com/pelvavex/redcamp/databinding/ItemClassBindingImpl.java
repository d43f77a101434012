/*
 * Binds one ClassItemWrapper to a row and forwards clicks on knowRl to an ItemClickPresenter along
 * with the current item. setItem, setPresenter and invalidateAll only record bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock
 * and refreshes only the views whose bits are set. The presenter is read when a click happens, not
 * during binding, so changing it never touches a view.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class ItemClassBindingImpl extends ItemClassBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so every bound view is found by tag lookup in mapBindings.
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
    public final View.OnClickListener mCallback34;

    public ItemClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the layout's binding tags, and the second
        // constructor depends on the slot order 0 to 5 used here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelvavex.redcamp.view.widget.RoundCornerImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Each tag is cleared after lookup; setRootTag then marks the root with this binding.
        this.contentIv.setTag(null);
        this.knowRl.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.progressTv.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Only the 0x4 bit is set, but executeBindings tests 0x5 for the views and 0x4 for the
        // listener. That one bit is enough for the first pass to fill every view and attach the
        // click listener.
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
            // This stays true from any setter call until executeBindings swaps mDirtyFlags to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is item and id 2 is presenter, and any other id returns false. A value of the wrong
        // type for a known id fails the cast with ClassCastException.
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
            // Example: with no other pending bits, dirtyFlags is 0x1. Then 0x1 & 0x5 is nonzero,
            // so the texts and image rebind, while 0x1 & 0x4 is zero, so the listener is left
            // alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No test in executeBindings checks 0x2, so a presenter change alone updates no view;
            // the new presenter is used at the next click.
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
            // Taking and zeroing the bits under the lock means a setter that runs during binding
            // sets fresh bits that survive for the next pass.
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



                // A null item leaves all five strings null, so setText clears the text views and
                // loadImage receives a null image value.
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

            // The same bg_loading_place drawable fills both drawable arguments of loadImage.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.contentIv, itemImage, getDrawableFromResource(contentIv, R.drawable.bg_loading_place), getDrawableFromResource(contentIv, R.drawable.bg_loading_place), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemPeopleNums);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressTv, itemProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener object is built once in the constructor, so it only needs attaching on
            // a full rebind.
            this.knowRl.setOnClickListener(mCallback34);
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


            // The item passed on is null if none has been set; with a null presenter the click is
            // dropped.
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
