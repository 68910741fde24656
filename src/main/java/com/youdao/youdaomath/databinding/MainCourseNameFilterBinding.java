/*
 * Typed binding for the item_filter_main layout, used for one course-name filter entry. It holds a
 * Course as model and a MainViewModel as vm. Callers get an instance from the static inflate or
 * bind factories and then push data in through setModel and setVm. The concrete subclass
 * implements those setters to flag what changed and schedule a rebind, and the getters just return
 * the stored fields.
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
import com.youdao.youdaomath.viewmodel.MainViewModel;

public abstract class MainCourseNameFilterBinding extends ViewDataBinding {
  /**
   * Read by the subclass during binding; written only through setModel, so each write also flags a
   * rebind.
   */
  @Bindable
  protected Course mModel;

  @Bindable
  protected MainViewModel mVm;

  protected MainCourseNameFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the concrete binding decides which dirty bits a new model raises.
   */
  public abstract void setModel(@Nullable Course model);

  @Nullable
  public Course getModel() {
    return mModel;
  }

  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MainCourseNameFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so it behaves like the four-argument form given that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainCourseNameFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_filter_main under root and attaches it only when attachToRoot
    // is true.
    return ViewDataBinding.<MainCourseNameFilterBinding>inflateInternal(inflater, R.layout.item_filter_main, root, attachToRoot, component);
  }

  @NonNull
  public static MainCourseNameFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainCourseNameFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root view is detached and the
    // caller must add it to a container.
    return ViewDataBinding.<MainCourseNameFilterBinding>inflateInternal(inflater, R.layout.item_filter_main, null, false, component);
  }

  @NonNull
  public static MainCourseNameFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainCourseNameFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_filter_main.
    return (MainCourseNameFilterBinding)bind(component, view, R.layout.item_filter_main);
  }
}
