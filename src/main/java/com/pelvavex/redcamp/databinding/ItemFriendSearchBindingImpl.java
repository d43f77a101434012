/*
 * Binds one friend-search row: an avatar and a name taken from a FriendSearchItemWrapper, two text
 * views that share the item's check-status text but show one at a time depending on the item's
 * status, and a click handler that passes the item to an ItemClickPresenter. Setters and
 * observable changes set bits in mDirtyFlags and request a rebind. executeBindings then consumes
 * those bits and updates only the views whose inputs changed. The status and text are observables
 * registered in slots 0 and 1, so a change to either rebinds the row without a new setItem call.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

/**
 * Acts as the Listener given to the click wrapper built in the constructor, so clicks arrive in
 * _internalCallbackOnClick.
 */
public class ItemFriendSearchBindingImpl extends ItemFriendSearchBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings finds every view through its
        // binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback56;

    public ItemFriendSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the view array: index 0 is the root LinearLayout, index 2 is the
        // name text, and indexes 1, 3 and 4 go to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemFriendSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots: updateRegistration uses slot 0 for the check-status
        // text and slot 1 for the status.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding markers from the views once they have been mapped into fields.
        this.itemFriendSearchCanAdd.setTag(null);
        this.itemFriendSearchHeaderIv.setTag(null);
        this.itemFriendSearchNotAdd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback56 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags starts as all ones from its initializer. This call replaces that value with
        // 0x10, and every mask in executeBindings includes 0x10, so the first pass runs every
        // branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing into them, because bit 0x10 alone already
                // passes every check in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit means executeBindings still has work to do; executeBindings
            // resets the field to 0 when it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 2 are the item and presenter variables. Any other id returns false, so callers
        // can tell this layout lacks that variable.
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendSearchItemWrapper) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendSearchItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 lies in masks 0x14, 0x15 and 0x16, so the next bind re-reads the avatar, the
            // name and both observables from the new item.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x8 is in no executeBindings mask, so a new presenter changes no view. The
            // presenter is read from mPresenter when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. fieldId 0 means the whole
        // observable changed, and only that case marks the binding dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeItemCheckStatusResultStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemCheckStatusResultStr(androidx.databinding.ObservableField<java.lang.String> ItemCheckStatusResultStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStatus(androidx.databinding.ObservableInt ItemStatus, int fieldId) {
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
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> itemCheckStatusResultStr = null;
        int itemStatusGetValue = 0;
        androidx.databinding.ObservableInt itemStatus = null;
        java.lang.String itemCheckStatusResultStrGet = null;
        boolean itemStatusIsMinusOne = false;
        java.lang.String itemAvatar = null;
        boolean itemStatusNotMinusOne = false;
        int canAddVisibility = 0;
        int notAddVisibility = 0;
        com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendSearchItemWrapper Item = mItem;
        java.lang.String itemName = null;

        // 0x17 covers the check-status text, the status, the item and a full refresh. A
        // presenter-only change (0x8) skips every read.
        if ((dirtyFlags & 0x17L) != 0) {

                if((dirtyFlags & 0x14L) != 0) {
                        if(Item != null) {
                            // read item.avatar
                            itemAvatar = Item.getAvatar();
                            // read item.name
                            itemName = Item.getName();
                        }
                }

            // Registering slot 0 again on each pass moves the listener from the old item's field
            // to the new one. A null item leaves the text null.
            if((dirtyFlags & 0x15L) != 0) {
                // read item == null ? null : item.checkStatusResultStr
                itemCheckStatusResultStr = ((Item) == (null)) ? (null) : (Item).getCheckStatusResultStr();
                updateRegistration(0, itemCheckStatusResultStr);

                // read item.checkStatusResultStr.get()
                itemCheckStatusResultStrGet = (itemCheckStatusResultStr != null) ? itemCheckStatusResultStr.get() : null;
            }

            // Example: a status of -1 makes the can-add view VISIBLE and the not-add view GONE,
            // while 0 or 1 gives the reverse. A null item or a null status reads as 0, so the
            // not-add view shows.
            if((dirtyFlags & 0x16L) != 0) {
                // read item == null ? null : item.status
                itemStatus = ((Item) == (null)) ? (null) : (Item).getStatus();
                updateRegistration(1, itemStatus);

                // read item.status.get()
                itemStatusGetValue = (itemStatus != null) ? itemStatus.get() : 0;

                        // read item.status.get() == -1
                        itemStatusIsMinusOne = (itemStatusGetValue) == (-1);
                        // read item.status.get() != -1
                        itemStatusNotMinusOne = (itemStatusGetValue) != (-1);
                if((dirtyFlags & 0x16L) != 0) {
                    if(itemStatusIsMinusOne) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x16L) != 0) {
                    if(itemStatusNotMinusOne) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                        // read item.status.get() == -1 ? View.VISIBLE : View.GONE
                        canAddVisibility = ((itemStatusIsMinusOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read item.status.get() != -1 ? View.VISIBLE : View.GONE
                        notAddVisibility = ((itemStatusNotMinusOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The avatar and the name change only with the item or a full refresh, not with either
        // observable. loadImage gets the ic_man drawable for both of its drawable arguments.
        if ((dirtyFlags & 0x14L) != 0) {

            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.itemFriendSearchHeaderIv, itemAvatar, getDrawableFromResource(this.itemFriendSearchHeaderIv, R.drawable.ic_man), getDrawableFromResource(this.itemFriendSearchHeaderIv, R.drawable.ic_man), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.itemFriendSearchCanAdd.setVisibility(canAddVisibility);
            this.itemFriendSearchNotAdd.setVisibility(notAddVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is attached only on a full refresh, so it is set once after
            // construction and kept when the item changes.
            this.itemFriendSearchCanAdd.setOnClickListener(mCallback56);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Both views receive the same check-status string; the status alone decides, through
            // visibility, which one the user sees.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemFriendSearchCanAdd, itemCheckStatusResultStrGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemFriendSearchNotAdd, itemCheckStatusResultStrGet);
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
        com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendSearchItemWrapper item = mItem;



        // A null presenter drops the click, while a null item is still passed on. sourceId is not
        // checked because only one listener exists.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.checkStatusResultStr
        flag 1 (0x2L): item.status
        flag 2 (0x4L): item
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
        flag 5 (0x20L): item.status.get() == -1 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): item.status.get() == -1 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): item.status.get() != -1 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): item.status.get() != -1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
