/*
 * Declares the binding type for R.layout.item_dang_yuan_list. It keeps the CircleImageView header
 * and the bindable item and presenter, while a subclass implements the setters that mark views for
 * rebinding. The static inflate and bind methods create or attach such a binding, using
 * DataBindingUtil's default component when the caller passes none.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.organization.viewmodel.DangYuanListItemWrapper;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemDangYuanListBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView itemDangYuanHeaderIv;
    @Bindable
    public DangYuanListItemWrapper mItem;
    @Bindable
    public ItemClickPresenter mPresenter;

    /**
     * The constructor keeps the header view found by the subclass; other views in the layout are
     * held only by the subclass.
     */
    public ItemDangYuanListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircleImageView itemDangYuanHeaderIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemDangYuanHeaderIv = itemDangYuanHeaderIv;
    }

    /**
     * Implementations set a dirty bit and request a rebind instead of writing views directly.
     */
    public abstract void setItem(@Nullable DangYuanListItemWrapper Item);

    @Nullable
    public DangYuanListItemWrapper getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable ItemClickPresenter Presenter);

    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ItemDangYuanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This forwards to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDangYuanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is inflated against root and attached only if attachToRoot is true.
        return ViewDataBinding.<ItemDangYuanListBinding>inflateInternal(inflater, R.layout.item_dang_yuan_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDangYuanListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDangYuanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the caller is responsible for placing the returned
        // root view.
        return ViewDataBinding.<ItemDangYuanListBinding>inflateInternal(inflater, R.layout.item_dang_yuan_list, null, false, component);
    }
    public static ItemDangYuanListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDangYuanListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view, and the cast presumes it is the root of item_dang_yuan_list.
        return (ItemDangYuanListBinding)bind(component, view, R.layout.item_dang_yuan_list);
    }
}
