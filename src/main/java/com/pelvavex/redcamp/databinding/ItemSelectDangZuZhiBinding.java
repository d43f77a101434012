/*
 * Declares the row binding for a SelectDangZuZhiWrapper item. It holds the bindable presenter and
 * item, the check box, and the root ConstraintLayout, and offers static inflate and bind entry
 * points for the item_select_dang_zu_zhi layout. The setters are abstract;
 * ItemSelectDangZuZhiBindingImpl implements them by recording the change and refreshing the views,
 * while the getters just return the fields. Every overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind, and the default DataBindingComponent is used when none is passed.
 */
package com.pelvavex.redcamp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSelectDangZuZhiBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @androidx.databinding.Bindable
    public com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter mPresenter;
    @androidx.databinding.Bindable
    public com.pelvavex.redcamp.view.audit.viewmodel.SelectDangZuZhiWrapper mItem;

    // views
    @androidx.annotation.NonNull
    public final android.widget.CheckBox itemDangZuZhiCheckBox;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemSelectDangZuZhiCl;

    /**
     * _localFieldCount is the number of observables the concrete binding watches; the two views
     * arrive already found in the inflated layout.
     */
    public ItemSelectDangZuZhiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox itemDangZuZhiCheckBox
        , androidx.constraintlayout.widget.ConstraintLayout itemSelectDangZuZhiCl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemDangZuZhiCheckBox = itemDangZuZhiCheckBox;
        this.itemSelectDangZuZhiCl = itemSelectDangZuZhiCl;
    }

    //getters and setters
    public abstract void setPresenter(@Nullable com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter Presenter);
    @Nullable
    public com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter getPresenter() {
        return mPresenter;
    }
    public abstract void setItem(@Nullable com.pelvavex.redcamp.view.audit.viewmodel.SelectDangZuZhiWrapper Item);
    @Nullable
    public com.pelvavex.redcamp.view.audit.viewmodel.SelectDangZuZhiWrapper getItem() {
        return mItem;
    }

    //static ViewDataBinding getters methods
    @NonNull
    public static ItemSelectDangZuZhiBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout params from a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelectDangZuZhiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the caller adds the view
        // itself.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSelectDangZuZhiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal returns the binding created for
        // R.layout.item_select_dang_zu_zhi.
        return (ItemSelectDangZuZhiBinding)ViewDataBinding.inflateInternal(inflater, com.pelvavex.redcamp.R.layout.item_select_dang_zu_zhi, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemSelectDangZuZhiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemSelectDangZuZhiBinding)ViewDataBinding.inflateInternal(inflater, com.pelvavex.redcamp.R.layout.item_select_dang_zu_zhi, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static ItemSelectDangZuZhiBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated; the view must come from the
        // item_select_dang_zu_zhi layout for the cast to hold.
        return (ItemSelectDangZuZhiBinding)ViewDataBinding.bind(bindingComponent, view, com.pelvavex.redcamp.R.layout.item_select_dang_zu_zhi);
    }

    //static main bindings getter
    public static ItemSelectDangZuZhiBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
