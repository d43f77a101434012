/*
 * Implements the grow_fragment binding. It wires ten text views to one shared click path into the
 * Presenter, and drives the red-course list and the pull-to-refresh layout from a GrowViewModel.
 * Setters and observed-field callbacks only set bits in mDirtyFlags and ask for a rebind;
 * executeBindings copies and clears those bits, then runs only the updates whose masks match. Two
 * observables are tracked: the vm.refreshState LiveData, whose Integer goes to setRefreshState,
 * and the vm.mRedList ObservableArrayList, whose emptiness hides or shows the list area. Click
 * listeners are attached on a full refresh and look up the presenter at the moment of each click.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.redcamp.BR;

public class GrowFragmentBindingImpl extends GrowFragmentBinding implements com.pelvavex.redcamp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; every bound view lives in this layout's own tree.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no expressions take slots 14 to 17; slots 0 to 13 hold the tagged
        // views that expressions or listeners touch.
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.titleBar, 14);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.header, 15);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.content_sv, 16);
        sViewsWithIds.put(com.pelvavex.redcamp.R.id.content_rv, 17);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * This is the container next to the red-course list; its visibility follows the list's
     * emptiness, together with redRv.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView10;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback17;
    /**
     * Each callback carries a source id equal to its suffix minus 12, from mCallback13 with id 1
     * to mCallback22 with id 10; _internalCallbackOnClick switches on that id.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback15;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final android.view.View.OnClickListener mCallback21;
    @Nullable
    public final android.view.View.OnClickListener mCallback19;
    @Nullable
    public final android.view.View.OnClickListener mCallback20;
    @Nullable
    public final android.view.View.OnClickListener mCallback16;
    @Nullable
    public final android.view.View.OnClickListener mCallback14;
    @Nullable
    public final android.view.View.OnClickListener mCallback22;
    @Nullable
    public final android.view.View.OnClickListener mCallback18;

    public GrowFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 slots are the root LinearLayout at 0, the views used by expressions or listeners
        // at 1 to 13, and the id-only views at 14 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public GrowFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 for vm.refreshState and 1 for
        // vm.mRedList, as switched on in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.pelvavex.redcamp.view.widget.CommonTitleBar) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            );
        this.eightTv.setTag(null);
        this.fiveTv.setTag(null);
        this.fourTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.oneTv.setTag(null);
        this.redAllTv.setTag(null);
        this.redRv.setTag(null);
        this.refreshLayout.setTag(null);
        this.sevenTv.setTag(null);
        this.sixTv.setTag(null);
        this.threeTv.setTag(null);
        this.twoTv.setTag(null);
        this.xfAllTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 5);
        mCallback15 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 1);
        mCallback21 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 9);
        mCallback19 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 7);
        mCallback20 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 8);
        mCallback16 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 4);
        mCallback14 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 10);
        mCallback18 = new com.pelvavex.redcamp.generated.callback.OnClickListener(this, 6);
        // invalidateAll runs after the view fields and listeners are assigned, so the first pass
        // can attach them; it overwrites the all-ones starting flags with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 belongs to every mask in executeBindings (0x15, 0x16 and 0x10), so the next
                // pass rereads both observables and reattaches the click listeners.
                mDirtyFlags = 0x10L;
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
        // 4 and 2 are the ids these setters pass to notifyPropertyChanged; any other id returns
        // false.
        if (4 == variableId) {
            setVm((com.pelvavex.redcamp.view.grow.viewmodel.GrowViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.pelvavex.redcamp.view.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelvavex.redcamp.view.grow.viewmodel.GrowViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 matches masks 0x15 and 0x16, so a new vm rereads and re-registers both
            // refreshState and mRedList.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x8 matches no mask in executeBindings, and no view is updated because the click
            // callbacks read mPresenter only when clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the refreshState LiveData and local field 1 is the red list,
                // matching the registrations in executeBindings.
                return onChangeVmRefreshState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmMRedList((androidx.databinding.ObservableArrayList<com.pelvavex.redcamp.view.grow.viewmodel.RedCourseWrapper>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRefreshState(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmRefreshState, int fieldId) {
        // Only a BR._all notification marks the field dirty; any other fieldId is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMRedList(androidx.databinding.ObservableArrayList<com.pelvavex.redcamp.view.grow.viewmodel.RedCourseWrapper> VmMRedList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock gives this pass a fixed set of bits; changes that
            // arrive meanwhile set new bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmMRedListIsEmptyViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmRefreshState = null;
        com.pelvavex.redcamp.view.grow.viewmodel.GrowViewModel vm = mVm;
        java.lang.Integer vmRefreshStateGetValue = null;
        boolean vmMRedListIsEmpty = false;
        androidx.databinding.ObservableArrayList<com.pelvavex.redcamp.view.grow.viewmodel.RedCourseWrapper> vmMRedList = null;

        if ((dirtyFlags & 0x15L) != 0) {

                if (vm != null) {
                    // read vm.refreshState
                    vmRefreshState = vm.getRefreshState();
                }
                // Local field 0 is rebound to the current vm's LiveData on each matching pass, or
                // to null when vm is null, so later refreshState changes reach onFieldChange case
                // 0.
                updateLiveDataRegistration(0, vmRefreshState);


                if (vmRefreshState != null) {
                    // read vm.refreshState.getValue()
                    vmRefreshStateGetValue = vmRefreshState.getValue();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

                if (vm != null) {
                    // read vm.mRedList
                    vmMRedList = vm.getMRedList();
                }
                // Registers the list as local field 1, so later changes to it come back through
                // onChangeVmMRedList and set bit 0x2.
                updateRegistration(1, vmMRedList);


                if (vmMRedList != null) {
                    // read vm.mRedList.isEmpty()
                    vmMRedListIsEmpty = vmMRedList.isEmpty();
                }
            if((dirtyFlags & 0x16L) != 0) {
                if(vmMRedListIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read vm.mRedList.isEmpty() ? View.GONE : View.VISIBLE
                vmMRedListIsEmptyViewGONEViewVISIBLE = ((vmMRedListIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on a full refresh (bit 0x10). Each view gets its own
            // callback id: oneTv 1, twoTv 2, through sevenTv 7, eightTv 8, redAllTv 9 and xfAllTv
            // 10.
            this.eightTv.setOnClickListener(mCallback20);
            this.fiveTv.setOnClickListener(mCallback17);
            this.fourTv.setOnClickListener(mCallback16);
            this.oneTv.setOnClickListener(mCallback13);
            this.redAllTv.setOnClickListener(mCallback21);
            this.sevenTv.setOnClickListener(mCallback19);
            this.sixTv.setOnClickListener(mCallback18);
            this.threeTv.setOnClickListener(mCallback15);
            this.twoTv.setOnClickListener(mCallback14);
            this.xfAllTv.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // A null vm or list leaves vmMRedListIsEmpty false, so both views stay VISIBLE; only
            // an empty list hides them. For example, removing the last item sets 0x2, which
            // matches 0x16 but not 0x15 or 0x10, so only these two visibilities change.
            this.mboundView10.setVisibility(vmMRedListIsEmptyViewGONEViewVISIBLE);
            this.redRv.setVisibility(vmMRedListIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // safeUnbox turns a null refreshState value into 0 before it is passed to
            // setRefreshState.
            com.pelvavex.redcamp.helper.binds.NormalBindKt.setRefreshState(this.refreshLayout, androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshStateGetValue));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // All ten ids behave the same way: they read mPresenter at click time, so a presenter set
        // after binding is used, and they do nothing while it is null. The clicked view is passed
        // through, and that view is the only thing telling the sources apart.
        switch(sourceId) {
            case 1: {
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClick(view);
                }
                break;
            }
            case 2: {
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClick(view);
                }
                break;
            }
            case 3: {
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClick(view);
                }
                break;
            }
            case 4: {
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClick(view);
                }
                break;
            }
            case 5: {
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClick(view);
                }
                break;
            }
            case 6: {
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClick(view);
                }
                break;
            }
            case 7: {
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClick(view);
                }
                break;
            }
            case 8: {
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClick(view);
                }
                break;
            }
            case 9: {
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClick(view);
                }
                break;
            }
            case 10: {
                com.pelvavex.redcamp.view.base.Presenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClick(view);
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.refreshState
        flag 1 (0x2L): vm.mRedList
        flag 2 (0x4L): vm
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.mRedList.isEmpty() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): vm.mRedList.isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
