/*
 * Base type for the chat list screen binding. The constructor stores the title bar the concrete
 * class found. vm is held in a bindable field, read by getVm and written through the abstract
 * setVm that a subclass supplies. The static inflate and bind overloads reach the base class with
 * R.layout.my_chat_list_activity, filling in the default component where none is given, so every
 * path yields the binding for the same layout.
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
import com.pelvavex.redcamp.view.chatmessage.viewmodel.MyChatListViewModel;
import com.pelvavex.redcamp.view.widget.CommonTitleBar;

/**
 * Holds the views of R.layout.my_chat_list_activity, the chat entry: its title bar, whose right
 * button opens the address book. vm is only stored.
 */
public abstract class MyChatListActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar chatMessageTitleBar;

  /**
   * Returned as-is by getVm; the abstract setVm is the declared way to change it.
   */
  @Bindable
  public MyChatListViewModel mVm;

  public MyChatListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar chatMessageTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatMessageTitleBar = chatMessageTitleBar;
  }

  /**
   * Abstract, so the concrete binding decides what setting vm updates.
   */
  public abstract void setVm(@Nullable MyChatListViewModel vm);

  @Nullable
  public MyChatListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MyChatListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyChatListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyChatListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the root comes back unattached.
    return ViewDataBinding.<MyChatListActivityBinding>inflateInternal(inflater, R.layout.my_chat_list_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MyChatListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyChatListActivityBinding>inflateInternal(inflater, R.layout.my_chat_list_activity, root, attachToRoot, component);
  }

  public static MyChatListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyChatListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from my_chat_list_activity.
    return (MyChatListActivityBinding)bind(component, view, R.layout.my_chat_list_activity);
  }
}
