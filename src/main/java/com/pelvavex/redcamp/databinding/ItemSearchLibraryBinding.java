/*
 * Declares the binding for one search-library result row, which holds four views (author text,
 * card layout, rounded image, name text) and two bindable variables: an item wrapper and a click
 * presenter. The static inflate and bind helpers create or attach an instance for the
 * item_search_library layout. When no component is given, they fall back to the default
 * DataBindingComponent. ItemSearchLibraryBindingImpl supplies setItem and setPresenter, which
 * store the value and schedule a rebind.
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
import com.pelvavex.redcamp.view.search.viewmodel.SearchLibraryItemWrapper;
import com.pelvavex.redcamp.view.widget.RoundCornerImageView;

public abstract class ItemSearchLibraryBinding extends ViewDataBinding {

    // variables
    @Bindable
    public SearchLibraryItemWrapper mItem;

    @Bindable
    public ItemClickPresenter mPresenter;

    // views

    @NonNull
    public final TextView itemSearchLibAuthor;

    @NonNull
    public final ConstraintLayout itemSearchLibCl;

    @NonNull
    public final RoundCornerImageView itemSearchLibIv;

    @NonNull
    public final TextView itemSearchLibName;

    /**
     * The views are stored in final fields, so each binding stays tied to the same view objects
     * for its whole life.
     */
    public ItemSearchLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView itemSearchLibAuthor
        , ConstraintLayout itemSearchLibCl
        , RoundCornerImageView itemSearchLibIv
        , TextView itemSearchLibName
    ) {
            super(_bindingComponent, _root, _localFieldCount);
        this.itemSearchLibAuthor = itemSearchLibAuthor;
        this.itemSearchLibCl = itemSearchLibCl;
        this.itemSearchLibIv = itemSearchLibIv;
        this.itemSearchLibName = itemSearchLibName;
    }

    @NonNull
    public static ItemSearchLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

    @NonNull
    public static ItemSearchLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

    @Deprecated
    @NonNull
    public static ItemSearchLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
            // With a null parent and attachToRoot false the row is built detached, so the caller
            // must add it to a parent itself.
            return (ItemSearchLibraryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_library, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemSearchLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The caller's root and attachToRoot decide whether the row is added to the parent and
        // which layout params it gets.
        return (ItemSearchLibraryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_library, root, attachToRoot, _bindingComponent);
}
    public static ItemSearchLibraryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSearchLibraryBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The layout id tells the library which binding class to create for the view.
        return (ItemSearchLibraryBinding)bind(_bindingComponent, view, R.layout.item_search_library);
    }
    @Nullable
    public SearchLibraryItemWrapper getItem() {
        // Returns the last value passed to setItem, or null before one was set.
        return mItem;
    }

    /**
     * The implementation stores the item and marks it dirty so the next bind pass refreshes the
     * row.
     */
    public abstract void setItem(@Nullable SearchLibraryItemWrapper item);
    @Nullable
    public ItemClickPresenter getPresenter() {
        // Returns the last presenter set, or null; the click handler reads this field at tap time.
        return mPresenter;
    }

    public abstract void setPresenter(@Nullable ItemClickPresenter presenter);
}
