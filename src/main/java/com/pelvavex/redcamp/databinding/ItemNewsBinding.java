/*
 * Declares the typed holder for the news list row: it keeps references to the row's views and to
 * the two bound variables, item and presenter, whose setters a subclass supplies. Callers get an
 * instance from the static inflate or bind helpers, which all end in the library's inflate or bind
 * call with the item_news layout. Callers then set the item and presenter so that the subclass can
 * push the item's data into the views.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.news.viewmodel.NewsItemWrapper;
import com.pelvavex.redcamp.view.widget.RoundCornerImageView;

public abstract class ItemNewsBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorTv;

  @NonNull
  public final RoundCornerImageView contentIv;

  @NonNull
  public final LinearLayout descLl;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RelativeLayout newRl;

  @NonNull
  public final TextView newTopTipTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Holds the last value passed to setItem, and getItem returns it unchanged. The subclass reads
   * it both when it refreshes the views and when the row is clicked.
   */
  @Bindable
  public NewsItemWrapper mItem;

  /**
   * The subclass reads this only when the row is clicked, not during view refresh, so a replaced
   * presenter takes effect on the next click.
   */
  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * Receives views that were already located in the inflated layout. _localFieldCount sets how
   * many observable slots the base class can watch for change callbacks.
   */
  public ItemNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorTv, RoundCornerImageView contentIv, LinearLayout descLl, View dividerView,
      RelativeLayout newRl, TextView newTopTipTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorTv = authorTv;
    this.contentIv = contentIv;
    this.descLl = descLl;
    this.dividerView = dividerView;
    this.newRl = newRl;
    this.newTopTipTv = newTopTipTv;
    this.titleTv = titleTv;
  }

  public abstract void setItem(@Nullable NewsItemWrapper item);

  @Nullable
  public NewsItemWrapper getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, so this overload is the normal
    // entry point.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsBinding>inflateInternal(inflater, R.layout.item_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false returns an unattached root, so no parent layout params are
    // applied to it.
    return ViewDataBinding.<ItemNewsBinding>inflateInternal(inflater, R.layout.item_news, null, false, component);
  }

  public static ItemNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_news.
    return (ItemNewsBinding)bind(component, view, R.layout.item_news);
  }
}
