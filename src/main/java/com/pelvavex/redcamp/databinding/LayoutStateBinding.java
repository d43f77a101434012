/*
 * Gives a typed handle on the shared state layout, exposing the empty text, the failed text and
 * the progress bar, and holding the three bindable variables that drive them. The setters are
 * abstract so the concrete binding can set the matching dirty bit and schedule a rebind. The
 * getters just read the m-prefixed fields, so assigning those fields directly skips both steps and
 * leaves the views stale. Instances come from the static inflate and bind overloads, which resolve
 * R.layout.layout_state with the default component when none is given.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.network.LoadingInterface;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

/**
 * Holds the views of R.layout.layout_state, the page state that list and web layouts include over
 * their content: loading, load failed (tap to retry) or no data, after vm.loading.
 */
public abstract class LayoutStateBinding extends ViewDataBinding {
  /**
   * Shown only when the loading code is -2; its visibility is rewritten on every pass that
   * recomputes state.
   */
  @NonNull
  public final TextView stateEmptyTv;

  /**
   * Shown for code -1; the concrete binding gives it the click listener that calls refresh.
   */
  @NonNull
  public final TextView stateErrorTv;

  /**
   * Visible for code 0, and also when vm or its loading value is null, since null unboxes to 0.
   */
  @NonNull
  public final ProgressBar stateLoadingPb;

  /**
   * Background colour resource of the state layout; 0 (never set by the including layouts) is white.
   */
  @Bindable
  public int mLoadingColor;

  /**
   * Called when the failed state is tapped; while null, the tap does nothing.
   */
  @Bindable
  public LoadingInterface mRefresh;

  /**
   * Supplies the loading LiveData. Replacing it through setVm makes the binding stop watching the
   * old model's value and watch the new one.
   */
  @Bindable
  public BaseViewModel mVm;

  /**
   * The views arrive already cast from mapped slots; the concrete constructor passes slot 3 as
   * empty, slot 2 as error and slot 1 as progress, so this argument order must stay in step.
   */
  public LayoutStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView stateEmptyTv, TextView stateErrorTv, ProgressBar stateLoadingPb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateEmptyTv = stateEmptyTv;
    this.stateErrorTv = stateErrorTv;
    this.stateLoadingPb = stateLoadingPb;
  }

  public abstract void setLoadingColor(int loadingColor);

  public int getLoadingColor() {
    return mLoadingColor;
  }

  /**
   * Changing refresh needs no view update, because the tap reads the current value.
   */
  public abstract void setRefresh(@Nullable LoadingInterface refresh);

  @Nullable
  public LoadingInterface getRefresh() {
    return mRefresh;
  }

  public abstract void setVm(@Nullable BaseViewModel vm);

  @Nullable
  public BaseViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutStateBinding>inflateInternal(inflater, R.layout.layout_state, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStateBinding>inflateInternal(inflater, R.layout.layout_state, root, attachToRoot, component);
  }

  public static LayoutStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStateBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutStateBinding)bind(component, view, R.layout.layout_state);
  }
}
