/*
 * Holds the five views of R.layout.chat_fragment and its single bindable variable, a
 * ChatViewModel. The concrete binding hands the views to the constructor and implements setVm,
 * while getVm only reads mVm. Inflation goes through ViewDataBinding.inflateInternal with the
 * chat_fragment id, and DataBindingUtil's default component is added when the caller gives none.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.view.live.viewmodel.ChatViewModel;
import com.pelvavex.redcamp.view.widget.chat.view.ChatEditText;

/**
 * Holds the views of R.layout.chat_fragment, the live chat panel: messages, emoji toggle,
 * input, send and the emoji panel.
 */
public abstract class ChatFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ListView chatContextListview;

  /**
   * Typed as ChatEditText rather than a plain EditText, so its own methods can be called without a
   * cast.
   */
  @NonNull
  public final ChatEditText chatEdittext;

  @NonNull
  public final ImageView chatExpression;

  @NonNull
  public final GridView chatGridView;

  @NonNull
  public final TextView chatSendmsg;

  /**
   * Null until something assigns it; nothing in this class does.
   */
  @Bindable
  public ChatViewModel mVm;

  /**
   * The views are matched by position, so the argument order here must match the order in the
   * subclass's call.
   */
  public ChatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView chatContextListview, ChatEditText chatEdittext, ImageView chatExpression,
      GridView chatGridView, TextView chatSendmsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatContextListview = chatContextListview;
    this.chatEdittext = chatEdittext;
    this.chatExpression = chatExpression;
    this.chatGridView = chatGridView;
    this.chatSendmsg = chatSendmsg;
  }

  /**
   * How the model is stored is left to the layout's concrete binding.
   */
  public abstract void setVm(@Nullable ChatViewModel vm);

  @Nullable
  public ChatViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the result is a detached view.
    return ViewDataBinding.<ChatFragmentBinding>inflateInternal(inflater, R.layout.chat_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatFragmentBinding>inflateInternal(inflater, R.layout.chat_fragment, root, attachToRoot, component);
  }

  public static ChatFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from chat_fragment, because the binding class is
    // chosen by that layout id.
    return (ChatFragmentBinding)bind(component, view, R.layout.chat_fragment);
  }
}
