/*
 * Binds the party-member-checking row, which takes the same PartyMemberCheckedWrapper item as the
 * checked row but shows only its avatar and name. Setters store the variable, set a dirty bit
 * under the lock and request a rebind. executeBindings takes and clears the bits and refreshes the
 * avatar and name when the item or a full invalidation is pending. It attaches three click
 * listeners only on full invalidation. Taps on the row container and on the pass and no-pass views
 * all reach the presenter's single onItemClick with the current item, and the clicked view is what
 * tells them apart.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;

public class ItemPartyMemberCheckingBindingImpl extends ItemPartyMemberCheckingBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;
  /**
   * Holds the fifth bound view, which the parent does not expose; executeBindings writes the item
   * name into it.
   */
  @NonNull
  public final android.widget.TextView mboundView5;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback59;
  @Nullable
  public final android.view.View.OnClickListener mCallback61;
  @Nullable
  public final android.view.View.OnClickListener mCallback60;

  public ItemPartyMemberCheckingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects the six tagged views under the root, indices 0 to 5, for the constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ItemPartyMemberCheckingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 0 is the LinearLayout root kept in this class and index 5 is the name text. Indices 1
    // to 4 go to the parent's view fields.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.partyMemberCheckingCl.setTag(null);
    this.partyMemberCheckingHeaderIv.setTag(null);
    this.partyMemberCheckingNoPass.setTag(null);
    this.partyMemberCheckingPass.setTag(null);
    setRootTag(root);
    // listeners
    mCallback59 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
    mCallback61 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 3);
    // Ids 1, 2 and 3 are the sourceId cases of _internalCallbackOnClick. executeBindings puts id 1
    // on the container, id 2 on the pass view and id 3 on the no-pass view.
    mCallback60 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The 0x4 bit falls inside both the 0x5 and 0x4 masks of executeBindings, so a full
        // invalidation refreshes both the data and the listeners.
        mDirtyFlags = 0x4L;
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
    // variable ids: 1 = item, 2 = presenter
    if (1 == variableId) {
      setItem((com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberCheckedWrapper) variable);
    }
    else if (2 == variableId) {
      setPresenter((com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter) variable);
    }
    else {
      // Any id other than 1 or 2 returns false and leaves both fields untouched.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberCheckedWrapper Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 is one half of the 0x5 mask, so a new item refreshes the name and avatar on the
      // next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // The presenter bit is in neither mask, so this only schedules an empty pass. Clicks still
      // pick up the new presenter because they read mPresenter when they fire.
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
      dirtyFlags = mDirtyFlags;
      // Taking and zeroing the bits together keeps a bit set by a concurrent setter for the
      // following pass.
      mDirtyFlags = 0;
    }
    java.lang.String itemName = null;
    com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberCheckedWrapper item = mItem;
    java.lang.String itemAvatar = null;

    if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves the name and avatar null, so the name text is cleared on the
                // write below.
                if (item != null) {
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                    // read item.name
                    itemName = item.getName();
                }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemName);
        // Unlike the checked row, no state is read here, so there is no colour or status text to
        // update.
        com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.partyMemberCheckingHeaderIv, itemAvatar, getDrawableFromResource(this.partyMemberCheckingHeaderIv, R.drawable.ic_man), getDrawableFromResource(this.partyMemberCheckingHeaderIv, R.drawable.ic_man), null);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // These listeners are attached only when bit 0x4 is set, which happens at construction or
        // after invalidateAll.
        this.partyMemberCheckingCl.setOnClickListener(mCallback59);
        this.partyMemberCheckingNoPass.setOnClickListener(mCallback61);
        this.partyMemberCheckingPass.setOnClickListener(mCallback60);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // item
    com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberCheckedWrapper item = mItem;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;
    // presenter
    com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;



    // Item and presenter are captured once, so the null check and the call see the same presenter.
    // With a null presenter every case does nothing.
    switch(sourceId) {
      case 1: {
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        // presenter != null
        if (presenterJavaLangObjectNull) {




            presenter.onItemClick(callbackArg_0, item);
        }
        break;
      }
      case 2: {
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        // presenter != null
        if (presenterJavaLangObjectNull) {




            presenter.onItemClick(callbackArg_0, item);
        }
        break;
      }
      case 3: {
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        // presenter != null
        if (presenterJavaLangObjectNull) {




            presenter.onItemClick(callbackArg_0, item);
        }
        break;
      }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): presenter
      flag 2 (0x4L): null
    flag mapping end*/
}
