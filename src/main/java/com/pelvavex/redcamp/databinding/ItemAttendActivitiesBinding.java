/*
 * Abstract binding for the item_attend_activities row. It holds the clickable container, the image
 * and four text views (address, count, state and title), along with the item and presenter
 * variables. Static inflate and bind methods create or attach the binding, and a subclass supplies
 * the setters that store the variables and schedule a rebind.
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
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper;
import com.pelvavex.redcamp.view.widget.RoundCornerImageView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public abstract class ItemAttendActivitiesBinding extends ViewDataBinding {

    @NonNull
    public final QMUIConstraintLayout activityCl;

    @NonNull
    public final TextView addressTv;

    @NonNull
    public final RoundCornerImageView image;

    @NonNull
    public final TextView myActPNumTv;

    @NonNull
    public final TextView stateTv;

    @NonNull
    public final TextView titleTv;

    /**
     * Holds the last item passed to setItem, null until then; the subclass reads it for both view
     * values and clicks.
     */
    @Bindable
    public ActivitiesItemWrapper mItem;

    /**
     * Holds the last presenter passed to setPresenter; while it is null, clicks are ignored.
     */
    @Bindable
    public ItemClickPresenter mPresenter;

    /**
     * The view arguments are stored in this order; the subclass passes 0 observable fields.
     */
    public ItemAttendActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIConstraintLayout activityCl
        , TextView addressTv
        , RoundCornerImageView image
        , TextView myActPNumTv
        , TextView stateTv
        , TextView titleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityCl = activityCl;
        this.addressTv = addressTv;
        this.image = image;
        this.myActPNumTv = myActPNumTv;
        this.stateTv = stateTv;
        this.titleTv = titleTv;
    }

    public abstract void setItem(@Nullable ActivitiesItemWrapper Item);

    @Nullable
    public ActivitiesItemWrapper getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable ItemClickPresenter Presenter);

    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Adds the default component, then inflates item_attend_activities into root, attaching only
     * if attachToRoot is true.
     */
    @NonNull
    public static ItemAttendActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent and no attaching, so the caller must place the returned root view itself.
     */
    @NonNull
    public static ItemAttendActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAttendActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemAttendActivitiesBinding>inflateInternal(inflater, R.layout.item_attend_activities, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemAttendActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAttendActivitiesBinding>inflateInternal(inflater, R.layout.item_attend_activities, root, attachToRoot, component);
    }

    /**
     * The view must be the root of an item_attend_activities layout, whose id is passed along for
     * the lookup.
     */
    public static ItemAttendActivitiesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAttendActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAttendActivitiesBinding)bind(component, view, R.layout.item_attend_activities);
    }
}
