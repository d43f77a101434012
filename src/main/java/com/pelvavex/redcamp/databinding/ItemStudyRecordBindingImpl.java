/*
 * Binds one study-record row. A RecordItemWrapper supplies an image, a label and a title, plus
 * four observables that drive the checkbox state, the checkbox visibility and two text views, and
 * an ItemClickPresenter receives clicks on the row layout. Setters and observable callbacks only
 * OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * and updates only the views whose masks match. The checkbox is two-way, so a user toggle is
 * written back into item.isSelected, and the presenter and item are read when a click happens
 * rather than bound into views.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that mCallback113 can hand row clicks to
 * _internalCallbackOnClick.
 */
public class ItemStudyRecordBindingImpl extends ItemStudyRecordBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings is given no included layouts and no id-only views beyond
        // the indexed ones.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView6;
    /**
     * Created once in the constructor and attached to itemRl only during a full pass (bit 0x40).
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback113;

    public ItemStudyRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of bound views, indices 0 to 6, that mapBindings collects into the array
        // the other constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemStudyRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observables tracked, under local ids 0 to 3, used by
        // updateRegistration and onFieldChange. The array indices must match the layout: for
        // example, index 0 is the root RelativeLayout itemRl.
        super(bindingComponent, root, 4
            , (android.widget.CheckBox) bindings[1]
            , (com.pelvavex.redcamp.view.widget.RoundCornerImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.checkBox.setTag(null);
        this.contentIv.setTag(null);
        this.itemRl.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.progressTv.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback113 = new OnClickListener(this, 1);
        // Marks a full pass so that the first executeBindings installs the listeners and reads
        // every item value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x40 alone is enough because every item mask in
                // executeBindings (0x50, 0x51, 0x52, 0x54, 0x58) includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from observable changes that have not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 and 2 are the variable ids of item and presenter. Any other id returns false, so the
        // caller learns this layout lacks that variable, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.mine.viewmodel.RecordItemWrapper) variable);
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
    public void setItem(@Nullable com.pelvavex.redcamp.view.mine.viewmodel.RecordItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x10 reaches every item-derived view, since each item mask in executeBindings
            // includes it.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that the item property changed, then queues a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No executeBindings mask includes 0x20, so this bit only forces a pass; clicks read
            // mPresenter when they happen.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 is isEditable,
        // 1 is second, 2 is isSelected and 3 is lessonNum. Returning true tells the caller that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsEditable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemSecond((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemLessonNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsEditable(androidx.databinding.ObservableBoolean ItemIsEditable, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableBoolean and ObservableField report on
        // set. Any other fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSecond(androidx.databinding.ObservableField<java.lang.String> ItemSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsSelected(androidx.databinding.ObservableBoolean ItemIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLessonNum(androidx.databinding.ObservableField<java.lang.String> ItemLessonNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a change that arrives during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLabel = null;
        java.lang.String itemTitle = null;
        java.lang.String itemImage = null;
        java.lang.String itemSecondGet = null;
        com.pelvavex.redcamp.view.mine.viewmodel.RecordItemWrapper item = mItem;
        java.lang.String itemLessonNumGet = null;
        boolean boolean$ = false;
        int itemIsEditableGetVisibilityItemI = 0;
        boolean itemIsEditableGet = false;
        androidx.databinding.ObservableBoolean itemIsEditable = null;
        androidx.databinding.ObservableBoolean itemIsSelected = null;
        androidx.databinding.ObservableField<java.lang.String> itemSecond = null;
        androidx.databinding.ObservableField<java.lang.String> itemLessonNum = null;

        // 0x5f is the union of every mask below; a presenter-only change (0x20) skips all reads.
        if ((dirtyFlags & 0x5fL) != 0) {


            // Worked case: after setItem the dirty bits are 0x10, and 0x10 & 0x50 is nonzero, so
            // label, title and image are read. A null item leaves them null, and the views are
            // then set to null.
            if ((dirtyFlags & 0x50L) != 0) {

                    if (item != null) {
                        // read item.label
                        itemLabel = item.getLabel();
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.image
                        itemImage = item.getImage();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (item != null) {
                        // read item.isEditable
                        itemIsEditable = item.isEditable();
                    }
                    // Registers the current isEditable observable under local id 0 in place of the
                    // previous one, so later toggles reach onFieldChange. A null item registers
                    // null and stops listening.
                    updateRegistration(0, itemIsEditable);


                    if (itemIsEditable != null) {
                        // read item.isEditable.get()
                        itemIsEditableGet = itemIsEditable.get();
                    }
                // Records which visibility branch was taken in the local copy: 0x100 for visible,
                // 0x80 for gone.
                if((dirtyFlags & 0x51L) != 0) {
                    if(itemIsEditableGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read item.isEditable.get() ? View.VISIBLE : View.GONE
                    itemIsEditableGetVisibilityItemI = ((itemIsEditableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Each observable block re-reads its field from the current item and re-registers it,
            // so swapping the item moves listening to the new item's fields.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (item != null) {
                        // read item.second
                        itemSecond = item.getSecond();
                    }
                    updateRegistration(1, itemSecond);


                    if (itemSecond != null) {
                        // read item.second.get()
                        itemSecondGet = itemSecond.get();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (item != null) {
                        // read item.isSelected
                        itemIsSelected = item.isSelected();
                    }
                    updateRegistration(2, itemIsSelected);


                    if (itemIsSelected != null) {
                        // read item.isSelected.get()
                        boolean$ = itemIsSelected.get();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (item != null) {
                        // read item.lessonNum
                        itemLessonNum = item.getLessonNum();
                    }
                    updateRegistration(3, itemLessonNum);


                    if (itemLessonNum != null) {
                        // read item.lessonNum.get()
                        itemLessonNumGet = itemLessonNum.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x54L) != 0) {

            // setChecked writes only when the state differs, so the write-back through
            // checkBoxandroidCheckedAttrChanged does not feed another change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, boolean$);
        }
        // Worked case: setting isEditable to false gives dirty bits 0x1, and 0x1 & 0x51 is
        // nonzero, so only the checkbox becomes GONE while the text and image stay as they are.
        if ((dirtyFlags & 0x51L) != 0) {

            this.checkBox.setVisibility(itemIsEditableGetVisibilityItemI);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are set only on a full pass because they read mItem and mPresenter at
            // event time, so an item or presenter change needs no rewiring.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkBoxandroidCheckedAttrChanged);
            this.itemRl.setOnClickListener(mCallback113);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Passes the same bg_loading_place drawable for both drawable arguments; the image
            // reloads on an item change or a full pass.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.contentIv, itemImage, getDrawableFromResource(this.contentIv, R.drawable.bg_loading_place), getDrawableFromResource(this.contentIv, R.drawable.bg_loading_place), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemTitle);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemSecondGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressTv, itemLessonNumGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.pelvavex.redcamp.view.mine.viewmodel.RecordItemWrapper item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // sourceId is not checked because mCallback113 is the only callback. With no presenter the
        // click is dropped, and a null item is passed through as it is.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onItemClick(callbackArg_0, item);
        }
    }
    /**
     * Runs when the checkbox's checked state changes; setListeners installs it on a full pass.
     */
    public androidx.databinding.InverseBindingListener checkBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the checkbox state back into item.isSelected
            boolean callbackArg_0 = checkBox.isChecked();
            // item
            com.pelvavex.redcamp.view.mine.viewmodel.RecordItemWrapper item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.isSelected
            androidx.databinding.ObservableBoolean itemIsSelected = null;
            // item.isSelected != null
            boolean itemIsSelectedJavaLangObjectNull = false;



            // A null item or a null isSelected drops the user's toggle without error.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                itemIsSelected = item.isSelected();

                itemIsSelectedJavaLangObjectNull = (itemIsSelected) != (null);
                if (itemIsSelectedJavaLangObjectNull) {




                    // Setting isSelected notifies local id 2, which sets 0x4 and rebinds the
                    // checkbox to the same value.
                    itemIsSelected.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.isEditable
        flag 1 (0x2L): item.second
        flag 2 (0x4L): item.isSelected
        flag 3 (0x8L): item.lessonNum
        flag 4 (0x10L): item
        flag 5 (0x20L): presenter
        flag 6 (0x40L): null
        flag 7 (0x80L): item.isEditable ? View.VISIBLE : View.GONE
        flag 8 (0x100L): item.isEditable ? View.VISIBLE : View.GONE
    flag mapping end*/
}
