/*
 * Concrete binding for the course row. Setting item or presenter ORs a dirty bit and requests a
 * rebind; executeBindings later takes and clears the bits under the lock and updates only what
 * they cover. The item's name goes into the one TextView. A single generated callback forwards row
 * taps, with the tapped view and the current item, to the presenter. invalidateAll runs once from
 * the constructor, so the first pass sets both the text and the click listener.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one WeiboCourseEntity into R.layout.item_weibo_course (one course a post can link (WeiboCourseEntity): its name). Dirty bits: 0x1 item, 0x2 presenter, 0x4 full invalidation.
 */
public class ItemWeiboCourseBindingImpl extends ItemWeiboCourseBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no id-only views: every bound view is found through its binding tag.
     */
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
    public final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public ItemWeiboCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots: 0 is the root LinearLayout and 1 is the name TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemWeiboCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the binding tag the layout used to mark this view, which leaves the tag free for
        // other use.
        this.itemWeiboCourseLl.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root, so a later bind on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Runs last, after mCallback1 exists, because the full pass installs that callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 is part of the text mask and is also the listener
                // mask, so both are refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Also true before the first invalidate, when the flags still hold their all-ones start value.
     */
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
        // An unknown id returns false, so a caller that sets variables generically can tell that
        // this layout does not use them.
        if (com.pelvavex.redcamp.BR.item == variableId) {
            setItem((com.pelvavex.redcamp.model.data.WeiboCourseEntity) variable);
        }
        else if (com.pelvavex.redcamp.BR.presenter == variableId) {
            setPresenter((com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pelvavex.redcamp.model.data.WeiboCourseEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps bits from other setters pending until the next executeBindings clears them
            // all at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.pelvavex.redcamp.BR.item);
        // requestRebind defers executeBindings to a later frame, so several setter calls in a row
        // cost one pass.
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.pelvavex.redcamp.BR.presenter);
        super.requestRebind();
    }

    /**
     * The constructor passes a local field count of 0, so no observable is registered to call
     * this.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock: a setter that runs during the pass sets bits for
            // the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.redcamp.model.data.WeiboCourseEntity item = mItem;

        java.lang.String text1 = null;

        // 0x5 is item 0x1 plus full 0x4. For example, setItem alone gives dirty 0x1, so the text
        // is updated and the listener is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {

                    // If the item is null, text1 stays null and setText below blanks the TextView.
                    text1 = item.getName();
                }

        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text1);
        }
        // The listener reads presenter and item at click time, so it is set on a full pass only.
        if ((dirtyFlags & 0x4L) != 0) {
            this.itemWeiboCourseLl.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both are read when the tap happens, so a later setItem or setPresenter takes effect
        // without reinstalling the listener.
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        com.pelvavex.redcamp.model.data.WeiboCourseEntity item = mItem;
        // A click with no presenter does nothing.
        if (presenter != null) {
            // The item may be null and is passed on as is.
            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
