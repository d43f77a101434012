/*
 * Connects the dynamics page's add text to the presenter through one click callback and stores the
 * vm without binding it to any view. The constructor maps four slots, clears the add text's tag,
 * builds mCallback92 with source id 1 pointing back at this binding, and then invalidates. The
 * first executeBindings sees the invalidate bit and attaches the callback to the add text. A tap
 * arrives in _internalCallbackOnClick, which forwards the view to whichever presenter is set at
 * that moment. setVariable routes variable ids 4 and 2 to setVm and setPresenter.
 */
package com.pelvavex.redcamp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.generated.callback.OnClickListener;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.dynamic.viewmodel.DynamicListViewModel;

/**
 * Binds the dynamics page: the add text's click goes to the presenter; the tabs and the pager are
 * driven by the screen.
 */
public class DynamicListActivityBindingImpl extends DynamicListActivityBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the add text (tagged); the tabs and the pager are found by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dynamic_list_tab, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback92;

    public DynamicListActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3, as laid out in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DynamicListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.dynamicListAddTv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback92 = new OnClickListener(this, 1);
        // Invalidating comes after mCallback92 exists, so the pass that attaches it never sees a
        // null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (4 == variableId) {
            setVm((DynamicListViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable DynamicListViewModel Vm) {
        // No view reads vm, so this only stores it.
        this.mVm = Vm;
    }
    @Override
    public void setPresenter(@Nullable Presenter Presenter) {
        // The click reads mPresenter when it fires; the bit updates no view.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners that variable 2 changed, then schedules a rebind.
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
            // The lock is shared with the setters, so a bit set after this swap is kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        // The listener is attached on a full invalidation only.
        if ((dirtyFlags & 0x4L) != 0) {

            // For example, a later setPresenter gives flags 0x2, and 0x2 & 0x4 is 0, so the
            // listener attached on the first pass is left in place.
            this.dynamicListAddTv.setOnClickListener(mCallback92);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // With no presenter set, the click is dropped.
        Presenter presenter = mPresenter;
        // sourceId is not checked, since 1 is the only callback this binding creates.
        if (presenter != null) {
            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag bits: 0x1 vm, 0x2 presenter, 0x4 invalidateAll
    public long mDirtyFlags = 0xffffffffffffffffL;
}
