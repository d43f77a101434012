/*
 * Declares the view fields and two bindable variables, a Presenter and a view model, for the
 * my_search_activity layout. It also provides factories that inflate that layout or bind an
 * existing view. Thirteen view references arrive through the constructor already found, and the
 * concrete subclass implements both variable setters. Factories without a component argument
 * forward the default component to deprecated overloads, which pass the layout id to
 * ViewDataBinding.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.search.viewmodel.MySearchViewModel;
import com.pelvavex.redcamp.view.widget.SearchHistoryLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MySearchActivityBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned exactly once in the constructor, so it never changes
   * after binding.
   */
  @NonNull
  public final ImageView mySearchBackIv;

  @NonNull
  public final ConstraintLayout mySearchDataCl;

  @NonNull
  public final ImageView mySearchDeleteIv;

  @NonNull
  public final ConstraintLayout mySearchHistoryCl;

  @NonNull
  public final ImageView mySearchHistoryDeleteIv;

  @NonNull
  public final TextView mySearchHistoryTipTv;

  /**
   * Custom view type from the app's widget package, held the same way as the platform views.
   */
  @NonNull
  public final SearchHistoryLayout mySearchHistoryView;

  @NonNull
  public final ConstraintLayout mySearchInputCl;

  @NonNull
  public final EditText mySearchInputEt;

  @NonNull
  public final ImageView mySearchInputIv;

  @NonNull
  public final TextView mySearchToSearchTv;

  /**
   * Indicator view from the MagicIndicator library, stored as found.
   */
  @NonNull
  public final MagicIndicator searchResultTab;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Set through the abstract setPresenter. getPresenter returns null until then.
   */
  @Bindable
  public Presenter mPresenter;

  /**
   * Set through the abstract setVm and read back as is by getVm.
   */
  @Bindable
  public MySearchViewModel mVm;

  public MySearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mySearchBackIv, ConstraintLayout mySearchDataCl, ImageView mySearchDeleteIv,
      ConstraintLayout mySearchHistoryCl, ImageView mySearchHistoryDeleteIv,
      TextView mySearchHistoryTipTv, SearchHistoryLayout mySearchHistoryView,
      ConstraintLayout mySearchInputCl, EditText mySearchInputEt, ImageView mySearchInputIv,
      TextView mySearchToSearchTv, MagicIndicator searchResultTab, ViewPager viewPager) {
    // The local field count tells ViewDataBinding how many observable slots the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    // The argument order must match the subclass's call, since several views share a type and can
    // be swapped without a compile error.
    this.mySearchBackIv = mySearchBackIv;
    this.mySearchDataCl = mySearchDataCl;
    this.mySearchDeleteIv = mySearchDeleteIv;
    this.mySearchHistoryCl = mySearchHistoryCl;
    this.mySearchHistoryDeleteIv = mySearchHistoryDeleteIv;
    this.mySearchHistoryTipTv = mySearchHistoryTipTv;
    this.mySearchHistoryView = mySearchHistoryView;
    this.mySearchInputCl = mySearchInputCl;
    this.mySearchInputEt = mySearchInputEt;
    this.mySearchInputIv = mySearchInputIv;
    this.mySearchToSearchTv = mySearchToSearchTv;
    this.searchResultTab = searchResultTab;
    this.viewPager = viewPager;
  }

  /**
   * Abstract, so the concrete binding decides how a new presenter is stored and rebound.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setVm(@Nullable MySearchViewModel vm);

  @Nullable
  public MySearchViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MySearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form. root and attachToRoot go to the inflater unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MySearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MySearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding ViewDataBinding constructs.
    return ViewDataBinding.<MySearchActivityBinding>inflateInternal(inflater, R.layout.my_search_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MySearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the caller adds the root view itself.
    return ViewDataBinding.<MySearchActivityBinding>inflateInternal(inflater, R.layout.my_search_activity, null, false, component);
  }

  public static MySearchActivityBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MySearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from my_search_activity.
    return (MySearchActivityBinding)bind(component, view, R.layout.my_search_activity);
  }
}
