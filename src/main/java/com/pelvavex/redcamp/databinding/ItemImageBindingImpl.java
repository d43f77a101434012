/*
 * Binds an image list item: it loads an ImageItem's path into ivImg, hides ivClose when that path
 * is null or empty, and sends taps on either view to an ItemClickPresenter. Setters store the item
 * or presenter, set a bit in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose masks match. The constructor's invalidateAll
 * provides the first full pass, which is the only pass that attaches the click listeners.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class ItemImageBindingImpl extends ItemImageBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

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
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback2;

    public ItemImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three views into the array that the other constructor
        // casts by index; index 0 is the root RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.ivClose.setTag(null);
        this.ivImg.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Field initializers run before this body, so the -1L start value of mDirtyFlags is
        // replaced here by 0x4, making the first bind a full one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask tested in executeBindings includes
                // 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a presenter change that no view depends on.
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
        // ClassCastException at the cast, and any other id returns false without changing state.
        if (1 == variableId) {
            setItem((com.lzy.imagepicker.bean.ImageItem) variable);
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
    public void setItem(@Nullable com.lzy.imagepicker.bean.ImageItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only 0x1 is set, so the next pass reloads the image and the close visibility but
            // leaves the click listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The presenter bit is in no mask tested by executeBindings, because the click handler
            // reads mPresenter at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered for this layout, so there is never a field change to react
        // to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during this pass sets
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lzy.imagepicker.bean.ImageItem item = mItem;
        java.lang.String itemPath = null;
        boolean javaLangStringEmptyItemPath = false;
        int javaLangStringEmptyItemPathViewGONEViewVISIBLE = 0;

        // 0x5 is item (0x1) or full refresh (0x4); for example, setItem alone gives 0x1, and 0x1 &
        // 0x5 is nonzero, so this block runs.
        if ((dirtyFlags & 0x5L) != 0) {







                if (item != null) {
                    // read item.path
                    itemPath = item.path;
                }


                // read TextUtils.isEmpty(item.path)
                javaLangStringEmptyItemPath = android.text.TextUtils.isEmpty(itemPath);
            if((dirtyFlags & 0x5L) != 0) {
                if(javaLangStringEmptyItemPath) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read TextUtils.isEmpty(item.path) ? View.GONE : View.VISIBLE
                javaLangStringEmptyItemPathViewGONEViewVISIBLE = ((javaLangStringEmptyItemPath) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivClose.setOnClickListener(mCallback3);
            this.ivImg.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivClose.setVisibility(javaLangStringEmptyItemPathViewGONEViewVISIBLE);
            // ic_add is passed as both drawable arguments and null as the last; itemPath may be
            // null here when the item is null.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.ivImg, itemPath, getDrawableFromResource(ivImg, R.drawable.ic_add), getDrawableFromResource(ivImg, R.drawable.ic_add), null);
        }
    }
    /**
     * Both source ids call onItemClick with the tapped view and the current mItem, which may be
     * null; the view argument is what tells the presenter whether ivImg or ivClose was tapped.
     * With no presenter set, a tap does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.lzy.imagepicker.bean.ImageItem item = mItem;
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
    // dirty bits: 0x1 item, 0x2 presenter, 0x4 full invalidation
    public long mDirtyFlags = -1L;
}
