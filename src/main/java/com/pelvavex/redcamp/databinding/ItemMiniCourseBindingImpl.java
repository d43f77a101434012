/*
 * Binds a mini-course list item from a MiniCourseItemWrapper: its title, author, date, lookCount,
 * videoTimes and image, plus an icon chosen by its dianZan observable and text from its likeCount
 * observable. Setters and observable changes each set their own bit in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears the bits and refreshes only the views whose masks
 * match. The two observables are watched through updateRegistration slots 0 and 1, and their
 * changes come back through onFieldChange. Taps on the card and on the dianzan area go to an
 * ItemClickPresenter.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class ItemMiniCourseBindingImpl extends ItemMiniCourseBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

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
    public final android.widget.ImageView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback158;
    @Nullable
    public final View.OnClickListener mCallback157;

    public ItemMiniCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten views are mapped; indices 7 and 8 have no base-class field and are kept here as
        // mboundView7, the icon, and mboundView8, the likeCount text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemMiniCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching the ids 0 and 1 given to
        // updateRegistration in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (com.pelvavex.redcamp.view.widget.RoundCornerImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.authorTv.setTag(null);
        this.contentIv.setTag(null);
        this.dateTv.setTag(null);
        this.itemMiniCourseDianzanLl.setTag(null);
        this.itemMiniCourseGuankanTv.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.miniCl.setTag(null);
        this.timeTv.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback158 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        mCallback157 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Field initializers have already set mDirtyFlags to -1L; this call replaces that with
        // 0x10, so the first bind is a full one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask that executeBindings tests, so on its own it
                // refreshes every view and attaches the listeners.
                mDirtyFlags = 0x10L;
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
        // Id 1 is the item and id 2 the presenter; a value of the wrong type throws
        // ClassCastException, and any other id returns false.
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.mini.viewmodel.MiniCourseItemWrapper) variable);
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
    public void setItem(@Nullable com.pelvavex.redcamp.view.mini.viewmodel.MiniCourseItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x4 appears in masks 0x14, 0x15 and 0x16, so a new item refreshes all texts and the
            // image and also re-registers both observables from the new item.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x8 is in no mask tested by executeBindings, because the click handler reads
            // mPresenter at tap time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for item.dianZan and 1 for
        // item.likeCount.
        switch (localFieldId) {
            case 0 :
                return onChangeItemDianZan((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemLikeCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemDianZan(androidx.databinding.ObservableBoolean ItemDianZan, int fieldId) {
        // fieldId 0 means the observable's value changed; returning true makes the base class
        // schedule a rebind, which here refreshes only the icon through mask 0x15.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLikeCount(androidx.databinding.ObservableField<java.lang.String> ItemLikeCount, int fieldId) {
        // Same as for dianZan, but bit 0x2 refreshes only the likeCount text through mask 0x16.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int itemDianZanIcon = 0;
        java.lang.String itemLikeCountGet = null;
        androidx.databinding.ObservableBoolean itemDianZan = null;
        boolean itemDianZanGet = false;
        java.lang.String itemAuthor = null;
        java.lang.String itemDate = null;
        java.lang.String itemLookCount = null;
        java.lang.String itemVideoTimes = null;
        androidx.databinding.ObservableField<java.lang.String> itemLikeCount = null;
        java.lang.String itemTitle = null;
        java.lang.String itemImage = null;

        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.view.mini.viewmodel.MiniCourseItemWrapper item = mItem;

        // 0x17 holds every bit except the presenter's 0x8, so a presenter-only change skips all
        // reads.
        if ((dirtyFlags & 0x17L) != 0) {


            // These getters are plain reads, not observables, so a change to the same item's title
            // or image shows only after setItem or invalidateAll.
            if ((dirtyFlags & 0x14L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.author
                        itemAuthor = item.getAuthor();
                        // read item.lookCount
                        itemLookCount = item.getLookCount();
                        // read item.date
                        itemDate = item.getDate();
                        // read item.videoTimes
                        itemVideoTimes = item.getVideoTimes();
                        // read item.image
                        itemImage = item.getImage();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (item != null) {
                        // read item.dianZan
                        itemDianZan = item.getDianZan();
                    }
                    // Registering slot 0 with the current value, even null, replaces the earlier
                    // registration, so an old item's dianZan stops triggering rebinds of this row.
                    updateRegistration(0, itemDianZan);


                    // With no item or no observable, itemDianZanGet stays false; for example,
                    // dianZan true selects icon_zan_full, while false or missing selects icon_zan.
                    if (itemDianZan != null) {
                        // read item.dianZan.get()
                        itemDianZanGet = itemDianZan.get();
                    }
                if((dirtyFlags & 0x15L) != 0) {
                    if(itemDianZanGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read item.dianZan.get() ? R.drawable.icon_zan_full : R.drawable.icon_zan
                    itemDianZanIcon = ((itemDianZanGet) ? (com.pelvavex.redcamp.R.drawable.icon_zan_full) : (com.pelvavex.redcamp.R.drawable.icon_zan));
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (item != null) {
                        // read item.likeCount
                        itemLikeCount = item.getLikeCount();
                    }
                    // Slot 1 follows item.likeCount in the same way, so a set on that observable
                    // reaches onChangeItemLikeCount.
                    updateRegistration(1, itemLikeCount);


                    // A null item or observable leaves itemLikeCountGet null for the setText call
                    // below.
                    if (itemLikeCount != null) {
                        // read item.likeCount.get()
                        itemLikeCountGet = itemLikeCount.get();
                    }
            }
        }
        // Listeners are attached only on a full refresh; they never need rebinding because the
        // callbacks read mItem and mPresenter at tap time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.itemMiniCourseDianzanLl.setOnClickListener(mCallback158);
            this.miniCl.setOnClickListener(mCallback157);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The selected resource id is turned into a drawable against mboundView7 before being
            // set.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, getDrawableFromResource(mboundView7, itemDianZanIcon));
        }
        // Example: setItem alone sets 0x4, which matches 0x14, 0x15 and 0x16, so every data block
        // runs; a likeCount change sets 0x2, which matches only 0x16.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorTv, itemAuthor);
            // bg_loading_place is passed as both drawable arguments and null as the last.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.contentIv, itemImage, getDrawableFromResource(contentIv, R.drawable.bg_loading_place), getDrawableFromResource(contentIv, R.drawable.bg_loading_place), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTv, itemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMiniCourseGuankanTv, itemLookCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTv, itemVideoTimes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemTitle);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemLikeCountGet);
        }
    }
    /**
     * Both source ids call onItemClick with the tapped view and the current mItem; the view lets
     * the presenter tell the card from the dianzan area. With no presenter set, a tap does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.pelvavex.redcamp.view.mini.viewmodel.MiniCourseItemWrapper item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;



        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {





                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {





                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
        }
    }
    // dirty bits: 0x1 item.dianZan, 0x2 item.likeCount, 0x4 item, 0x8 presenter, 0x10 full invalidation
    public long mDirtyFlags = -1L;
}
