/*
 * Declares the binding API for the item_filter layout: a Course model and a FilterView, each held
 * in a @Bindable field that the concrete subclass writes through its setModel and setView
 * overrides. The static factories either inflate item_filter or attach to an already inflated
 * view. All of them end in ViewDataBinding helpers, using the default binding component unless one
 * is passed.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.bean.Course;
import com.youdao.youdaomath.view.FilterView;

public abstract class FilterItemBinding extends ViewDataBinding {
  @Bindable
  protected Course mModel;

  @Bindable
  protected FilterView mView;

  protected FilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the subclass can mark the model dirty and schedule a rebind as well as store it;
   * getModel only reads the field back.
   */
  public abstract void setModel(@Nullable Course model);

  @Nullable
  public Course getModel() {
    return mModel;
  }

  public abstract void setView(@Nullable FilterView view);

  @Nullable
  public FilterView getView() {
    return mView;
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component so callers need not supply one; the four-argument
    // overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterItemBinding>inflateInternal(inflater, R.layout.item_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterItemBinding>inflateInternal(inflater, R.layout.item_filter, null, false, component);
  }

  public static FilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // bind is given item_filter as the layout id so the lookup yields this binding type; the cast
    // assumes the view was inflated from that layout.
    return (FilterItemBinding)bind(component, view, R.layout.item_filter);
  }
}
