/*
 * Fills the party-member-checked row and forwards its clicks. Setting item or presenter stores the
 * value, sets a bit in mDirtyFlags under the object lock and requests a rebind. executeBindings
 * later takes and clears those bits and writes only the views whose inputs changed. The item
 * supplies the avatar, name, review time, status text, and a state that picks the status text
 * colour. Two click listeners, attached on full invalidation, route taps on the row container and
 * on the status text to the presenter together with the current item.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;

public class ItemPartyMemberCheckedBindingImpl extends ItemPartyMemberCheckedBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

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
   * Holds the fifth bound view, which the parent class does not expose; executeBindings writes the
   * review time into it.
   */
  @NonNull
  public final android.widget.TextView mboundView5;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback63;
  @Nullable
  public final android.view.View.OnClickListener mCallback62;

  public ItemPartyMemberCheckedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects the six tagged views under the root, indices 0 to 5, into the array that the next
    // constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ItemPartyMemberCheckedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the marker tags these views were found by; setRootTag then records this binding on
    // the root view.
    this.mboundView0.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.partyMemberCheckedCl.setTag(null);
    this.partyMemberCheckedHeaderIv.setTag(null);
    this.partyMemberCheckedStatus.setTag(null);
    this.partyName.setTag(null);
    setRootTag(root);
    // listeners
    mCallback63 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
    // The ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on.
    // executeBindings puts id 1 on the row container and id 2 on the status text.
    mCallback62 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
    // Starts with a full invalidation, so the first executeBindings pass sets both the data and
    // the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces every bit with 0x4 alone. That bit falls in both the 0x5 data mask and the 0x4
        // listener mask of executeBindings, so a full invalidation redraws everything.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any unprocessed bit counts as pending, including 0x2 for the presenter, even though
      // executeBindings writes no view for that bit alone.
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
      // An unknown id is rejected with false rather than an exception, and both fields stay
      // untouched.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberCheckedWrapper Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Uses id 1, the same id that setVariable maps to item, so listeners on this binding learn
    // which property changed.
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // No view depends on the presenter, since the click callbacks read mPresenter only when
      // tapped. This bit therefore schedules a pass that updates nothing.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor passes zero local fields, so no observable change is ever routed here and
    // the method always reports that no rebind is needed.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing the flags in one locked step means a setter running during this pass
      // sets fresh bits and schedules another pass instead of being lost.
      mDirtyFlags = 0;
    }
    java.lang.String itemReviewTimeStr = null;
    int itemState = 0;
    java.lang.String itemCheckStatusResultStr = null;
    java.lang.String itemName = null;
    com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberCheckedWrapper item = mItem;
    int itemStateTvColor = 0;
    java.lang.String itemAvatar = null;
    boolean itemStateEqualsTWO = false;

    // The mask 0x5 is item (0x1) or full invalidation (0x4), so a change of presenter alone (0x2)
    // skips this block.
    if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the locals keep their defaults: texts and avatar become null
                // and state stays 0.
                if (item != null) {
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                    // read item.reviewtimeStr
                    itemReviewTimeStr = item.getReviewtimeStr();
                    // read item.checkStatusResultStr
                    itemCheckStatusResultStr = item.getCheckStatusResultStr();
                    // read item.name
                    itemName = item.getName();
                    // read item.state
                    itemState = item.getState();
                }


                // read item.state == 2
                itemStateEqualsTWO = (itemState) == (2);

            if((dirtyFlags & 0x5L) != 0) {
                if(itemStateEqualsTWO) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read item.state == 2 ? @color/color_666666 : @color/color_theme
                itemStateTvColor = ((itemStateEqualsTWO) ? (getColorFromResource(partyMemberCheckedStatus, R.color.color_666666)) : (getColorFromResource(partyMemberCheckedStatus, R.color.color_theme)));
    }
    if ((dirtyFlags & 0x5L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemReviewTimeStr);
        com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.partyMemberCheckedHeaderIv, itemAvatar, getDrawableFromResource(this.partyMemberCheckedHeaderIv, R.drawable.ic_man), getDrawableFromResource(this.partyMemberCheckedHeaderIv, R.drawable.ic_man), null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partyMemberCheckedStatus, itemCheckStatusResultStr);
        // Example: state 2 gives color_666666, while state 1, or a null item with state 0, gives
        // color_theme. The colour is written right after the status text, so both come from the
        // same item.
        this.partyMemberCheckedStatus.setTextColor(itemStateTvColor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partyName, itemName);
    }
    // Only full invalidation sets 0x4, so listeners are attached at construction and after
    // invalidateAll, not on each item change. They stay correct because they read the fields at
    // click time.
    if ((dirtyFlags & 0x4L) != 0) {

        this.partyMemberCheckedCl.setOnClickListener(mCallback62);
        this.partyMemberCheckedStatus.setOnClickListener(mCallback63);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // presenter
    com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
    // item
    com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberCheckedWrapper item = mItem;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;



    // Presenter and item are read into locals once, so the null check and the call use the same
    // presenter even if a setter runs in between. Both cases make the same call, and the clicked
    // view tells the presenter which one fired. With a null presenter the tap does nothing.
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
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): presenter
      flag 2 (0x4L): null
      flag 3 (0x8L): item.state != 2
      flag 4 (0x10L): item.state == 2
    flag mapping end*/
}
