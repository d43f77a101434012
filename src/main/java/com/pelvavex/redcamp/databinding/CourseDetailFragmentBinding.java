/*
 * Holds typed references to the course detail fragment layout's views (an included data-state
 * layout and an X5WebView) plus one bindable view model. It offers static inflate and bind entry
 * points for that layout. Every overload ends in inflateInternal or bind with the
 * course_detail_fragment layout id; the overloads without a component argument use
 * DataBindingUtil's default component.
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
import com.pelvavex.redcamp.view.video.viewmodel.CourseDetailViewModel;
import com.ycbjie.webviewlib.X5WebView;

public abstract class CourseDetailFragmentBinding extends ViewDataBinding {

  @NonNull
  public final LayoutDataStateBinding dataNull;

  @NonNull
  public final X5WebView webView;

  @Bindable
  public CourseDetailViewModel mVm;

  /**
   * The local field count comes from the concrete subclass. The included dataNull binding is
   * recorded as contained by this one before webView is stored.
   */
  public CourseDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDataStateBinding dataNull, X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataNull = dataNull;
    setContainedBinding(this.dataNull);
    this.webView = webView;
  }

  /**
   * Left to the concrete subclass, which stores the value in mVm and schedules a rebind.
   */
  public abstract void setVm(@Nullable CourseDetailViewModel vm);

  @Nullable
  public CourseDetailViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component. Whether the view joins root depends on attachToRoot.
   */
  @NonNull
  public static CourseDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CourseDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated and which binding class the result is cast to.
    return ViewDataBinding.<CourseDetailFragmentBinding>inflateInternal(inflater, R.layout.course_detail_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CourseDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<CourseDetailFragmentBinding>inflateInternal(inflater, R.layout.course_detail_fragment, null, false, component);
  }

  @Deprecated
  public static CourseDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, checked against the course_detail_fragment layout id.
    return (CourseDetailFragmentBinding)bind(component, view, R.layout.course_detail_fragment);
  }
}
