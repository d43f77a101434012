/*
 * Binds one course row to its views. setItem and setPresenter store a value, mark a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits under a lock, reads
 * every field of the RedCourseWrapper in one pass, and pushes text, the image and backgrounds onto
 * the views. A live state of 2 switches the row's icon, background and animated badge between two
 * drawable sets. Clicks on redCl come back through _internalCallbackOnClick, which reads the
 * presenter and the item when the click happens, not when the row is bound.
 */
package com.pelvavex.redcamp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.generated.callback.OnClickListener;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.helper.utils.DataBindingUtil;
import com.pelvavex.redcamp.view.grow.viewmodel.RedCourseWrapper;
import com.pelvavex.redcamp.view.widget.RoundCornerImageView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public class ItemRedBindingImpl extends ItemRedBinding implements OnClickListener.Listener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-change bits: 1 for the item, 2 for the presenter, 4 for a full rebind. Every read
     * and write happens inside synchronized(this), and the constructor replaces the initial -1
     * through invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final ImageView mboundView5;
    @NonNull
    public final LinearLayout mboundView6;
    @NonNull
    public final ImageView mboundView7;
    @NonNull
    public final TextView mboundView8;
    /**
     * Created once in the constructor with source id 1 and this binding as its listener;
     * executeBindings attaches it to redCl only on a full rebind.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback151;

    public ItemRedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ItemRedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 1, 2 and 3 go to the superclass's view fields; 0 and 4 to 8 are kept in the
        // mboundView fields below, named after their index.
        super(bindingComponent, root, 0, (RoundCornerImageView) bindings[2], (QMUIConstraintLayout) bindings[1], (TextView) bindings[3]);
        this.image.setTag((Object) null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag((Object) null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag((Object) null);
        this.redCl.setTag((Object) null);
        this.titleTv.setTag((Object) null);
        this.setRootTag(root);
        this.mCallback151 = new OnClickListener(this, 1);
        // Must come last so the first executeBindings sees bit 4, which both fills every view and
        // attaches the click listener.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 4 alone already satisfies both the 5 mask and
            // the 4 mask in executeBindings.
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
     * Ids 1 and 2 route to setItem and setPresenter; any other id returns false without touching
     * state, and a value of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setItem((RedCourseWrapper) variable);
        } else if (2 == variableId) {
            this.setPresenter((ItemClickPresenter) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setItem(@Nullable RedCourseWrapper Item) {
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
            // Bit 2 on its own updates no view in executeBindings, since the click handler reads
            // mPresenter at click time.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (the local field count passed to the superclass is 0), so
     * this never reports a change.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter called after this point sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        RedCourseWrapper Item = this.mItem;
        String ItemLiveText = null;
        int ItemLiveState = 0;
        String ItemTitle = null;
        String ItemImg = null;
        String ItemTimes = null;
        boolean itemLiveStateInt2 = false;
        Drawable mboundView6AndroidDrawableBgRedCorner_8MboundView6AndroidDrawableBgBlackCorner_8_50 = null;
        Drawable mboundView7AndroidAnimRedLivingMboundView7AndroidDrawableIcRedTopPlayback = null;
        Drawable mboundView5AndroidDrawableIcRedLivingMboundView5AndroidDrawableIcRedPlayback = null;
        // Mask 5 matches an item change (1) or a full rebind (4); for example, flags of 2 from
        // setPresenter alone skip this block.
        if ((dirtyFlags & 5L) != 0L) {
            // With a null item every string stays null and the live state stays 0, so the row gets
            // the non-live drawables and null texts.
            if (Item != null) {
                ItemLiveState = Item.getLiveState();
                ItemTitle = Item.getTitle();
                ItemImg = Item.getImg();
                ItemTimes = Item.getTimes();
                ItemLiveText = Item.getLiveText();
            }

            // Only the exact value 2 counts as live; a state of 1 or 3 gets the same playback
            // drawables as 0.
            itemLiveStateInt2 = ItemLiveState == 2;
            if ((dirtyFlags & 5L) != 0L) {
                if (itemLiveStateInt2) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                }

                if (itemLiveStateInt2) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }

            // Live picks bg_red_corner_8, anim_red_living and ic_red_living; otherwise
            // bg_black_corner_8_50, ic_red_top_playback and ic_red_playback.
            mboundView6AndroidDrawableBgRedCorner_8MboundView6AndroidDrawableBgBlackCorner_8_50 = getDrawableFromResource(this.mboundView6, itemLiveStateInt2 ? R.drawable.bg_red_corner_8 : R.drawable.bg_black_corner_8_50);
            mboundView7AndroidAnimRedLivingMboundView7AndroidDrawableIcRedTopPlayback = getDrawableFromResource(this.mboundView7, itemLiveStateInt2 ? R.drawable.anim_red_living : R.drawable.ic_red_top_playback);
            if (itemLiveStateInt2) {
                mboundView5AndroidDrawableIcRedLivingMboundView5AndroidDrawableIcRedPlayback = getDrawableFromResource(this.mboundView5, R.drawable.ic_red_living);
            } else {
                mboundView5AndroidDrawableIcRedLivingMboundView5AndroidDrawableIcRedPlayback = getDrawableFromResource(this.mboundView5, R.drawable.ic_red_playback);
            }
        }

        if ((dirtyFlags & 5L) != 0L) {
            // The app's own DataBindingUtil loads ItemImg into image, with bg_loading_place for
            // both drawable arguments and null for the last.
            DataBindingUtil.loadImage(this.image, ItemImg, getDrawableFromResource(this.image, R.drawable.bg_loading_place), getDrawableFromResource(this.image, R.drawable.bg_loading_place), null);
            TextViewBindingAdapter.setText(this.mboundView4, ItemTimes);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, mboundView5AndroidDrawableIcRedLivingMboundView5AndroidDrawableIcRedPlayback);
            ViewBindingAdapter.setBackground(this.mboundView6, mboundView6AndroidDrawableBgRedCorner_8MboundView6AndroidDrawableBgBlackCorner_8_50);
            ViewBindingAdapter.setBackground(this.mboundView7, mboundView7AndroidAnimRedLivingMboundView7AndroidDrawableIcRedTopPlayback);
            // Gets the same live flag that chose anim_red_living as mboundView7's background, and
            // runs on every content pass, including passes where the state is not live.
            DataBindingUtil.startAnimal(mboundView7,itemLiveStateInt2);
            TextViewBindingAdapter.setText(this.mboundView8, ItemLiveText);
            TextViewBindingAdapter.setText(this.titleTv, ItemTitle);
        }

        if ((dirtyFlags & 4L) != 0L) {
            // Attached only when bit 4 is set, which after the constructor comes only from
            // invalidateAll; the listener object itself never changes.
            this.redCl.setOnClickListener(this.mCallback151);
        }

    }

    /**
     * sourceId is ignored because redCl is the only view with this listener. A null presenter
     * drops the click, and a null item is passed on as is.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ItemClickPresenter Presenter = this.mPresenter;
        RedCourseWrapper Item = this.mItem;
        boolean PresenterJavaLangObjectNull = Presenter != null;
        if (PresenterJavaLangObjectNull) {
            Presenter.onItemClick(callbackArg_0, Item);
        }

    }
}
