/*
 * Base binding type for the create activity form. The implementing class maps the views and passes
 * seven of them to the constructor, and the CreateActivitiesViewModel variable is held in mVm
 * behind an abstract setVm. The static inflate methods build R.layout.create_activies_activity,
 * and bind wraps an existing view of that layout. Both paths end in the base class, which picks
 * the implementing class from the layout id.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.activities.viewmodel.CreateActivitiesViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

/**
 * Holds the views of R.layout.create_activies_activity, the form of the create and edit activity
 * screens: title bar, cover images and the picker rows.
 */
public abstract class CreateActiviesActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cateLl;

  @NonNull
  public final LinearLayout dateLl;

  @NonNull
  public final TextView endTv;

  @NonNull
  public final LinearLayout questionLl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Written by the implementing class's setVm, which also schedules the rebind; getVm reads it
   * back.
   */
  @Bindable
  public CreateActivitiesViewModel mVm;

  /**
   * The parameters are in alphabetical name order, not layout order, so the implementing class
   * must pass each view from its matching slot.
   */
  public CreateActiviesActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cateLl, LinearLayout dateLl, TextView endTv, LinearLayout questionLl,
      RecyclerView recyclerView, TextView startTv, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cateLl = cateLl;
    this.dateLl = dateLl;
    this.endTv = endTv;
    this.questionLl = questionLl;
    this.recyclerView = recyclerView;
    this.startTv = startTv;
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable CreateActivitiesViewModel vm);

  @Nullable
  public CreateActivitiesViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CreateActiviesActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateActiviesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateActiviesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<CreateActiviesActivityBinding>inflateInternal(inflater, R.layout.create_activies_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CreateActiviesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreateActiviesActivityBinding>inflateInternal(inflater, R.layout.create_activies_activity, root, attachToRoot, component);
  }

  public static CreateActiviesActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateActiviesActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from create_activies_activity. The base bind returns the matching
    // binding, which is cast here.
    return (CreateActiviesActivityBinding)bind(component, view, R.layout.create_activies_activity);
  }
}
