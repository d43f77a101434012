/*
 * Declares typed references to the post screen's text field, course row, list, title bar and count
 * label, plus the vm and presenter variables that the layout's expressions read. The setters are
 * abstract so the implementing class can flag which expressions to recompute and schedule a
 * rebind. All static inflate and bind overloads end in ViewDataBinding with
 * R.layout.post_weibo_activity, using DataBindingUtil's default component unless one is given.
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

/**
 * Binding of R.layout.post_weibo_activity: the text is bound both ways to vm.content, the picked
 * course's name follows vm.mCourseInfo; the course row goes to presenter.onClick.
 */
public abstract class PostWeiboActivityBinding extends ViewDataBinding {
  /**
   * Final, like every view field here: each is fixed at construction and never replaced by a
   * rebind.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText contentTET;

  @NonNull
  public final android.widget.LinearLayout courseLl;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.pelvavex.redcamp.view.widget.CommonTitleBar titleBar;

  @NonNull
  public final android.widget.TextView tvCount;

  /**
   * Read by the layout's expressions; assign it through setVm so the change is flagged, never by
   * writing the field.
   */
  @Bindable
  public com.pelvavex.redcamp.view.weibo.viewmodel.PostWeiboViewModel mVm;

  /**
   * Target of the layout's click expressions; while it is null, data binding skips those calls
   * instead of throwing.
   */
  @Bindable
  public com.pelvavex.redcamp.view.base.Presenter mPresenter;

  /**
   * Views arrive already found in the inflated tree; this constructor only stores them.
   */
  public PostWeiboActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.textfield.TextInputEditText contentTET
      , android.widget.LinearLayout courseLl
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , com.pelvavex.redcamp.view.widget.CommonTitleBar titleBar
      , android.widget.TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTET = contentTET;
    this.courseLl = courseLl;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
  }

  /**
   * An implementation must flag the change and request a rebind; storing mVm alone would leave the
   * views showing the old vm.
   */
  public abstract void setVm(@Nullable com.pelvavex.redcamp.view.weibo.viewmodel.PostWeiboViewModel vm);

  @Nullable
  public com.pelvavex.redcamp.view.weibo.viewmodel.PostWeiboViewModel getVm() {
    return mVm;
  }

  /**
   * Same rule as setVm: the new presenter reaches the click handlers only after a rebind.
   */
  public abstract void setPresenter(@Nullable com.pelvavex.redcamp.view.base.Presenter presenter);

  @Nullable
  public com.pelvavex.redcamp.view.base.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated root view.
   */
  @NonNull
  public static PostWeiboActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostWeiboActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  @Deprecated
  public static PostWeiboActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PostWeiboActivityBinding>inflateInternal(inflater, R.layout.post_weibo_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PostWeiboActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PostWeiboActivityBinding>inflateInternal(inflater, R.layout.post_weibo_activity, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, without inflating again.
   */
  public static PostWeiboActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostWeiboActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this layout's binding class.
    return (PostWeiboActivityBinding)bind(component, view, R.layout.post_weibo_activity);
  }
}
