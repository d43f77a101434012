/*
 * Declares the bindable surface of the news-row layout: the four views it exposes, the item and
 * presenter variables, and factory methods that inflate item_tong_zhi_news or bind an existing
 * view to it.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ItemTongZhiNewsBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornerImageView contentIv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final RelativeLayout newRl;

  @NonNull
  public final TextView titleTv;

  /**
   * Holds the last value passed to setItem; the subclass assigns it and triggers the rebind.
   */
  @Bindable
  public NewsItemWrapper mItem;

  @Bindable
  public ItemClickPresenter mPresenter;

  /**
   * _localFieldCount is the number of observables the subclass tracks by local id.
   */
  public ItemTongZhiNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerImageView contentIv, TextView dateTv, RelativeLayout newRl, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentIv = contentIv;
    this.dateTv = dateTv;
    this.newRl = newRl;
    this.titleTv = titleTv;
  }

  /**
   * Subclasses store the value and schedule a rebind of the item-driven views.
   */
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
  public static ItemTongZhiNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use the default DataBindingComponent, and every inflate ends
    // in inflateInternal with R.layout.item_tong_zhi_news.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTongZhiNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTongZhiNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTongZhiNewsBinding>inflateInternal(inflater, R.layout.item_tong_zhi_news, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTongZhiNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ItemTongZhiNewsBinding>inflateInternal(inflater, R.layout.item_tong_zhi_news, null, false, component);
  }

  public static ItemTongZhiNewsBinding bind(@NonNull View view) {
    // Binds a view already inflated from item_tong_zhi_news, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTongZhiNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTongZhiNewsBinding)bind(component, view, R.layout.item_tong_zhi_news);
  }
}
