/*
 * Binds the questionnaire row layout to a QuestionItemWrapper and an ItemClickPresenter, keeping
 * only the CheckBox as a field. Callers inflate or bind, then set both variables through the
 * abstract setters. The field order here, presenter before item, has no effect on how they are
 * set.
 */
package com.pelvavex.redcamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.activities.viewmodel.QuestionItemWrapper;

/**
 * Holds the views of R.layout.item_select_question, one questionnaire with its check box; a tap
 * on the row goes to the item presenter.
 */
public abstract class ItemSelectQuestionBinding extends ViewDataBinding {
  /**
   * The one view kept; it is final and set once in the constructor, so code reading its checked
   * state always reaches the same CheckBox.
   */
  @NonNull
  public final CheckBox checkBox;

  /**
   * Set through setPresenter; assigning the field only changes what getPresenter returns.
   */
  @Bindable
  public ItemClickPresenter mPresenter;

  @Bindable
  public QuestionItemWrapper mItem;

  /**
   * Only the CheckBox is passed in and kept; any other views in the layout have no field here.
   */
  public ItemSelectQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  /**
   * Abstract and nullable, as is setItem; neither is called by this class.
   */
  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItem(@Nullable QuestionItemWrapper item);

  @Nullable
  public QuestionItemWrapper getItem() {
    return mItem;
  }

  /**
   * Default-component form; a parent root with attachToRoot false gives the row layout parameters
   * from that parent without attaching it.
   */
  @NonNull
  public static ItemSelectQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is passed, so the row's root view receives no layout parameters from one.
   */
  @NonNull
  public static ItemSelectQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectQuestionBinding>inflateInternal(inflater, R.layout.item_select_question, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemSelectQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectQuestionBinding>inflateInternal(inflater, R.layout.item_select_question, root, attachToRoot, component);
  }

  /**
   * Needs a view inflated from R.layout.item_select_question, since the layout ID determines the
   * binding class behind the cast.
   */
  public static ItemSelectQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectQuestionBinding)bind(component, view, R.layout.item_select_question);
  }
}
