/*
 * Binds one course card to an ItemLiveWrapper. Setters store the item or the presenter, set a
 * dirty bit and request a rebind. executeBindings then copies the title, time, viewer count, image
 * and button text onto the views. The wrapper's canClick flag picks the watch button's background
 * drawable and text color. One click listener on the whole card, itemReadCl, passes the clicked
 * view and the current item to the presenter.
 */
package com.pelvavex.redcamp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.generated.callback.OnClickListener;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.helper.utils.DataBindingUtil;
import com.pelvavex.redcamp.view.live.viewmodel.ItemLiveWrapper;
import com.pelvavex.redcamp.view.widget.RoundCornerImageView;

public class ItemRedCourseBindingImpl extends ItemRedCourseBinding implements OnClickListener.Listener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 1 for the item, 2 for the presenter, 4 for a full rebind; every read and write happens
     * under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView5;
    @Nullable
    public final android.view.View.OnClickListener mCallback153;

    public ItemRedCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemRedCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is itemReadCl, 1 contentIv, 2 watchBtn, 3 titleTv and 4 timeTv; index 5 stays
        // here as mboundView5, which shows the viewer count.
        super(bindingComponent, root, 0, (RoundCornerImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        this.contentIv.setTag((Object) null);
        this.itemReadCl.setTag((Object) null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.timeTv.setTag((Object) null);
        this.titleTv.setTag((Object) null);
        this.watchBtn.setTag((Object) null);
        this.setRootTag(root);
        this.mCallback153 = new OnClickListener(this, 1);
        // Sets bit 4 so the first pass fills every view and attaches the card listener.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Unknown ids return false without touching state; a value of the wrong type fails at the
     * cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setItem((ItemLiveWrapper) variable);
        } else if (2 == variableId) {
            this.setPresenter((ItemClickPresenter) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setItem(@Nullable ItemLiveWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setPresenter(@Nullable ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 2 is never tested on its own in executeBindings, because clicks read mPresenter
            // when they happen.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // A setter called after this point sets bits that survive for the next pass.
            this.mDirtyFlags = 0L;
        }

        ItemLiveWrapper Item = this.mItem;
        String ItemPeopleNums = null;
        String ItemTime = null;
        String ItemTitle = null;
        String ItemLiveText = null;
        String ItemImgUrl = null;
        boolean itemCanClickInt1 = false;
        Drawable watchBtnAndroidDrawableBgActivityGuoqiNoWatchBtnAndroidDrawableBgActivityGuoqi = null;
        int watchBtnAndroidColorColorThemeStartWatchBtnAndroidColorColorA2a2a2 = 0;
        if ((dirtyFlags & 5L) != 0L) {
            // A null item leaves canClick false, so the button gets bg_activity_guoqi and
            // color_a2a2a2, the same as a wrapper whose canClick is false.
            if (Item != null) {
                itemCanClickInt1 = Item.getCanClick();
                ItemPeopleNums = Item.getPeopleNums();
                ItemTime = Item.getTime();
                ItemTitle = Item.getTitle();
                ItemLiveText = Item.getLiveText();
                ItemImgUrl = Item.getImgUrl();
            }

            if ((dirtyFlags & 5L) != 0L) {
                if (itemCanClickInt1) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                }
            }

            // canClick true selects bg_activity_guoqi_no and color_theme_start; false selects
            // bg_activity_guoqi and color_a2a2a2.
            watchBtnAndroidDrawableBgActivityGuoqiNoWatchBtnAndroidDrawableBgActivityGuoqi = getDrawableFromResource(this.watchBtn, itemCanClickInt1 ? R.drawable.bg_activity_guoqi_no : R.drawable.bg_activity_guoqi);
            watchBtnAndroidColorColorThemeStartWatchBtnAndroidColorColorA2a2a2 = getColorFromResource(this.watchBtn, itemCanClickInt1 ? R.color.color_theme_start : R.color.color_a2a2a2);
        }

        if ((dirtyFlags & 5L) != 0L) {
            // Both drawable arguments are the same bg_loading_place resource, and ItemImgUrl is
            // null whenever the item is.
            DataBindingUtil.loadImage(this.contentIv, ItemImgUrl, getDrawableFromResource(this.contentIv, R.drawable.bg_loading_place), getDrawableFromResource(this.contentIv, R.drawable.bg_loading_place), null);
            TextViewBindingAdapter.setText(this.mboundView5, ItemPeopleNums);
            TextViewBindingAdapter.setText(this.timeTv, ItemTime);
            TextViewBindingAdapter.setText(this.titleTv, ItemTitle);
            ViewBindingAdapter.setBackground(this.watchBtn, watchBtnAndroidDrawableBgActivityGuoqiNoWatchBtnAndroidDrawableBgActivityGuoqi);
            // The button's label comes from liveText, so its wording and its styling are driven by
            // two separate wrapper fields.
            TextViewBindingAdapter.setText(this.watchBtn, ItemLiveText);
            this.watchBtn.setTextColor(watchBtnAndroidColorColorThemeStartWatchBtnAndroidColorColorA2a2a2);
        }

        if ((dirtyFlags & 4L) != 0L) {
            // The card keeps this listener whatever canClick holds; here canClick changes only how
            // the button looks.
            this.itemReadCl.setOnClickListener(this.mCallback153);
        }

    }

    /**
     * Reads mPresenter and mItem at click time, so a presenter set after binding takes effect
     * without a rebind; a null presenter drops the click.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ItemClickPresenter Presenter = this.mPresenter;
        ItemLiveWrapper Item = this.mItem;
        boolean PresenterJavaLangObjectNull = Presenter != null;
        if (PresenterJavaLangObjectNull) {
            Presenter.onItemClick(callbackArg_0, Item);
        }

    }
}
