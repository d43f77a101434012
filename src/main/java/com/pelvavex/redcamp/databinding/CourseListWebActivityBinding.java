/*
 * Base binding type for the course list web page. It holds five views passed in by the
 * implementing class and one WebViewModel variable behind an abstract setter. Its static inflate
 * and bind methods all resolve to R.layout.course_list_web_activity. contentView is typed as a
 * plain View, so only View methods are available on it without a cast.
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
 * Holds the views of R.layout.course_list_web_activity: title bar, web view, document reader and
 * progress bar of the course list page. Nothing is bound.
 */
public abstract class CourseListWebActivityBinding extends ViewDataBinding {
  @NonNull
  public final View contentView;

  @NonNull
  public final FileReaderView fileReader;

  @NonNull
  public final WebProgress progressView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final X5WebView webView;

  /**
   * Stored by the subclass's setVm and returned unchanged by getVm. It is null until set.
   */
  @Bindable
  public WebViewModel mVm;

  /**
   * Stores each view as given, with no null checks; the caller decides which mapped slot fills
   * which parameter.
   */
  public CourseListWebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View contentView,
      FileReaderView fileReader,
      WebProgress progressView,
      CommonTitleBar titleBar,
      X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.fileReader = fileReader;
    this.progressView = progressView;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  public abstract void setVm(@Nullable WebViewModel vm);

  @Nullable
  public WebViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CourseListWebActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates through the deprecated overload with DataBindingUtil's default component, which is
    // null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseListWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseListWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the inflated root is returned detached.
    return ViewDataBinding.<CourseListWebActivityBinding>inflateInternal(inflater, R.layout.course_list_web_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CourseListWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the root is added to root before the binding is returned.
    return ViewDataBinding.<CourseListWebActivityBinding>inflateInternal(inflater, R.layout.course_list_web_activity, root, attachToRoot, component);
  }

  public static CourseListWebActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseListWebActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of course_list_web_activity. The base bind resolves the binding from that
    // layout id, and the result is cast here.
    return (CourseListWebActivityBinding)bind(component, view, R.layout.course_list_web_activity);
  }
}
