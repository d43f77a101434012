/*
 * Fills an order list row from an OrderListItemEntityWrapper and sends clicks on the row body and
 * on the exchange text to an ItemClickPresenter. Setters set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the bits under the object lock, then rewrites the image
 * and texts when the item changed or a full refresh was requested. Nothing inside the item is
 * observed, so changes to an existing item show only after setItem is called again or the bindings
 * are invalidated.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.generated.callback.OnClickListener;

public class ItemOrderListBindingImpl extends ItemOrderListBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // item_order_line is located by id into slot 7 of the 8 slots that mapBindings fills.
        sViewsWithIds.put(R.id.item_order_line, 7);
    }
    /**
     * Bits: 0x1 item set, 0x2 presenter set, 0x4 full refresh. The field starts with all bits set
     * until the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView4;
    @Nullable
    public final android.view.View.OnClickListener mCallback117;
    /**
     * Source ids 1 and 2 let _internalCallbackOnClick tell a row body click from an exchange
     * click.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback118;

    public ItemOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots are used, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            , (com.pelvavex.redcamp.view.widget.RoundCornerImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.itemDynamicListCl.setTag(null);
        this.itemOrderExchange.setTag(null);
        this.itemOrderListIv.setTag(null);
        this.itemOrderNameTv.setTag(null);
        this.itemOrderTimeTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback117 = new OnClickListener(this, 1);
        mCallback118 = new OnClickListener(this, 2);
        // Queues the first full pass, so both listeners get attached even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because executeBindings tests it in both the 0x4 and 0x5
                // masks.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 2 match the ids passed to notifyPropertyChanged by the two setters. Other ids
        // return false.
        if (1 == variableId) {
            setItem((com.pelvavex.redcamp.view.jifen.viewmodel.OrderListItemEntityWrapper) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setItem(@Nullable com.pelvavex.redcamp.view.jifen.viewmodel.OrderListItemEntityWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x2 is in no mask that executeBindings tests; the presenter is read only when a
            // click fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable slots there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        com.pelvavex.redcamp.view.jifen.viewmodel.OrderListItemEntityWrapper item = mItem;
        java.lang.String itemFileTypeStr = null;
        java.lang.String itemName = null;
        java.lang.String itemChangeTime = null;
        java.lang.String itemImgUrl = null;
        java.lang.String itemWuliu = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a setter called during the
            // view updates triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }


                // 0x5 means item set or full refresh. With a null item all five strings stay null,
                // so the texts are cleared and loadImage receives a null URL.
                if ((dirtyFlags & 0x5L) != 0) {


                        if (item != null) {
                            // read item.fileTypeStr
                            itemFileTypeStr = item.getFileTypeStr();
                            // read item.name
                            itemName = item.getName();
                            // read item.changeTime
                            itemChangeTime = item.getChangeTime();
                            // read item.imgUrl
                            itemImgUrl = item.getImgUrl();
                            // read item.wuliu
                            itemWuliu = item.getWuliu();
                        }
                }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full refresh; both callbacks look up the current item and
            // presenter when they fire.
            this.itemDynamicListCl.setOnClickListener(mCallback117);
            this.itemOrderExchange.setOnClickListener(mCallback118);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemOrderExchange, itemWuliu);

            // The same bg_loading_place drawable fills both drawable arguments of the image
            // helper.
            com.pelvavex.redcamp.helper.utils.DataBindingUtil.loadImage(this.itemOrderListIv, itemImgUrl, getDrawableFromResource(itemOrderListIv, R.drawable.bg_loading_place), getDrawableFromResource(itemOrderListIv, R.drawable.bg_loading_place), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemOrderNameTv, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemOrderTimeTv, itemChangeTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemFileTypeStr);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // item
                com.pelvavex.redcamp.view.jifen.viewmodel.OrderListItemEntityWrapper item = mItem;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    // Row body click. A null presenter means nothing happens, while a null item is
                    // still passed on.
                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // item
                com.pelvavex.redcamp.view.jifen.viewmodel.OrderListItemEntityWrapper item = mItem;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    // Exchange click calls the same method with the same item, so the presenter
                    // can tell the two clicks apart only by the view passed in.
                    presenter.onItemClick(callbackArg_0, item);
                }
                break;
            }
        }
    }
}
