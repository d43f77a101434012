/*
 * Fills one friend-address row from a FriendAddressItemWrapper: the avatar goes into the
 * CircleImageView and the name into a TextView, and clicks on the ConstraintLayout go to an
 * ItemClickPresenter. Setters mark dirty bits and request a rebind, and executeBindings consumes
 * those bits. The invalidate bit 0x4 set by invalidateAll is the only one that attaches the click
 * listener. No observable fields are tracked, so the row refreshes only through setItem or
 * invalidateAll.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class ItemFriendAddressBindingImpl extends ItemFriendAddressBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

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
    @NonNull
    public final android.widget.TextView mboundView3;
    @Nullable
    public final android.view.View.OnClickListener mCallback24;

    public ItemFriendAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 4 tagged views: slot 0 root LinearLayout, 1 ConstraintLayout, 2 header
        // image, 3 name TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemFriendAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            );
        // Clears the tags mapBindings used to locate these views.
        this.itemFriendAddressCl.setTag(null);
        this.itemFriendAddressHeaderIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x4, so the first pass both attaches the
        // listener and binds the item views, since 0x4 also falls in the 0x5 mask.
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
            // True while any bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The item uses id 1 and the presenter id 2; other ids return false.
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendAddressItemWrapper) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendAddressItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 falls in the 0x5 mask, so avatar, name and placeholder drawable are all
            // recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 matches no mask, so only the next click sees the new presenter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False because no observable fields are registered here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping under the lock keeps any bit set during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemLocalNewFriend = false;
        com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendAddressItemWrapper item = mItem;
        java.lang.String itemAvatar = null;
        java.lang.String itemName = null;
        android.graphics.drawable.Drawable itemLocalNewFriendAndroidDrawableDrawableIcAddPeopleAndroidDrawableDrawableIcMan = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves avatar and name null and localNewFriend false, so the ic_man
                // drawable is chosen.
                if (item != null) {
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                    // read item.name
                    itemName = item.getName();
                    // read item.localNewFriend
                    itemLocalNewFriend = item.isLocalNewFriend();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemLocalNewFriend) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read item.localNewFriend ? @drawable/icon_add_people : @drawable/ic_man
                itemLocalNewFriendAndroidDrawableDrawableIcAddPeopleAndroidDrawableDrawableIcMan = (getDrawableFromResource(itemFriendAddressHeaderIv, itemLocalNewFriend ? R.drawable.icon_add_people : R.drawable.ic_man));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on the invalidate pass; mCallback24 is final and reads the presenter
            // when clicked.
            this.itemFriendAddressCl.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The chosen drawable is passed as both drawable arguments; for example,
            // localNewFriend true with a null avatar passes null plus icon_add_people twice.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.itemFriendAddressHeaderIv, itemAvatar, itemLocalNewFriendAndroidDrawableDrawableIcAddPeopleAndroidDrawableDrawableIcMan, itemLocalNewFriendAndroidDrawableDrawableIcAddPeopleAndroidDrawableDrawableIcMan, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemName);
        }
    }
    /**
     * Uses the presenter and item current at click time; a null presenter drops the click, and
     * sourceId is not consulted.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // item
        com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendAddressItemWrapper item = mItem;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
        flag 3 (0x8L): item.localNewFriend ? @drawable/icon_add_people : @drawable/ic_man
        flag 4 (0x10L): item.localNewFriend ? @drawable/icon_add_people : @drawable/ic_man
    flag mapping end*/
}
