package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.mini.viewmodel.MiniCourseItemWrapper;
import com.pelvavex.redcamp.view.widget.RoundCornerImageView;

/**
 * Base binding for item_mini_course. It keeps the views that carry ids and the two layout
 * variables; the subclass implements the setters and the rebinding.
 */
public abstract class ItemMiniCourseBinding extends ViewDataBinding {

    // variables
    @Bindable
    public MiniCourseItemWrapper mItem;
    @Bindable
    public ItemClickPresenter mPresenter;
    // views
    @NonNull
    public final TextView authorTv;
    @NonNull
    public final RoundCornerImageView contentIv;
    @NonNull
    public final TextView dateTv;
    @NonNull
    public final LinearLayout itemMiniCourseDianzanLl;
    @NonNull
    public final TextView itemMiniCourseGuankanTv;
    @NonNull
    public final ConstraintLayout miniCl;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView titleTv;

    /**
     * _localFieldCount is the number of observables this binding can watch. The implementation
     * passes 2.
     */
    public ItemMiniCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView authorTv
        , RoundCornerImageView contentIv
        , TextView dateTv
        , LinearLayout itemMiniCourseDianzanLl
        , TextView itemMiniCourseGuankanTv
        , ConstraintLayout miniCl
        , TextView timeTv
        , TextView titleTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorTv = authorTv;
        this.contentIv = contentIv;
        this.dateTv = dateTv;
        this.itemMiniCourseDianzanLl = itemMiniCourseDianzanLl;
        this.itemMiniCourseGuankanTv = itemMiniCourseGuankanTv;
        this.miniCl = miniCl;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
    }

    /**
     * Implementations store the item, mark it dirty and request a rebind.
     */
    public abstract void setItem(@Nullable MiniCourseItemWrapper item);

    @Nullable
    public MiniCourseItemWrapper getItem() {
        return mItem;
    }

    /**
     * Implementations store the presenter and mark it dirty. Clicks read it when they happen.
     */
    public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Inflates the item_mini_course layout into <code>root</code> and binds it using the default
     * {@link androidx.databinding.DataBindingComponent}.
     *
     * @param inflater the {@link android.view.LayoutInflater} object used to inflate the view hierarchy
     * @param root the {@link android.view.ViewGroup} to be the parent of the new view's hierarchy.
     * @param attachToRoot true if the inflated view hierarchy should be attached to <code>root</code>,
     *                     false if the inflated view hierarchy should not be attached.
     * @return the newly created binding.
     */
    @NonNull
    public static ItemMiniCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the item_mini_course layout into <code>root</code> and binds it using the given component.
     *
     * @param inflater the {@link android.view.LayoutInflater} object used to inflate the view hierarchy
     * @param root the {@link android.view.ViewGroup} to be the parent of the new view's hierarchy.
     * @param attachToRoot true if the inflated view hierarchy should be attached to <code>root</code>,
     *                     false if the inflated view hierarchy should not be attached.
     * @param bindingComponent The data binding component to bind to the layout.
     * @return the newly created binding.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ItemMiniCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot go to the inflater unchanged. The result is cast to this class
        // because the layout id is fixed to item_mini_course.
        return (ItemMiniCourseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_mini_course, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the item_mini_course layout without a parent and binds it using the default
     * {@link androidx.databinding.DataBindingComponent}.
     *
     * @param inflater the {@link android.view.LayoutInflater} object used to inflate the view hierarchy
     * @return the newly created binding.
     */
    @NonNull
    public static ItemMiniCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the item_mini_course layout without a parent and binds it using the given component.
     *
     * @param inflater the {@link android.view.LayoutInflater} object used to inflate the view hierarchy
     * @param bindingComponent The data binding component to bind to the layout.
     * @return the newly created binding.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ItemMiniCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and false return the view unattached. The inflater then does not resolve the
        // layout params of the root element against a parent.
        return (ItemMiniCourseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_mini_course, null, false, bindingComponent);
    }

    /**
     * Binds the given {@link View} using the default
     * {@link androidx.databinding.DataBindingComponent}.
     *
     * @param view The view for you to bind.
     * @return The binding for the given {@link View}.
     */
    public static ItemMiniCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the given {@link View} using the given component.
     *
     * @param view The view for you to bind.
     * @param bindingComponent The data binding component to use.
     * @return The binding for the given {@link View}.
     *
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static ItemMiniCourseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated item_mini_course layout for the cast to this
        // class to hold.
        return (ItemMiniCourseBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_mini_course);
    }

}
