/*
 * Declares the views and bindable variables of the item_red_course layout, plus static ways to get
 * a binding for it. The inflate overloads inflate R.layout.item_red_course either into an optional
 * parent or with no parent, and bind wraps a view that already exists. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). setItem and setPresenter are abstract so
 * that the concrete subclass can mark dirty bits and schedule a rebind along with storing the
 * value.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.live.viewmodel.ItemLiveWrapper;
import com.pelvavex.redcamp.view.widget.RoundCornerImageView;

public abstract class ItemRedCourseBinding extends ViewDataBinding {
    @NonNull
    public final RoundCornerImageView contentIv;
    @NonNull
    public final ConstraintLayout itemReadCl;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView watchBtn;
    /**
     * Written through setItem; getItem returns whatever was last stored, which may be null.
     */
    @Bindable
    public ItemLiveWrapper mItem;
    @Bindable
    public ItemClickPresenter mPresenter;

    /**
     * Only stores the view references; tagging and the first binding are left to the subclass
     * constructor.
     */
    public ItemRedCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundCornerImageView contentIv, ConstraintLayout itemReadCl, TextView timeTv, TextView titleTv, TextView watchBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentIv = contentIv;
        this.itemReadCl = itemReadCl;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
        this.watchBtn = watchBtn;
    }

    @NonNull
    public static ItemRedCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRedCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRedCourseBinding)inflateInternal(inflater, R.layout.item_red_course, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRedCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRedCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the root view is returned detached
        // and must be added to a parent by the caller.
        return (ItemRedCourseBinding)inflateInternal(inflater, R.layout.item_red_course, (ViewGroup)null, false, component);
    }

    public static ItemRedCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRedCourseBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so view must come from the item_red_course layout.
        return (ItemRedCourseBinding)bind(component, view, R.layout.item_red_course);
    }

    @Nullable
    public ItemLiveWrapper getItem() {
        return this.mItem;
    }

    public abstract void setItem(@Nullable ItemLiveWrapper item);

    @Nullable
    public ItemClickPresenter getPresenter() {
        return this.mPresenter;
    }

    public abstract void setPresenter(@Nullable ItemClickPresenter presenter);
}
