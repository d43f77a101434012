/*
 * Binds the recent-data row to an ItemRecentDataWrapper and a presenter. Setting either variable
 * sets a dirty bit under the lock and requests a rebind. executeBindings reads the item's title,
 * icon drawable and file type, then writes the title with the drawable at its left and hides the
 * state text when the file type is 0. Two click listeners, on the row container and the state
 * text, are attached on full invalidation and hand the current item to the presenter.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemRecentDataBindingImpl extends ItemRecentDataBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback29;
  @Nullable
  public final android.view.View.OnClickListener mCallback30;

  public ItemRecentDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects the three tagged views under the root, indices 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ItemRecentDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 0 is the root QMUIRelativeLayout itself, passed up as contentRL, so this row keeps no
    // separate root field.
    super(bindingComponent, root, 0
        , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.contentRL.setTag(null);
    this.stateTv.setTag(null);
    this.titleTv.setTag(null);
    setRootTag(root);
    // listeners
    mCallback29 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
    // Id 1 goes on contentRL and id 2 on stateTv in executeBindings. These ids are the sourceId
    // cases of _internalCallbackOnClick.
    mCallback30 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The 0x4 bit matches both masks used in executeBindings, so the first pass after
        // construction sets the listeners, visibility, icon and title.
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
      // The cast throws ClassCastException if id 1 receives an object that is not an
      // ItemRecentDataWrapper.
      setItem((com.pelvavex.redcamp.view.folder.viewmodel.ItemRecentDataWrapper) variable);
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
  public void setItem(@Nullable com.pelvavex.redcamp.view.folder.viewmodel.ItemRecentDataWrapper Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    // The 0x2 bit is not tested in executeBindings, because the click callbacks read mPresenter
    // when they fire.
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
      // Flags are copied and cleared in one locked step, so a setter running during the pass
      // schedules another pass.
      mDirtyFlags = 0;
    }
    java.lang.String itemTitle = null;
    int itemFileType = 0;
    com.pelvavex.redcamp.view.folder.viewmodel.ItemRecentDataWrapper item = mItem;
    android.graphics.drawable.Drawable itemFileDrawable = null;
    boolean itemFileTypeEquals0 = false;
    int itemFileTypeEquals0ViewVisibility = 0;

    if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves fileType at 0, so stateTv is hidden and the title and its
                // drawable are cleared.
                if (item != null) {
                    // read item.fileType
                    itemFileType = item.getFileType();
                    // read item.fileDrawable
                    itemFileDrawable = item.getFileDrawable();
                    // read item.title
                    itemTitle = item.getTitle();
                }


                // read item.fileType == 0
                itemFileTypeEquals0 = (itemFileType) == (0);

            if((dirtyFlags & 0x5L) != 0) {
                if(itemFileTypeEquals0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read item.fileType == 0 ? View.GONE : View.VISIBLE
                itemFileTypeEquals0ViewVisibility = ((itemFileTypeEquals0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Listeners are set only on full invalidation; an item change alone (0x1) skips this block.
    if ((dirtyFlags & 0x4L) != 0) {

        this.contentRL.setOnClickListener(mCallback29);
        this.stateTv.setOnClickListener(mCallback30);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // Example: fileType 0 gives GONE, which also removes the view's space from the layout,
        // while fileType 2 gives VISIBLE.
        this.stateTv.setVisibility(itemFileTypeEquals0ViewVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.titleTv, itemFileDrawable);
        // The drawable and the text come from the same item snapshot taken at the top of this
        // pass.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemTitle);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // presenter
    com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
    // item
    com.pelvavex.redcamp.view.folder.viewmodel.ItemRecentDataWrapper item = mItem;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;



    // Presenter and item are read once into locals. Both cases call onItemClick the same way, and
    // the view argument tells contentRL and stateTv apart. With a null presenter the tap does
    // nothing.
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
      flag 3 (0x8L): item.fileType != 0
      flag 4 (0x10L): item.fileType == 0
    flag mapping end*/
}
