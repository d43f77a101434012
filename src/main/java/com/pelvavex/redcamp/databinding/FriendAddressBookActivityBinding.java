/*
 * Exposes the address-book screen's views, including the included state layout as its own
 * LayoutStateBinding, and three bindable variables: vm, presenter and refresh. The static inflate
 * and bind overloads fill in DataBindingUtil's default component when none is given, and all of
 * them resolve R.layout.friend_address_book_activity. The concrete subclass implements the setters
 * and pushes values into the views and into the included binding.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.view.base.Presenter;
import com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendAddressBookViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.friend_address_book_activity, the address book: the new-friends row
 * (to the presenter, with the point the screen hangs its badge on) over the contact list; the list
 * follows vm.refreshState and the included state layout vm.loading.
 */
public abstract class FriendAddressBookActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout friendAddressAddPeopleCl;

  /**
   * No binding in this layout touches this view; its state is left to whoever holds the binding.
   */
  @NonNull
  public final View friendAddressAddPeoplePoint;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A binding of its own, created for layout_state; the subclass passes vm and refresh down to it.
   */
  @NonNull
  public final LayoutStateBinding stateLayout;

  @Bindable
  public FriendAddressBookViewModel mVm;

  @Bindable
  public Presenter mPresenter;

  /**
   * Not used by this layout's own views; the subclass only hands it to stateLayout.
   */
  @Bindable
  public LoadingInterface mRefresh;

  public FriendAddressBookActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout friendAddressAddPeopleCl,
      View friendAddressAddPeoplePoint, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, LayoutStateBinding stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendAddressAddPeopleCl = friendAddressAddPeopleCl;
    this.friendAddressAddPeoplePoint = friendAddressAddPeoplePoint;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    // Links the included binding to this one, so a rebind the included binding requests is routed
    // through this binding.
    setContainedBinding(this.stateLayout);
  }

  public abstract void setVm(@Nullable FriendAddressBookViewModel vm);

  @Nullable
  public FriendAddressBookViewModel getVm() {
    return mVm;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  @NonNull
  public static FriendAddressBookActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FriendAddressBookActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FriendAddressBookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The one-argument form never attaches: root is null and attachToRoot is false, so the caller
    // adds the view to a parent itself.
    return ViewDataBinding.<FriendAddressBookActivityBinding>inflateInternal(inflater, R.layout.friend_address_book_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FriendAddressBookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FriendAddressBookActivityBinding>inflateInternal(inflater, R.layout.friend_address_book_activity, root, attachToRoot, component);
  }

  public static FriendAddressBookActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FriendAddressBookActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolved by the layout id, so the view must come from friend_address_book_activity for this
    // cast to hold.
    return (FriendAddressBookActivityBinding)bind(component, view, R.layout.friend_address_book_activity);
  }
}
