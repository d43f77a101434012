/*
 * Declares the views of the mini-play layout (container frame, title bar and player view) and the
 * bindable vm, plus static inflate and bind entry points for R.layout.mini_play_activity. A
 * subclass hands the views to the constructor, which only stores them. setVm is abstract so the
 * implementation can mark its flags, while getVm reads the field. Each overload without a
 * component passes the default one on to the component-taking form, which calls inflateInternal or
 * bind.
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
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.pelvavex.redcamp.view.mini.viewmodel.MiniPlayViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

/**
 * Holds the views of R.layout.mini_play_activity: the player, its frame and the title bar; vm is
 * the one variable.
 */
public abstract class MiniPlayActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * The player view found in this layout.
   */
  @NonNull
  public final AliyunVodPlayerView videoView;

  /**
   * Written only through setVm; may be null.
   */
  @Bindable
  public MiniPlayViewModel mVm;

  public MiniPlayActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frContainer, CommonTitleBar titleBar, AliyunVodPlayerView videoView) {
    // _localFieldCount sizes the table of observed fields for the implementation.
    super(_bindingComponent, _root, _localFieldCount);
    this.frContainer = frContainer;
    this.titleBar = titleBar;
    this.videoView = videoView;
  }

  /**
   * Abstract so the implementation can set its dirty bit along with storing the value.
   */
  public abstract void setVm(@Nullable MiniPlayViewModel vm);

  @Nullable
  public MiniPlayViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MiniPlayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Convenience form that fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MiniPlayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root.
    return ViewDataBinding.<MiniPlayActivityBinding>inflateInternal(inflater, R.layout.mini_play_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MiniPlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MiniPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<MiniPlayActivityBinding>inflateInternal(inflater, R.layout.mini_play_activity, null, false, component);
  }

  public static MiniPlayActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MiniPlayActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from mini_play_activity.
    return (MiniPlayActivityBinding)bind(component, view, R.layout.mini_play_activity);
  }
}
