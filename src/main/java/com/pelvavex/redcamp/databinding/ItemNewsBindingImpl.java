/*
 * Fills a news row from a NewsItemWrapper and forwards row clicks to an ItemClickPresenter.
 * Setters and observable callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads the item, and
 * updates only the views whose inputs changed. The item's hasRead and isTop booleans are watched
 * through slots 0 and 1, so flipping either one recolors the title or toggles the top tip without
 * setting the item again. The presenter is never written to a view; the click handler reads it at
 * click time.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.generated.callback.OnClickListener;

public class ItemNewsBindingImpl extends ItemNewsBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no bound data: desc_ll goes to slot 6 and divider_view to slot
        // 7 of the 8-slot array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.desc_ll, 6);
        sViewsWithIds.put(R.id.divider_view, 7);
    }
    /**
     * Bits: 0x1 hasRead changed, 0x2 isTop changed, 0x4 item set, 0x8 presenter set, 0x10 full
     * refresh. The field starts with all bits set, and the constructor narrows it to 0x10 through
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.TextView mboundView5;
    @Nullable
    public final android.view.View.OnClickListener mCallback172;

    public ItemNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 7 are filled from the layout before the views are cast and handed to the base
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two observable slots that updateRegistration uses for hasRead and
        // isTop.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (com.pelvavex.redcamp.view.widget.RoundCornerImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that were used to locate the views; setRootTag then stores this binding
        // on the root.
        this.authorTv.setTag(null);
        this.contentIv.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.newRl.setTag(null);
        this.newTopTipTv.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback172 = new OnClickListener(this, 1);
        // Queues the first full pass, so the click listener and views are set even before setItem
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, since 0x10 alone selects every branch: it is part of
                // the 0x17, 0x14, 0x15 and 0x16 masks.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings takes the flags, and true again after
            // any setter call or observable change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 2 match the notifyPropertyChanged ids used by setItem and setPresenter. Any
        // other id returns false, meaning the variable is not part of this layout.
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
    public void setItem(@Nullable com.pelvavex.redcamp.view.news.viewmodel.NewsItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x4 is in every item mask, so texts, image, title color and top tip are all
            // recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x8 is in no mask that executeBindings tests, so a new presenter updates no view and
            // is only picked up by the next click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered with item.hasRead and slot 1 with item.isTop in
                // executeBindings; the casts rely on that pairing.
                return onChangeItemHasRead((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemIsTop((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemHasRead(androidx.databinding.ObservableBoolean ItemHasRead, int fieldId) {
        // ObservableBoolean reports a value change with field id 0. Other ids return false, so no
        // rebind is requested for them.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 belongs only to the 0x15 mask, so only the title color is recomputed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsTop(androidx.databinding.ObservableBoolean ItemIsTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 belongs only to the 0x16 mask, so only the top tip visibility is
                    // recomputed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int itemIsTopViewVISIBLEViewGONE = 0;
        com.pelvavex.redcamp.view.news.viewmodel.NewsItemWrapper item = mItem;
        androidx.databinding.ObservableBoolean itemIsTop = null;
        boolean itemIsTopGet = false;
        java.lang.String itemImage = null;
        androidx.databinding.ObservableBoolean itemHasRead = null;
        boolean itemHasReadGet = false;
        java.lang.String itemTitle = null;
        boolean itemImageIsEmpty = false;
        int itemHasReadViewColorText_hint_whiteViewColorColor_vod_normal = 0;
        int imageViewContentIvVISIBLEViewGONE = 0;
        java.lang.String itemDate = null;
        java.lang.String itemDepartment = null;

        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives while
            // views are being updated sets new bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x17 is every bit except the presenter bit, so a presenter-only change skips all reads
        // below.
        if ((dirtyFlags & 0x17L) != 0) {

                // Runs when a new item is set or on a full refresh. A null item leaves all four
                // strings null, which clears the texts. Example: image "" gives itemImageIsEmpty
                // true and hides contentIv, while image null or "a.jpg" gives false and shows it.
                if ((dirtyFlags & 0x14L) != 0) {

                        if (item != null) {
                            // read item.title
                            itemTitle = item.getTitle();
                            // read item.date
                            itemDate = item.getDate();
                            // read item.image
                            itemImage = item.getImage();
                            // read item.department
                            itemDepartment = item.getDepartment();
                        }
                        // read item.image.isEmpty(), a null image counts as not empty
                        itemImageIsEmpty = ((itemImage != null) ? itemImage.isEmpty() : false);
                    // Records in the local copy which branch was taken; mDirtyFlags is left
                    // untouched.
                    if((dirtyFlags & 0x14L) != 0) {
                        if(itemImageIsEmpty) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                        // read item.image.isEmpty() ? View.GONE : View.VISIBLE
                        imageViewContentIvVISIBLEViewGONE = ((itemImageIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

                // Runs for a new item, a full refresh or a hasRead change. updateRegistration
                // points slot 0 at the current observable, or clears the slot when the item or its
                // hasRead is null.
                if ((dirtyFlags & 0x15L) != 0) {

                        // read item.hasRead
                        itemHasRead = ((item != null) ? item.getHasRead() : null);
                        updateRegistration(0, itemHasRead);

                        // read item.hasRead.get()
                        itemHasReadGet = ((itemHasRead != null) ? itemHasRead.get() : false);
                    // A missing item or hasRead reads as false and gives color_vod_normal; true
                    // gives text_hint_white. Both colors are resolved through titleTv.
                    if((dirtyFlags & 0x15L) != 0) {
                        if(itemHasReadGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                        // read item.hasRead.get() ? @color/text_hint_white : @color/color_vod_normal
                        itemHasReadViewColorText_hint_whiteViewColorColor_vod_normal = ((itemHasReadGet) ? (getColorFromResource(titleTv, R.color.text_hint_white)) : (getColorFromResource(titleTv, R.color.color_vod_normal)));
                }

                // Same pattern as hasRead, but for isTop in slot 1. A null item or null isTop
                // reads as false and hides the top tip; only true shows it.
                if ((dirtyFlags & 0x16L) != 0) {

                        // read item.isTop
                        itemIsTop = ((item != null) ? item.isTop() : null);
                        updateRegistration(1, itemIsTop);

                        // read item.isTop.get()
                        itemIsTopGet = ((itemIsTop != null) ? itemIsTop.get() : false);
                    if((dirtyFlags & 0x16L) != 0) {
                        if(itemIsTopGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                        // read item.isTop.get() ? View.VISIBLE : View.GONE
                        itemIsTopViewVISIBLEViewGONE = ((itemIsTopGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Set only on a full refresh. The listener reads mItem and mPresenter when it fires,
            // so it need not be reattached when they change.
            this.newRl.setOnClickListener(mCallback172);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.contentIv.setVisibility(imageViewContentIvVISIBLEViewGONE);

            // The same bg_loading_place drawable fills both drawable arguments, and the helper
            // gets the raw image string, which may be null or empty.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.contentIv, itemImage, getDrawableFromResource(contentIv, R.drawable.bg_loading_place), getDrawableFromResource(contentIv, R.drawable.bg_loading_place), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorTv, itemDepartment);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.newTopTipTv.setVisibility(itemIsTopViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.titleTv.setTextColor(itemHasReadViewColorText_hint_whiteViewColorColor_vod_normal);

        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.pelvavex.redcamp.view.news.viewmodel.NewsItemWrapper item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            // The item is read at click time, so after setItem a click reports the new item. A
            // null presenter makes the click do nothing, while a null item is still passed on.
            presenter.onItemClick(callbackArg_0, item);
        }
    }
}
