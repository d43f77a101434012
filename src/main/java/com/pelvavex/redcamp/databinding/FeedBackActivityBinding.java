/*
 * Base type for the feedback form's binding. It holds the commit button plus the vm and presenter
 * variables. Its static methods inflate or bind the feed_back_activity layout and return the
 * subclass instance that the data binding library creates for it. Callers set vm and presenter
 * through the abstract setters, which the subclass overrides to schedule a rebind.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.mine.viewmodel.FeedBackModel;

/**
 * Holds the views of R.layout.feed_back_activity, the feedback form: the text is typed into
 * vm.content and the commit button goes to the presenter.
 */
public abstract class FeedBackActivityBinding extends ViewDataBinding {
  /**
   * Non-null once constructed, and the only view this type exposes, so the text field is reachable
   * only through the bound vm.
   */
  @NonNull
  public final Button commitBTN;

  @Bindable
  public FeedBackModel mVm;

  @Bindable
  public Presenter mPresenter;

  public FeedBackActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button commitBTN) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitBTN = commitBTN;
  }

  /**
   * Abstract so that the subclass can flag and rebind the views that read vm.content.
   */
  public abstract void setVm(@Nullable FeedBackModel vm);

  @Nullable
  public FeedBackModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FeedBackActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component; every inflate overload ends in inflateInternal with
    // this layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedBackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  @Deprecated
  public static FeedBackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedBackActivityBinding>inflateInternal(inflater, R.layout.feed_back_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FeedBackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedBackActivityBinding>inflateInternal(inflater, R.layout.feed_back_activity, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FeedBackActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedBackActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedBackActivityBinding)bind(component, view, R.layout.feed_back_activity);
  }
}
