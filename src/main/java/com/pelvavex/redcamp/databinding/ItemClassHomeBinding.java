/*
 * Declares the binding type for R.layout.item_class_home. It holds the rounded image, the
 * QMUIConstraintLayout, the people and title text views, and the bindable item and presenter
 * variables, while a subclass supplies setItem and setPresenter. The static inflate and bind
 * methods create or attach a binding for that layout, falling back to DataBindingUtil's default
 * component when none is given.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.course.viewmodel.ClassItemWrapper;
import com.pelvavex.redcamp.view.widget.RoundCornerImageView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public abstract class ItemClassHomeBinding extends ViewDataBinding {
    @NonNull
    public final RoundCornerImageView image;
    @NonNull
    public final QMUIConstraintLayout itemHomeKnowRl;
    @NonNull
    public final TextView peopleTv;
    @NonNull
    public final TextView titleTv;
    @Bindable
    public ClassItemWrapper mItem;
    @Bindable
    public ItemClickPresenter mPresenter;

    /**
     * The constructor stores the view references the subclass looked up and passes
     * _localFieldCount up unchanged.
     */
    public ItemClassHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundCornerImageView image, QMUIConstraintLayout itemHomeKnowRl, TextView peopleTv,
            TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.itemHomeKnowRl = itemHomeKnowRl;
        this.peopleTv = peopleTv;
        this.titleTv = titleTv;
    }

    /**
     * Implementations record a dirty bit and request a rebind rather than updating views at once.
     */
    public abstract void setItem(@Nullable ClassItemWrapper Item);

    @Nullable
    public ClassItemWrapper getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable ItemClickPresenter Presenter);

    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ItemClassHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemClassHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_class_home against root, attaching to it only when
        // attachToRoot is true.
        return ViewDataBinding.<ItemClassHomeBinding>inflateInternal(inflater, R.layout.item_class_home, root, attachToRoot, component);
    }
    @NonNull
    public static ItemClassHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemClassHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated with no parent and never attached, so the caller must add the
        // returned root view itself.
        return ViewDataBinding.<ItemClassHomeBinding>inflateInternal(inflater, R.layout.item_class_home, null, false, component);
    }
    public static ItemClassHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemClassHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, and the cast assumes that view came from
        // item_class_home.
        return (ItemClassHomeBinding)bind(component, view, R.layout.item_class_home);
    }
}
