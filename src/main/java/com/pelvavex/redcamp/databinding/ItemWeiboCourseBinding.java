/*
 * Abstract data-binding holder for the course row: it exposes the row's root LinearLayout and two
 * bound variables, item and presenter, plus static factories that either inflate item_weibo_course
 * or wrap a view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal
 * or bind with that layout id, which yields a concrete subclass. The setters are abstract, so that
 * subclass can mark its own dirty bits and schedule a rebind.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.model.data.WeiboCourseEntity;

/**
 * Holds the views of R.layout.item_weibo_course: one course a post can link (WeiboCourseEntity): its name; a tap on the row goes to the item presenter.
 */
public abstract class ItemWeiboCourseBinding extends ViewDataBinding {
  /**
   * Root of the row; the subclass attaches the click callback here, so the whole row is the tap
   * target.
   */
  @NonNull
  public final LinearLayout itemWeiboCourseLl;

  /**
   * Read by getItem and at click time; assign it through setItem, because a direct write schedules
   * no rebind.
   */
  @Bindable
  public WeiboCourseEntity mItem;

  /**
   * Receives row taps; while it is null, taps do nothing.
   */
  @Bindable
  public ItemClickPresenter mPresenter;

  public ItemWeiboCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemWeiboCourseLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemWeiboCourseLl = itemWeiboCourseLl;
  }

  /**
   * The implementation sets dirty bit 0x1 and requests a rebind, so the name text is refreshed on
   * the next pass.
   */
  public abstract void setItem(@Nullable WeiboCourseEntity item);

  @Nullable
  public WeiboCourseEntity getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default binding component; with attachToRoot true, the row is added to root as it is
   * inflated.
   */
  @NonNull
  public static ItemWeiboCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWeiboCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the root-less variant below, keyed on the same layout id.
    return ViewDataBinding.<ItemWeiboCourseBinding>inflateInternal(inflater, R.layout.item_weibo_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWeiboCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWeiboCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the row comes back detached, for a caller that adds it to a parent later.
    return ViewDataBinding.<ItemWeiboCourseBinding>inflateInternal(inflater, R.layout.item_weibo_course, null, false, component);
  }

  public static ItemWeiboCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWeiboCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks the binder up by layout id, so the view must come from item_weibo_course or the
    // cast fails.
    return (ItemWeiboCourseBinding)bind(component, view, R.layout.item_weibo_course);
  }
}
