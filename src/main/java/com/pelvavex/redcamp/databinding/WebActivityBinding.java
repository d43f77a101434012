/*
 * Holds the web screen's views and a bindable WebViewModel slot, and gives inflate and bind entry
 * points for R.layout.web_activity. The views are a title bar, an X5 web view, a file reader and a
 * progress bar. The constructor only stores the four views a subclass passes in. setVm is
 * abstract, and getVm returns whatever that setter last stored in mVm, or null before any call.
 * The no-component overloads fill in DataBindingUtil's default component and call the deprecated
 * ones, which hand the layout id to ViewDataBinding.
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
import com.pelvavex.redcamp.view.web.viewmodel.WebViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

import com.ycbjie.webviewlib.FileReaderView;
import com.ycbjie.webviewlib.WebProgress;
import com.ycbjie.webviewlib.X5WebView;

/**
 * Holds the views of R.layout.web_activity: title bar, web view, document reader and progress bar.
 * Nothing is bound.
 */
public abstract class WebActivityBinding extends ViewDataBinding {
  @NonNull
  public final FileReaderView fileRead;

  @NonNull
  public final WebProgress progressBar;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final X5WebView webView;

  @Bindable
  public WebViewModel mVm;

  public WebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FileReaderView fileRead,
      WebProgress progressBar,
      CommonTitleBar titleBar,
      X5WebView webView) {
    // The local field count sizes the base class's table of observed values that a subclass may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.fileRead = fileRead;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  public abstract void setVm(@Nullable WebViewModel vm);

  @Nullable
  public WebViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Goes through the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated view detached.
    return ViewDataBinding.<WebActivityBinding>inflateInternal(inflater, R.layout.web_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebActivityBinding>inflateInternal(inflater, R.layout.web_activity, root, attachToRoot, component);
  }

  public static WebActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of web_activity, since the layout id selects the
    // binding class.
    return (WebActivityBinding)bind(component, view, R.layout.web_activity);
  }
}
