/*
 * Abstract binding for the item_activity_roster row. It holds the root QMUIRelativeLayout, the
 * name and mobile text views, and the item and presenter variables. It also offers static inflate
 * and bind entry points, and a subclass implements the two setters, which store into mItem and
 * mPresenter and schedule a rebind.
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
import com.pelvavex.redcamp.view.activities.viewmodel.ActivityRosterItemWrapper;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public abstract class ItemActivityRosterBinding extends ViewDataBinding {

    @NonNull
    public final QMUIRelativeLayout contentRL;

    @NonNull
    public final TextView itemActRosterMobile;

    @NonNull
    public final TextView itemActRosterName;

    /**
     * Holds the last item passed to setItem, null before the first call; the getter and the click
     * handler read it.
     */
    @Bindable
    public ActivityRosterItemWrapper mItem;

    /**
     * Holds the last presenter passed to setPresenter; while it is null, the row's clicks are
     * ignored.
     */
    @Bindable
    public ItemClickPresenter mPresenter;

    /**
     * _localFieldCount is how many observable fields the binding tracks; the subclass passes 0.
     */
    public ItemActivityRosterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRelativeLayout contentRL
        , TextView itemActRosterMobile
        , TextView itemActRosterName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentRL = contentRL;
        this.itemActRosterMobile = itemActRosterMobile;
        this.itemActRosterName = itemActRosterName;
    }

    public abstract void setItem(@Nullable ActivityRosterItemWrapper Item);

    @Nullable
    public ActivityRosterItemWrapper getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable ItemClickPresenter Presenter);

    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Fills in the default binding component; the four-argument overload then inflates
     * item_activity_roster into root, attaching only when attachToRoot is true.
     */
    @NonNull
    public static ItemActivityRosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a container itself.
     */
    @NonNull
    public static ItemActivityRosterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemActivityRosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemActivityRosterBinding>inflateInternal(inflater, R.layout.item_activity_roster, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemActivityRosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemActivityRosterBinding>inflateInternal(inflater, R.layout.item_activity_roster, root, attachToRoot, component);
    }

    /**
     * The view must be the root of an inflated item_activity_roster layout, since that layout id
     * is passed along for the lookup.
     */
    public static ItemActivityRosterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemActivityRosterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemActivityRosterBinding)bind(component, view, R.layout.item_activity_roster);
    }
}
