/*
 * Binds one room row to an ItemRoomWrapper and routes two clickable views back to a shared
 * presenter. Setters store the item or the presenter, mark a dirty bit and request a rebind.
 * executeBindings then writes the title joined with the room code, the date, the state text and
 * its color, and shows or removes cancelTv. Two listeners, id 1 on contentRL and id 2 on cancelTv,
 * both end in ItemClickPresenter.onItemClick.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvavex.redcamp.generated.callback.OnClickListener;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.room.viewmodel.ItemRoomWrapper;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public class ItemRoomBindingImpl extends ItemRoomBinding implements OnClickListener.Listener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 1 for the item, 2 for the presenter, 4 for a full rebind; every access is under this
     * object's lock.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView3;
    @Nullable
    public final android.view.View.OnClickListener mCallback54;
    @Nullable
    public final android.view.View.OnClickListener mCallback53;

    public ItemRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped at indexes 0 to 4; index 3 is kept here as mboundView3 for the
        // date, and the rest go to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[4], (QMUIRelativeLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        this.cancelTv.setTag((Object) null);
        this.contentRL.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.stateTv.setTag((Object) null);
        this.titleTv.setTag((Object) null);
        this.setRootTag(root);
        // Source ids tell the two listeners apart: 2 for cancelTv and 1 for contentRL, as attached
        // in executeBindings.
        this.mCallback54 = new OnClickListener(this, 2);
        this.mCallback53 = new OnClickListener(this, 1);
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setItem((ItemRoomWrapper) variable);
        } else if (2 == variableId) {
            this.setPresenter((ItemClickPresenter) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setItem(@Nullable ItemRoomWrapper Item) {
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

        ItemRoomWrapper Item = this.mItem;
        int itemStateColor = 0;
        String ItemTitle = null;
        String ItemStateText = null;
        int cancelTvAndroidIntVisibleCancelTvAndroidIntGone = 0;
        String ItemTitleWithCode = null;
        String ItemDate = null;
        boolean itemShowCancelView = false;
        // Runs for an item change (bit 1) or a full rebind (bit 4); a presenter change alone (bit
        // 2) updates nothing.
        if ((dirtyFlags & 5L) != 0L) {
            String ItemCode = null;
            // A null item leaves the title, code, date and state text null, the color 0 and
            // showCancelView false.
            if (Item != null) {
                ItemTitle = Item.getTitle();
                itemStateColor = Item.getStateColor();
                ItemStateText = Item.getStateText();
                itemShowCancelView = Item.getShowCancelView();
                ItemDate = Item.getDate();
                ItemCode = Item.getCode();
            }

            if ((dirtyFlags & 5L) != 0L) {
                if (itemShowCancelView) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // title followed by the meeting ID in full-width brackets
            ItemTitleWithCode = ItemTitle + "\uff08\u4f1a\u8baeID:" + ItemCode + "\uff09";
            // 0 and 8 are View.VISIBLE and View.GONE, so showCancelView false takes cancelTv out
            // of the layout rather than just hiding it.
            cancelTvAndroidIntVisibleCancelTvAndroidIntGone = itemShowCancelView ? 0 : 8;
        }

        if ((dirtyFlags & 4L) != 0L) {
            // Attached only on a full rebind; the listeners hold no item, so later setItem calls
            // need no reattachment.
            this.cancelTv.setOnClickListener(this.mCallback54);
            this.contentRL.setOnClickListener(this.mCallback53);
        }

        if ((dirtyFlags & 5L) != 0L) {
            this.cancelTv.setVisibility(cancelTvAndroidIntVisibleCancelTvAndroidIntGone);
            TextViewBindingAdapter.setText(this.mboundView3, ItemDate);
            TextViewBindingAdapter.setText(this.stateTv, ItemStateText);
            // itemStateColor is applied directly as a color int; with a null item it is 0, which
            // is fully transparent.
            this.stateTv.setTextColor(itemStateColor);
            TextViewBindingAdapter.setText(this.titleTv,  ItemTitleWithCode);
        }

    }

    /**
     * Both cases do the same thing; the presenter can tell cancelTv clicks from contentRL clicks
     * by the view it receives. The presenter and item are read at click time, and a null presenter
     * drops the click.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ItemClickPresenter Presenter;
        ItemRoomWrapper Item;
        switch (sourceId) {
            case 1:
                Presenter = this.mPresenter;
                Item = this.mItem;
                if (Presenter != null) {
                    Presenter.onItemClick(callbackArg_0, Item);
                }
                break;
            case 2:
                Presenter = this.mPresenter;
                Item = this.mItem;
                if (Presenter != null) {
                    Presenter.onItemClick(callbackArg_0, Item);
                }
                break;
        }


    }
}
