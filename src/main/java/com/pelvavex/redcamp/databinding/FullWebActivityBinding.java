/*
 * Wraps the inflated full web screen, giving typed references to its four views and to two layout
 * variables: a WebViewModel and a LoadingInterface. Instances come only from the static inflate or
 * bind calls. The overloads without a component add DataBindingUtil.getDefaultComponent() and pass
 * R.layout.full_web_activity on to ViewDataBinding. setVm and setRefresh are left to a concrete
 * subclass. getVm and getRefresh only read mVm and mRefresh, so they return null until those are
 * assigned.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.databinding.LayoutStateBinding;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.web.viewmodel.WebViewModel;

import com.ycbjie.webviewlib.FileReaderView;
import com.ycbjie.webviewlib.X5WebView;

/**
 * Holds the views of R.layout.full_web_activity: the web view with its page state (hidden once
 * vm.loading is 1), the frame for full-screen video and the document reader.
 */
public abstract class FullWebActivityBinding extends ViewDataBinding {
  @NonNull
  public final FileReaderView detailTv;

  @NonNull
  public final LayoutStateBinding stateLayout;

  @NonNull
  public final FrameLayout videoFullView;

  @NonNull
  public final X5WebView webView;

  @Bindable
  public WebViewModel mVm;

  @Bindable
  public LoadingInterface mRefresh;

  public FullWebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FileReaderView detailTv,
      LayoutStateBinding stateLayout,
      FrameLayout videoFullView,
      X5WebView webView) {
    // ViewDataBinding uses _localFieldCount to size its table of listeners for observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.detailTv = detailTv;
    this.stateLayout = stateLayout;
    this.videoFullView = videoFullView;
    this.webView = webView;
    // Links the included state layout to this binding, so its pending bindings run as part of this
    // binding's pass rather than on their own.
    setContainedBinding(this.stateLayout);
  }

  public abstract void setVm(@Nullable WebViewModel vm);

  @Nullable
  public WebViewModel getVm() {
    return mVm;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @NonNull
  public static FullWebActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FullWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FullWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FullWebActivityBinding>inflateInternal(inflater, R.layout.full_web_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FullWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view takes root's layout params but is not added to it. With
    // true and a non-null root, the view is added to root.
    return ViewDataBinding.<FullWebActivityBinding>inflateInternal(inflater, R.layout.full_web_activity, root, attachToRoot, component);
  }

  public static FullWebActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FullWebActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of a full_web_activity hierarchy; the binding found for it is cast
    // to this type.
    return (FullWebActivityBinding)bind(component, view, R.layout.full_web_activity);
  }
}
