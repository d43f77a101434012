/*
 * Declares the binding for one selectable row of the item_select_dang_zhi_bu layout, which holds a
 * check box, the row's constraint layout and bindable item and presenter variables. The static
 * inflate and bind helpers create or attach an instance for that layout id, filling in the default
 * DataBindingComponent when none is passed. setItem and setPresenter are abstract, so a subclass
 * decides how a new value reaches the views.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.audit.viewmodel.SelectDangZhiBuWrapper;

public abstract class ItemSelectDangZhiBuBinding extends ViewDataBinding {

    // variables
    @Bindable
    public SelectDangZhiBuWrapper mItem;

    @Bindable
    public ItemClickPresenter mPresenter;

    // views

    @NonNull
    public final CheckBox itemDangZhiBuCheckBox;

    @NonNull
    public final ConstraintLayout itemSelectDangZhiBuCl;

    /**
     * The two views are kept in final fields, so the binding stays tied to the same check box and
     * layout for its whole life.
     */
    public ItemSelectDangZhiBuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox itemDangZhiBuCheckBox
        , ConstraintLayout itemSelectDangZhiBuCl
    ) {
            super(_bindingComponent, _root, _localFieldCount);
        this.itemDangZhiBuCheckBox = itemDangZhiBuCheckBox;
        this.itemSelectDangZhiBuCl = itemSelectDangZhiBuCl;
    }

    @NonNull
    public static ItemSelectDangZhiBuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

    @NonNull
    public static ItemSelectDangZhiBuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

    @Deprecated
    @NonNull
    public static ItemSelectDangZhiBuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
            // With a null parent and attachToRoot false the row is built detached, and the caller
            // adds it to a list or container later.
            return (ItemSelectDangZhiBuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_select_dang_zhi_bu, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemSelectDangZhiBuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The caller's root and attachToRoot decide whether the row is attached at once and which
        // layout params it receives.
        return (ItemSelectDangZhiBuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_select_dang_zhi_bu, root, attachToRoot, _bindingComponent);
}
    public static ItemSelectDangZhiBuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSelectDangZhiBuBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The layout id tells the library which binding class to create for an existing view.
        return (ItemSelectDangZhiBuBinding)bind(_bindingComponent, view, R.layout.item_select_dang_zhi_bu);
    }
    @Nullable
    public SelectDangZhiBuWrapper getItem() {
        // Returns the last item passed to setItem, or null before one was set.
        return mItem;
    }

    /**
     * A subclass implements this, and is expected to store the item where getItem reads it.
     */
    public abstract void setItem(@Nullable SelectDangZhiBuWrapper item);
    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * A subclass implements this, and is expected to store the presenter where getPresenter reads
     * it.
     */
    public abstract void setPresenter(@Nullable ItemClickPresenter presenter);
}
