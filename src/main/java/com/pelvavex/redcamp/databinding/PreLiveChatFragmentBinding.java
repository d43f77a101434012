/*
 * Declares the binding for the pre_live_chat_fragment layout. It holds that layout's QMUIEmptyView
 * and FrameLayout plus a bindable PreLiveChatFragViewModel, and it leaves setVm to the subclass.
 * Every inflate overload ends in inflateInternal with that layout id, and bind attaches to an
 * existing view of that layout.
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
import com.pelvavex.redcamp.view.live.viewmodel.PreLiveChatFragViewModel;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public abstract class PreLiveChatFragmentBinding extends ViewDataBinding {
  @NonNull
  public final QMUIEmptyView chatEmptyLoadingLayout;

  @NonNull
  public final FrameLayout frChat;

  /**
   * Written by the subclass's setVm and returned unchanged by getVm.
   */
  @Bindable
  public PreLiveChatFragViewModel mVm;

  /**
   * _localFieldCount is the number of observables the subclass tracks; the implementation in this
   * package passes 0.
   */
  public PreLiveChatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIEmptyView chatEmptyLoadingLayout, FrameLayout frChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatEmptyLoadingLayout = chatEmptyLoadingLayout;
    this.frChat = frChat;
  }

  public abstract void setVm(@Nullable PreLiveChatFragViewModel vm);

  @Nullable
  public PreLiveChatFragViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PreLiveChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When no component is passed, the default DataBindingComponent registered with
    // DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PreLiveChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreLiveChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreLiveChatFragmentBinding>inflateInternal(inflater, R.layout.pre_live_chat_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PreLiveChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view itself.
    return ViewDataBinding.<PreLiveChatFragmentBinding>inflateInternal(inflater, R.layout.pre_live_chat_fragment, null, false, component);
  }

  public static PreLiveChatFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreLiveChatFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view inflated from pre_live_chat_fragment and narrows it to this
    // type.
    return (PreLiveChatFragmentBinding)bind(component, view, R.layout.pre_live_chat_fragment);
  }
}
