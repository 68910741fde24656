/*
 * Abstract binding for the item_filter_course_name layout. It holds a Course and a
 * CourseListViewModel as bindable fields and leaves their setters to a subclass. The inflate and
 * bind overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which do the actual inflating or binding and cast the result.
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
import com.youdao.youdaomath.viewmodel.CourseListViewModel;

public abstract class CourseNameFilterBinding extends ViewDataBinding {
  @Bindable
  protected Course mModel;

  @Bindable
  protected CourseListViewModel mVm;

  protected CourseNameFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; null is accepted.
   */
  public abstract void setModel(@Nullable Course model);

  public Course getModel() {
    return mModel;
  }

  /**
   * Same contract as setModel, for the view model.
   */
  public abstract void setVm(@Nullable CourseListViewModel vm);

  public CourseListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CourseNameFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is attached to root only when attachToRoot is true; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseNameFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseNameFilterBinding>inflateInternal(inflater, R.layout.item_filter_course_name, root, attachToRoot, component);
  }

  @NonNull
  public static CourseNameFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseNameFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root element's layout params from a parent
    // are not applied.
    return ViewDataBinding.<CourseNameFilterBinding>inflateInternal(inflater, R.layout.item_filter_course_name, null, false, component);
  }

  public static CourseNameFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseNameFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_filter_course_name.
    return (CourseNameFilterBinding)bind(component, view, R.layout.item_filter_course_name);
  }
}
