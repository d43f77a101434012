/*
 * Drives the main screen's bottom tab bar: it highlights the tab chosen by the view model's
 * checkedPosition and routes taps on the four tabs to the presenter. Setters and the observed
 * ObservableInt only set bits in mDirtyFlags and ask for a rebind; executeBindings later takes and
 * clears those bits and updates just the views they cover. Click listeners are created once in the
 * constructor and attached on the first full bind, and each one calls back into
 * _internalCallbackOnClick with its own source id.
 */
package com.pelvavex.redcamp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.generated.callback.OnClickListener;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.main.viewmodel.MainViewModel;

public class MainActivityBindingImpl extends MainActivityBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression sit at fixed slots 5 to 8 of the
        // bindings array; slots 0 to 4 hold the root and the four tab TextViews, which the
        // constructor reads by the same indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomNavigation, 5);
        sViewsWithIds.put(R.id.line_view, 6);
        sViewsWithIds.put(R.id.debugTV, 7);
        sViewsWithIds.put(R.id.contentFL, 8);
    }
    // listeners
    @Nullable
    public final View.OnClickListener mCallback50;
    @Nullable
    public final View.OnClickListener mCallback48;
    @Nullable
    public final View.OnClickListener mCallback51;
    @Nullable
    public final View.OnClickListener mCallback49;

    public MainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, local field 0, used for the view model's
        // checkedPosition.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[5]
            , (FragmentContainerView) bindings[8]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (View) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.contentView.setTag(null);
        this.homeTv.setTag(null);
        this.mineTv.setTag(null);
        this.secondTv.setTag(null);
        this.thirdTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new OnClickListener(this, 3);
        mCallback48 = new OnClickListener(this, 1);
        mCallback51 = new OnClickListener(this, 4);
        mCallback49 = new OnClickListener(this, 2);
        // Marks a full rebind, so the first executeBindings fills the tab views and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x4, which executeBindings does not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is vm and id 2 is presenter; any other id returns false so the caller
        // knows this layout has no such variable.
        if (4 == variableId) {
            setVm((MainViewModel) variable);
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
    public void setVm(@Nullable MainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is inside the 0xb mask used by executeBindings, so a new view model makes it
            // re-read checkedPosition and restyle all four tabs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 is outside the 0xb mask, so a new presenter changes no view; it takes effect
            // because clicks read mPresenter when they happen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCheckedPosition((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCheckedPosition(ObservableInt VmCheckedPosition, int fieldId) {
        // Only fieldId 0 sets bit 0x1; a report with any other id returns false and leaves the
        // tabs as they are.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving while views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel vm = mVm;
        ObservableInt vmCheckedPosition = null;
        Drawable homeDrawable = null;
        int homeTextColor = 0;
        Drawable secondDrawable = null;
        int secondTextColor = 0;
        Drawable thirdDrawable = null;
        int thirdTextColor = 0;
        Drawable mineDrawable = null;
        int mineTextColor = 0;

        if ((dirtyFlags & 0xbL) != 0) {

            if (vm != null) {
                vmCheckedPosition = vm.getCheckedPosition();
            }
            // Registering local field 0 against the current ObservableInt moves the listener
            // there, so after a view model swap the old observable no longer drives this binding.
            updateRegistration(0, vmCheckedPosition);
            // With no view model or no checkedPosition the value stays 0, so the home tab shows as
            // checked.
            int checkedPosition = 0;
            if (vmCheckedPosition != null) {
                checkedPosition = vmCheckedPosition.get();
            }
            // tab positions: 0 home, 1 second, 2 third, 3 mine
            boolean homeChecked = checkedPosition == 0;
            boolean secondChecked = checkedPosition == 1;
            boolean thirdChecked = checkedPosition == 2;
            boolean mineChecked = checkedPosition == 3;

            // Each tab gets its filled icon and checked colour only when its position matches;
            // e.g. checkedPosition 2 gives thirdTv icon_developments_border_fill with
            // color_main_checked and the other three their border icons with color_main_normal,
            // while a value outside 0 to 3, such as 5, leaves all four unchecked.
            secondDrawable = ((secondChecked) ? (getDrawableFromResource(secondTv, R.drawable.icon_task_border_fill)) : (getDrawableFromResource(secondTv, R.drawable.icon_task_border)));
            secondTextColor = ((secondChecked) ? (getColorFromResource(secondTv, R.color.color_main_checked)) : (getColorFromResource(secondTv, R.color.color_main_normal)));
            homeTextColor = ((homeChecked) ? (getColorFromResource(homeTv, R.color.color_main_checked)) : (getColorFromResource(homeTv, R.color.color_main_normal)));
            homeDrawable = ((homeChecked) ? (getDrawableFromResource(homeTv, R.drawable.ic_home_fill)) : (getDrawableFromResource(homeTv, R.drawable.icon_home_border)));
            mineDrawable = ((mineChecked) ? (getDrawableFromResource(mineTv, R.drawable.ic_user_fill)) : (getDrawableFromResource(mineTv, R.drawable.icon_user_border)));
            mineTextColor = ((mineChecked) ? (getColorFromResource(mineTv, R.color.color_main_checked)) : (getColorFromResource(mineTv, R.color.color_main_normal)));
            thirdDrawable = ((thirdChecked) ? (getDrawableFromResource(thirdTv, R.drawable.icon_developments_border_fill)) : (getDrawableFromResource(thirdTv, R.drawable.icon_developments_border)));
            thirdTextColor = ((thirdChecked) ? (getColorFromResource(thirdTv, R.color.color_main_checked)) : (getColorFromResource(thirdTv, R.color.color_main_normal)));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setDrawableTop(this.homeTv, homeDrawable);
            this.homeTv.setTextColor(homeTextColor);
            TextViewBindingAdapter.setDrawableTop(this.mineTv, mineDrawable);
            this.mineTv.setTextColor(mineTextColor);
            TextViewBindingAdapter.setDrawableTop(this.secondTv, secondDrawable);
            this.secondTv.setTextColor(secondTextColor);
            TextViewBindingAdapter.setDrawableTop(this.thirdTv, thirdDrawable);
            this.thirdTv.setTextColor(thirdTextColor);
        }
        // Listeners are attached only when bit 0x8 is set, which invalidateAll does, so they are
        // not reattached on each tab change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.homeTv.setOnClickListener(mCallback48);
            this.mineTv.setOnClickListener(mCallback51);
            this.secondTv.setOnClickListener(mCallback49);
            this.thirdTv.setOnClickListener(mCallback50);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // mPresenter is read at click time, so whichever presenter is set when the tab is tapped
        // gets the event; with none set, the tap is ignored.
        Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // All four source ids forward the tapped view unchanged, so the presenter has to tell the
        // tabs apart by the view it receives.
        switch(sourceId) {
            case 3: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
