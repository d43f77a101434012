/*
 * Binds the activities screen layout by looking up its root LinearLayout, a fragment container,
 * three image buttons and two tab labels, and routing every click on those five views to one
 * presenter. Construction maps the views and creates one click callback per view, each with its
 * own source id. It then calls invalidateAll, so the first executeBindings attaches the listeners.
 * The presenter, view model and refresh handler are stored by the setters. Only the presenter is
 * used, and it is read when a click happens rather than when the listeners are bound.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.R;

public class ActivitiesActivityBindingImpl extends ActivitiesActivityBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts exist, and only the fragment container is found by its id into slot 6.
     * The other six slots come from the views' binding tags, which the constructor then clears.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.act_frag_lay, 6);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Each callback's source id is its number minus four: mCallback5 is 1 for the back image, 6 is
     * 2 for search, 7 is 3 for scan, 8 is 4 for the all tab and 9 is 5 for the other tab.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;

    public ActivitiesActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array, and the casts in the next constructor read it by the
        // same slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivitiesActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        this.actsActBackIv.setTag(null);
        this.actsActScanIv.setTag(null);
        this.actsAllTabTv.setTag(null);
        this.actsBzzTabTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchIv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 5);
        mCallback7 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        // This schedules the first pass, the only one that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones starting value, so only bit
                // 0x8 remains; that is the one bit executeBindings tests.
                mDirtyFlags = 0x8L;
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
        // Ids 4, 2 and 5 select the view model, presenter and refresh handler; any other id
        // changes nothing and returns false.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.view.base.Presenter) variable);
        }
        else if (5 == variableId) {
            setRefresh((com.pelvavex.redcamp.helper.network.LoadingInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesViewModel Vm) {
        // This setter and setRefresh only store the value, with no dirty bit and no rebind, and
        // executeBindings never reads either field.
        this.mVm = Vm;
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 triggers a rebind that attaches nothing, because listeners are set only
            // under 0x8; a new presenter still takes effect because the callbacks read mPresenter
            // at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setRefresh(@Nullable com.pelvavex.redcamp.helper.network.LoadingInterface Refresh) {
        this.mRefresh = Refresh;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means flags set during this pass survive for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.actsActBackIv.setOnClickListener(mCallback5);
            this.actsActScanIv.setOnClickListener(mCallback7);
            this.actsAllTabTv.setOnClickListener(mCallback8);
            this.actsBzzTabTv.setOnClickListener(mCallback9);
            this.searchIv.setOnClickListener(mCallback6);
        }
    }

    // every clickable view forwards its click to the presenter
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackView) {
        // The presenter is read once into a local, and a click that arrives while it is null is
        // dropped.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5: {
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClick(callbackView);
                }
                break;
            }
        }
    }
    // dirty flag bits: 0x2 presenter, 0x8 invalidateAll
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
