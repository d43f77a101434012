/*
 * Fills one friend-check row from a FriendCheckItemWrapper whose status and result text are
 * observable, so the row updates when they change as well as when setters run. Bits 0x1 and 0x2
 * come from onFieldChange for the text and status observables, 0x4 and 0x8 from setItem and
 * setPresenter, and 0x10 from invalidateAll. executeBindings tests masks of these bits so it
 * redoes only the affected views. Status decides which of two result TextViews is visible; both
 * show the same text, and clicks on the can-click view go to an ItemClickPresenter.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class ItemFriendCheckBindingImpl extends ItemFriendCheckBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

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
    public final android.widget.TextView mboundView2;
    @Nullable
    public final android.view.View.OnClickListener mCallback162;

    public ItemFriendCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 5 tagged views: 0 root LinearLayout, 1 header image, 2 name TextView, 3
        // can-click TextView, 4 not-click TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemFriendCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves observable slot 0 for checkStatusResultStr and slot 1 for
        // status, as used by updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags mapBindings used to locate these views.
        this.itemFriendCheckCanClick.setTag(null);
        this.itemFriendCheckHeaderIv.setTag(null);
        this.itemFriendCheckNotClick.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback162 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x10 so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask of executeBindings (0x17, 0x14, 0x15, 0x16), and it
                // alone triggers the listener attach.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The item uses id 1 and the presenter id 2; other ids return false.
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendCheckItemWrapper) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendCheckItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // The item takes bit 0x4 because bits 0x1 and 0x2 belong to the observable slots; the
            // next pass re-registers the new item's observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x8 falls in no mask, so a new presenter only shows up on the next click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true asks for a rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeItemCheckStatusResultStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeItemStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemCheckStatusResultStr(androidx.databinding.ObservableField<java.lang.String> ItemCheckStatusResultStr, int fieldId) {
        // fieldId 0 is the whole-value change ObservableField reports on set; bit 0x1 matches only
        // the 0x15 and 0x17 masks, so only the result text is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStatus(androidx.databinding.ObservableInt ItemStatus, int fieldId) {
        // An ObservableInt change sets 0x2, which matches only the 0x16 path and so redoes just
        // the two visibilities.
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
        synchronized(this) {
            // Swapping under the lock keeps bits set during this pass, including observable
            // changes, for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringItemCheckStatusResultStrGet = null;
        androidx.databinding.ObservableInt itemStatus = null;
        androidx.databinding.ObservableField<java.lang.String> itemCheckStatusResultStr = null;
        int itemStatusGet = 0;
        boolean itemStatusIsStatusOne = false;
        java.lang.String itemAvatar = null;
        java.lang.String itemName = null;
        com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendCheckItemWrapper item = mItem;
        boolean itemStatusIsNotStatusOne = false;
        int itemFriendCheckCanClickVisibility = 0;
        int itemFriendCheckNotClickVisibility = 0;

        if ((dirtyFlags & 0x17L) != 0) {

            // Avatar and name depend only on the item or a full invalidate, not on either
            // observable.
            if((dirtyFlags & 0x14L) != 0) {

                        if (item != null) {
                            // read item.avatar
                            itemAvatar = item.getAvatar();
                            // read item.name
                            itemName = item.getName();
                        }
            }
            if((dirtyFlags & 0x15L) != 0) {

                        if (item != null) {
                            // read item.checkStatusResultStr
                            itemCheckStatusResultStr = item.getCheckStatusResultStr();
                        }
                        // Points slot 0 at the current item's text observable, moving the listener
                        // off any earlier one; null is passed when there is no item.
                        updateRegistration(0, itemCheckStatusResultStr);

                        if (itemCheckStatusResultStr != null) {
                            // read item.checkStatusResultStr.get()
                            javaLangStringItemCheckStatusResultStrGet = itemCheckStatusResultStr.get();
                        }
            }
            if((dirtyFlags & 0x16L) != 0) {

                        if (item != null) {
                            // read item.status
                            itemStatus = item.getStatus();
                        }
                        // Points slot 1 at the current item's status observable in the same way.
                        updateRegistration(1, itemStatus);

                        // A null item or status leaves itemStatusGet at 0, which counts as not 1.
                        if (itemStatus != null) {
                            // read item.status.get()
                            itemStatusGet = itemStatus.get();
                        }
                        // read (item.status.get()) != 1
                        itemStatusIsNotStatusOne = itemStatusGet != 1;
                        // read (item.status.get()) == 1
                        itemStatusIsStatusOne = itemStatusGet == 1;
                    if((dirtyFlags & 0x16L) != 0) {
                        if(itemStatusIsNotStatusOne) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if((dirtyFlags & 0x16L) != 0) {
                        if(itemStatusIsStatusOne) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                        // read ((item.status.get()) != 1) ? (View.VISIBLE) : (View.GONE)
                        itemFriendCheckCanClickVisibility = ((itemStatusIsNotStatusOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read ((item.status.get()) == 1) ? (View.VISIBLE) : (View.GONE)
                        itemFriendCheckNotClickVisibility = ((itemStatusIsStatusOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the can-click view gets the listener, and only on the invalidate pass.
            this.itemFriendCheckCanClick.setOnClickListener(mCallback162);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Example: status 1 hides the can-click view and shows the not-click view; status 0 or
            // 2 gives the reverse.
            this.itemFriendCheckCanClick.setVisibility(itemFriendCheckCanClickVisibility);
            this.itemFriendCheckNotClick.setVisibility(itemFriendCheckNotClickVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Both TextViews get the same result text, and visibility decides which one shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemFriendCheckCanClick, javaLangStringItemCheckStatusResultStrGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemFriendCheckNotClick, javaLangStringItemCheckStatusResultStrGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The header always uses ic_man for both drawable arguments, whatever the avatar.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.itemFriendCheckHeaderIv, itemAvatar, getDrawableFromResource(itemFriendCheckHeaderIv, R.drawable.ic_man), getDrawableFromResource(itemFriendCheckHeaderIv, R.drawable.ic_man), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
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
        com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendCheckItemWrapper item = mItem;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.checkStatusResultStr
        flag 1 (0x2L): item.status
        flag 2 (0x4L): item
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
        flag 5 (0x20L): ((item.status.get()) != 1) ? (View.VISIBLE) : (View.GONE)
        flag 6 (0x40L): ((item.status.get()) != 1) ? (View.VISIBLE) : (View.GONE)
        flag 7 (0x80L): ((item.status.get()) == 1) ? (View.VISIBLE) : (View.GONE)
        flag 8 (0x100L): ((item.status.get()) == 1) ? (View.VISIBLE) : (View.GONE)
    flag mapping end*/
}
