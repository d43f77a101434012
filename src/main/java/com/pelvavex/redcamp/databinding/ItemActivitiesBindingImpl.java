/*
 * Binds one activity list row. An ActivitiesItemWrapper fills an image, a date, a title and a
 * button text view, and the item's notClick flag picks that button's background and text color.
 * Clicks on activityCl go to an ItemClickPresenter. Each setter stores its variable, sets a bit in
 * mDirtyFlags and requests a rebind; executeBindings later snapshots and clears those bits and
 * updates only the views the set bits cover. Item changes update views, while the presenter only
 * matters at click time, when _internalCallbackOnClick reads both fields.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class ItemActivitiesBindingImpl extends ItemActivitiesBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no id-only views, only the
     * six bound slots.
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
    public final android.widget.RelativeLayout mboundView0;
    /**
     * The button view has no field in the base class and is reached only here; its background,
     * text color and text all come from the item.
     */
    @NonNull
    public final android.widget.TextView mboundView5;
    // callbacks
    @Nullable
    public final android.view.View.OnClickListener mCallback109;

    /**
     * mapBindings collects the row's bound views into a six-slot array, indices 0 to 5, which the
     * second constructor casts into fields.
     */
    public ItemActivitiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The cast order ties slots to fields: 1 is activityCl, 2 image, 3 titleTv, 4 the date view,
     * and slots 0 and 5 become the root and the button below; the 0 given to super is the
     * observed-field count, which matches onFieldChange returning false.
     */
    public ItemActivitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUIConstraintLayout) bindings[1]
            , (com.pelvavex.redcamp.view.widget.RoundCornerImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view's tag is cleared once mapping has used it, and setRootTag then attaches
        // this binding to the root.
        this.activityCl.setTag(null);
        this.image.setTag(null);
        this.itemActivitiseDateTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback109 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        // The listener built just above uses this binding and id 1; invalidateAll sets bit 0x4 so
        // the first executeBindings attaches it and binds the item values, null while no item is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces rather than ORs the flags, so the field's all-ones initial value
                // is overwritten here and only 0x4 reaches the first executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a presenter-only 0x2 that changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 1 = item, 2 = presenter
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave variableSet false so the caller learns this layout has no such
        // variable; a value of the wrong type for id 1 or 2 fails the cast.
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper) variable);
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
    public void setItem(@Nullable com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper Item) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // item; bit 0x1 falls inside the 0x5 mask used in executeBindings.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        // Bit 0x2 is outside both masks tested in executeBindings (0x2 & 0x5 = 0), so setting only
        // the presenter updates no view and the new value is read on the next click.
        this.mPresenter = Presenter;
        synchronized(this) {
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
        // Flags are copied and cleared under the lock the setters use, so a setter that runs
        // during binding leaves its bit for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper item = mItem;
        // item.date
        String itemDate = null;
        // item.btnStr
        String itemBtnStr = null;
        // item.title
        String itemTitle = null;
        // item.image
        String itemImage = null;
        // item.notClick
        boolean itemNotClick = false;
        // button background chosen by item.notClick
        android.graphics.drawable.Drawable itemNotClickBackground = null;
        // button text color chosen by item.notClick
        int itemNotClickTextColor = 0;

        // Mask 0x5 matches an item change (0x1) or the initial pass (0x4); for example dirtyFlags
        // 0x2 skips this block and the view updates below.
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null item every value keeps its default: strings stay null and itemNotClick
            // stays false, so the button gets the false-branch drawable and color.
            if (item != null) {
                // read item.date
                itemDate = item.getDate();
                // read item.btnStr
                itemBtnStr = item.getBtnStr();
                // read item.title
                itemTitle = item.getTitle();
                // read item.image
                itemImage = item.getImage();
                // read item.notClick
                itemNotClick = item.getNotClick();
            }

            if((dirtyFlags & 0x5L) != 0) {
                if(itemNotClick) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

            // read itemNotClick ? @drawable/bg_activity_guoqi : @drawable/bg_activity_guoqi_no
            itemNotClickBackground = getDrawableFromResource(mboundView5, itemNotClick ? R.drawable.bg_activity_guoqi : R.drawable.bg_activity_guoqi_no);
            // read itemNotClick ? @color/color_a2a2a2 : @color/color_theme_start
            itemNotClickTextColor = getColorFromResource(mboundView5, itemNotClick ? R.color.color_a2a2a2 : R.color.color_theme_start);
        }
        // Only the 0x4 pass sets the click listener; later item or presenter changes never
        // reattach it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.activityCl.setOnClickListener(mCallback109);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both drawable arguments are bg_loading_place, and a null itemImage is passed through
            // unchanged.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.image, itemImage, getDrawableFromResource(image, R.drawable.bg_loading_place), getDrawableFromResource(image, R.drawable.bg_loading_place), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemActivitiseDateTv, itemDate);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, itemNotClickBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemBtnStr);
            // The color resolved above is a color int, not a resource id, which is what
            // setTextColor expects.
            this.mboundView5.setTextColor(itemNotClickTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
        // item
        com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper item = mItem;



        // A click with no presenter does nothing; the item is passed as read, possibly null, and
        // sourceId is not checked because id 1 is the only listener.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
        flag 3 (0x8L), flag 5 (0x20L): item.notClick is false
        flag 4 (0x10L), flag 6 (0x40L): item.notClick is true
    flag mapping end*/
}
