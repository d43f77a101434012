/*
 * Gives typed access to the live video course screen: the player view, two frame containers, an
 * empty/loading view and the bindable view model. The view fields are set once from the concrete
 * binding's mapped slots and are final. mVm is meant to change only through the abstract setVm,
 * which the concrete class implements to mark the binding dirty. Instances come from the static
 * inflate and bind overloads, which resolve R.layout.live_video_course_activity with the default
 * component when none is passed.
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

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.live.viewmodel.LiveVideoCourseViewModel;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

/**
 * Holds the views of R.layout.live_video_course_activity: the live player, the chat fragment's
 * container and the empty/loading view of the classroom login.
 */
public abstract class LiveVideoCourseActivityBinding extends ViewDataBinding {
  @NonNull
  public final QMUIEmptyView chatEmptyLoadingLayout;

  @NonNull
  public final FrameLayout frChat;

  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final AliyunVodPlayerView videoView;

  /**
   * Read through getVm. Writing it directly instead of through setVm schedules no rebind, so the
   * bound views keep the old model.
   */
  @Bindable
  public LiveVideoCourseViewModel mVm;

  /**
   * The four views must be passed in the order the concrete constructor casts its slots.
   * _localFieldCount is how many observables that binding may register.
   */
  public LiveVideoCourseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIEmptyView chatEmptyLoadingLayout, FrameLayout frChat, FrameLayout frContainer,
      AliyunVodPlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatEmptyLoadingLayout = chatEmptyLoadingLayout;
    this.frChat = frChat;
    this.frContainer = frContainer;
    this.videoView = videoView;
  }

  public abstract void setVm(@Nullable LiveVideoCourseViewModel vm);

  @Nullable
  public LiveVideoCourseViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LiveVideoCourseActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveVideoCourseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in a null parent with attachToRoot false, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveVideoCourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveVideoCourseActivityBinding>inflateInternal(inflater, R.layout.live_video_course_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LiveVideoCourseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveVideoCourseActivityBinding>inflateInternal(inflater, R.layout.live_video_course_activity, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static LiveVideoCourseActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveVideoCourseActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveVideoCourseActivityBinding)bind(component, view, R.layout.live_video_course_activity);
  }
}
