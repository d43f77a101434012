/*
 * Binds one news row. A NewsItemWrapper supplies title, date and image strings, plus an observable
 * hasRead that picks the title colour, and an ItemClickPresenter receives clicks on newRl. Setters
 * and the hasRead callback OR bits into mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits and updates only the views whose masks match, hiding the image view when
 * the image string is empty.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.generated.callback.OnClickListener;

public class ItemTongZhiNewsBindingImpl extends ItemTongZhiNewsBinding implements OnClickListener.Listener {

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
    /**
     * Attached to newRl only during a full pass (bit 0x8).
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback23;

    public ItemTongZhiNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 bound views, indices 0 to 4, are mapped; index 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemTongZhiNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable is tracked: hasRead, under local id 0.
        super(bindingComponent, root, 1
            , (com.pelvavex.redcamp.view.widget.RoundCornerImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.contentIv.setTag(null);
        this.dateTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newRl.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 1);
        // Starts with a full pass so the click listener is set and every item value is read.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in both item masks of executeBindings (0xa and 0xb), so on its
                // own it refreshes all views.
                mDirtyFlags = 0x8L;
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
        // Ids other than 1 (item) and 2 (presenter) return false, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.news.viewmodel.NewsItemWrapper) variable);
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
    public void setItem(@Nullable com.pelvavex.redcamp.view.news.viewmodel.NewsItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No view mask includes 0x4; the presenter is read only when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemHasRead((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemHasRead(androidx.databinding.ObservableBoolean ItemHasRead, int fieldId) {
        // Only whole-value changes (fieldId 0) of hasRead mark bit 0x1 and ask for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so changes that arrive mid-pass schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.news.viewmodel.NewsItemWrapper item = mItem;
        boolean android3 = false;
        java.lang.String itemDate = null;
        java.lang.String itemImage = null;
        androidx.databinding.ObservableBoolean itemHasRead = null;
        int android3TextColorColorVodNormalItemHasReadJavaLangObjectNull14TextColorHintWhite = 0;
        java.lang.String itemTitle = null;
        boolean itemImageIsEmpty = false;
        int itemImageIsEmptyAndroidVISIBLEAndroidGONE7 = 0;

        // 0xb covers hasRead, item and a full pass, so a presenter-only change skips all reads.
        if ((dirtyFlags & 0xbL) != 0) {
            // Worked case: an empty image string makes isEmpty true, so contentIv is GONE. A null
            // image or null item gives false, so the view stays VISIBLE and loads a null image.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (item != null) {
                        // read item.date
                        itemDate = item.getDate();
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.image
                        itemImage = item.getImage();
                    }


                    // read item.image.isEmpty()
                    itemImageIsEmpty = ((itemImage != null) ? itemImage.isEmpty() : false);
                if((dirtyFlags & 0xaL) != 0) {
                    if(itemImageIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read item.image.isEmpty() ? View.GONE : View.VISIBLE
                    itemImageIsEmptyAndroidVISIBLEAndroidGONE7 = ((itemImageIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // hasRead is re-read on any 0xb bit, so a hasRead toggle (0x1) changes only the title
            // colour and leaves title, date and image alone.
            if (item != null) {
                // read item.hasRead
                itemHasRead = item.getHasRead();
            }
            // Registers the current hasRead in place of the previous one; a null item registers
            // null and stops listening.
            updateRegistration(0, itemHasRead);


            if (itemHasRead != null) {
                // read item.hasRead.get()
                android3 = itemHasRead.get();
            }
            // Worked case: hasRead true picks text_hint_white, while false or a null hasRead picks
            // color_vod_normal.
            if((dirtyFlags & 0xbL) != 0) {
                if(android3) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read item.hasRead != null ? item.hasRead.get() : false ? @color/text_hint_white : @color/color_vod_normal
                android3TextColorColorVodNormalItemHasReadJavaLangObjectNull14TextColorHintWhite = android3 ? (getColorFromResource(this.titleTv, R.color.text_hint_white)) : (getColorFromResource(this.titleTv, R.color.color_vod_normal));
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // Visibility and image load both run on an item change or a full pass.
            this.contentIv.setVisibility(itemImageIsEmptyAndroidVISIBLEAndroidGONE7);
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.contentIv, itemImage, getDrawableFromResource(this.contentIv, R.drawable.bg_loading_place), getDrawableFromResource(this.contentIv, R.drawable.bg_loading_place), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTv, itemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set only on a full pass because the callback reads mPresenter and mItem at click
            // time.
            this.newRl.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.titleTv.setTextColor(android3TextColorColorVodNormalItemHasReadJavaLangObjectNull14TextColorHintWhite);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // item
        com.pelvavex.redcamp.view.news.viewmodel.NewsItemWrapper item = mItem;



        // sourceId is not checked because mCallback23 is the only callback. A null presenter drops
        // the click, and a null item is passed on as it is.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.hasRead
        flag 1 (0x2L): item
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
        flag 4 (0x10L): item.hasRead != null ? item.hasRead.get() : false ? @color/text_hint_white : @color/color_vod_normal
        flag 5 (0x20L): item.hasRead != null ? item.hasRead.get() : false ? @color/text_hint_white : @color/color_vod_normal
        flag 6 (0x40L): item.image.isEmpty() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): item.image.isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
