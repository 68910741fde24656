/*
 * Exposes the parent-test pay-course screen's root RelativeLayout and its back button as final
 * fields. It also provides static inflate and bind entry points for
 * R.layout.activity_pay_course_parent_test. Every path reaches ViewDataBinding.inflateInternal or
 * the base bind method, and the no-component overloads fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxImageButton;

public abstract class ActivityPayCourseParentTestBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final FoxImageButton tvBtnBack;

  /**
   * The root is exposed here as rlRoot, and the subclass passes it first, ahead of the back
   * button.
   */
  protected ActivityPayCourseParentTestBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlRoot, FoxImageButton tvBtnBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRoot = rlRoot;
    this.tvBtnBack = tvBtnBack;
  }

  @NonNull
  public static ActivityPayCourseParentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayCourseParentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go on to the inflater, so when attachToRoot is true the inflated view
    // is added to root.
    return ViewDataBinding.<ActivityPayCourseParentTestBinding>inflateInternal(inflater, R.layout.activity_pay_course_parent_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayCourseParentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayCourseParentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflater does not apply layout params from the layout's root element.
    return ViewDataBinding.<ActivityPayCourseParentTestBinding>inflateInternal(inflater, R.layout.activity_pay_course_parent_test, null, false, component);
  }

  public static ActivityPayCourseParentTestBinding bind(@NonNull View view) {
    // The single-argument bind uses the default component set on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayCourseParentTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding for view was made for this layout.
    return (ActivityPayCourseParentTestBinding)bind(component, view, R.layout.activity_pay_course_parent_test);
  }
}
