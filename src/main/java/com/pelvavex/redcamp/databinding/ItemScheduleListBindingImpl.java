/*
 * Binds one schedule row to a ScheduleItemWrapper, filling a time text, a content text and the
 * visibility of an upper line view. setItem (or setVariable with id 1) stores the item, sets dirty
 * bit 0x1 and requests a rebind. executeBindings later claims and clears the dirty bits under the
 * object lock, reads the item once and pushes its values into the views. Bit 0x2 stands for a full
 * invalidation, and either bit is enough to refresh all three views.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;

public class ItemScheduleListBindingImpl extends ItemScheduleListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two ids listed here belong to views with no bound expression; mapBindings places
        // them in slots 4 and 5, after the root and the three bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_schedule_list_cl, 4);
        sViewsWithIds.put(R.id.item_schedule_time_iv, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemScheduleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 6-slot array: slot 0 is the root
        // LinearLayout, 1 the time text, 2 the content text, 3 the up line, and 4 and 5 the
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemScheduleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        // Clearing the tags after the views are captured leaves the tag slot of each bound view
        // free for other code.
        this.itemScheduleContentTv.setTag(null);
        this.itemScheduleTimeTv.setTag(null);
        this.itemScheduleUpLine.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so a later bind call on the same view can find it
        // again.
        setRootTag(root);
        // This must come after every view field is assigned, because it schedules executeBindings,
        // which writes into those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x2, which alone satisfies the
                // 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Id 1 is the only variable this layout accepts; any other id changes nothing and returns
        // false so the caller can tell it did not apply.
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.schedule.viewmodel.ScheduleItemWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pelvavex.redcamp.view.schedule.viewmodel.ScheduleItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to read and clear the flags,
            // so an item set during a running pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding watches no observable fields, so a field change never marks it dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means hasPendingBindings reports false once
            // this pass has taken the work.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringItemTimeShow = null;
        boolean itemIsFirst = false;
        int itemScheduleUpLineAndroidVisibilityGoneVisible = 0;
        com.pelvavex.redcamp.view.schedule.viewmodel.ScheduleItemWrapper Item = mItem;
        java.lang.String itemContent = null;

        // Mask 0x3 matches a new item (0x1) or a full invalidation (0x2). Example: after
        // construction the flags are 0x2, 0x2 & 0x3 = 0x2, so the views receive their first
        // values.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local keeps its default: both texts are set to null and
                // itemIsFirst stays false, so the up line is shown.
                if (Item != null) {
                    // read Item.timeShow
                    javaLangStringItemTimeShow = Item.getTimeShow();
                    // read Item.isFirst
                    itemIsFirst = Item.isFirst();
                    // read Item.content
                    itemContent = Item.getContent();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsFirst) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read Item.isFirst ? View.GONE : View.VISIBLE
                itemScheduleUpLineAndroidVisibilityGoneVisible = ((itemIsFirst) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Views are written only when the mask matched, so a pass with no relevant bits leaves
            // them untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemScheduleContentTv, itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemScheduleTimeTv, javaLangStringItemTimeShow);
            this.itemScheduleUpLine.setVisibility(itemScheduleUpLineAndroidVisibilityGoneVisible);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
