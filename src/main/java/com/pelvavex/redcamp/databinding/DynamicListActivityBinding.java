/*
 * Exposes the add text, the MagicIndicator tab strip and the ViewPager of
 * R.layout.dynamic_list_activity, and holds the two variables vm and presenter. The setters are
 * abstract: the subclass stores the value into mVm or mPresenter and decides whether to notify and
 * rebind. The getters here just return those fields. The static factories supply DataBindingUtil's
 * default component and inflate or bind by this layout's id.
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
import androidx.viewpager.widget.ViewPager;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.dynamic.viewmodel.DynamicListViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of R.layout.dynamic_list_activity: the category tabs, their pager and the add
 * text, whose tap goes to the presenter.
 */
public abstract class DynamicListActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView dynamicListAddTv;

  @NonNull
  public final MagicIndicator dynamicListTab;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Null until setVm is called; getVm returns whatever was stored last, including null.
   */
  @Bindable
  public DynamicListViewModel mVm;

  /**
   * Read at click time rather than copied when set, so replacing the presenter changes where later
   * taps go.
   */
  @Bindable
  public Presenter mPresenter;

  /**
   * Views must come in the order add text, tabs, pager; the caller takes them from its mapped
   * slots.
   */
  public DynamicListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dynamicListAddTv, MagicIndicator dynamicListTab, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicListAddTv = dynamicListAddTv;
    this.dynamicListTab = dynamicListTab;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable DynamicListViewModel vm);

  @Nullable
  public DynamicListViewModel getVm() {
    return mVm;
  }

  /**
   * An implementation must write mPresenter, because getPresenter and the click path read that
   * field.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static DynamicListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DynamicListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DynamicListActivityBinding>inflateInternal(inflater, R.layout.dynamic_list_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DynamicListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<DynamicListActivityBinding>inflateInternal(inflater, R.layout.dynamic_list_activity, root, attachToRoot, component);
  }

  public static DynamicListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (DynamicListActivityBinding)bind(component, view, R.layout.dynamic_list_activity);
  }
}
