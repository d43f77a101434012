/*
 * Turns one lesson item and one click presenter into row contents. Setters and observable
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes all set
 * bits at once: it rewrites the four texts and the row's selected state when item data changed,
 * and attaches the click listener only on a full pass. The two observables read from the item sit
 * in local slots 0 and 1, so their later changes arrive through onFieldChange. Clicks go through
 * mCallback1 into _internalCallbackOnClick, which reads the current presenter and item.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one VodItemWrapper into R.layout.item_vod (one lesson of a course (VodItemWrapper): its number, title, length and progress, selected while it is the one playing). Dirty bits: 0x1 item.isSelected, 0x2 item.getProgress, 0x4 item, 0x8 presenter, 0x10 full invalidation.
 */
public class ItemVodBindingImpl extends ItemVodBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: the layout has no included layouts and no extra ID-only views for mapBindings
     * to collect.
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
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated tree and returns 5 slots: index 0 is the root LinearLayout,
     * and 1 to 4 are the four TextViews.
     */
    public ItemVodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to the super constructor is the number of observable slots: one for
     * item.isSelected() and one for item.getProgress().
     */
    public ItemVodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            );
        // Tags are cleared once mapBindings has used them to locate the views, which leaves each
        // view's tag free.
        this.itemVodLl.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so it can be found again from that view, as bind
        // and DataBindingUtil.getBinding do.
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // Runs last, after every view and mCallback1 exist, so the first executeBindings has
        // everything it touches; it also replaces the all-ones start value of mDirtyFlags with
        // 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a full pass covers every other bit, so older partial bits
                // need not be kept.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including 0x8 for a presenter-only change, even though
            // executeBindings would then change no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable ID this layout does not declare, so generic callers can
        // tell the value was not taken; a value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (com.pelvavex.redcamp.BR.item == variableId) {
            setItem((com.pelvavex.redcamp.view.video.viewmodel.VodItemWrapper) variable);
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
    public void setItem(@Nullable com.pelvavex.redcamp.view.video.viewmodel.VodItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 is inside the 0x17 mask, so a new item rewrites all texts and re-registers
            // both observables on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.pelvavex.redcamp.BR.item);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x8 is in neither the 0x17 test nor the 0x10 test, so a presenter change alters
            // no view: flags of 0x8 give 0x8 & 0x17 = 0 and 0x8 & 0x10 = 0. The new presenter is
            // simply read on the next click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.pelvavex.redcamp.BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is BR._all, the value ObservableBoolean and ObservableInt report from set().
        // Slot 0 maps to bit 0x1 and slot 1 to bit 0x2, and returning true makes ViewDataBinding
        // schedule a rebind.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 2) {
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
            // The flags are read and cleared under the same lock the setters use, so a change that
            // lands while binding runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem is read once into a local, so the whole pass uses one item even if setItem runs
        // meanwhile.
        com.pelvavex.redcamp.view.video.viewmodel.VodItemWrapper item = mItem;
        androidx.databinding.ObservableBoolean itemObs0 = null;
        androidx.databinding.ObservableInt itemObs1 = null;
        java.lang.String text1 = null;
        java.lang.String text2 = null;
        java.lang.String text3 = null;
        java.lang.String text4 = null;

        // With a null item every local stays null, so the texts are set to null and both slots are
        // unregistered, rather than the row keeping the previous values.
        if ((dirtyFlags & 0x17L) != 0) {
                if (item != null) {
                    // read item.isSelected()
                    itemObs0 = item.isSelected();
                    // read item.getProgress()
                    itemObs1 = item.getProgress();
                    text1 = item.getPosition();
                    text2 = item.getTitle();
                    text3 = item.getTime();
                    // A missing progress observable counts as 0; with progress 45 the text is the
                    // fixed prefix followed by 45%.
                    text4 = "已学" + (itemObs1 == null ? 0 : itemObs1.get()) + "%";
                }
                // updateRegistration moves this binding's listener to the new observable in each
                // slot and drops the old one; passing null only unregisters, so a reused row stops
                // reacting to its previous item.
                updateRegistration(0, itemObs0);
                updateRegistration(1, itemObs1);
        }
        // Runs on the same bits as the read step, so the views are written only from values
        // computed in this pass.
        if ((dirtyFlags & 0x17L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, text3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, text4);
            // the row of the selected lesson shows as selected
            this.itemVodLl.setSelected(itemObs0 != null && itemObs0.get());
        }
        // The listener reads presenter and item at click time, so it is set on a full pass only.
        if ((dirtyFlags & 0x10L) != 0) {
            this.itemVodLl.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read at click time, so a click after setItem or setPresenter uses the
        // newest values even before any rebind; sourceId is not checked because mCallback1 is the
        // only callback.
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        com.pelvavex.redcamp.view.video.viewmodel.VodItemWrapper item = mItem;
        // A click with no presenter does nothing.
        if (presenter != null) {
            // item may be null here if the row was cleared; it is passed on unchanged.
            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
