/*
 * Binds the activity_pay_course_to_be_continued layout, whose only exposed view is the back button
 * tvBtnBack. The static inflate and bind overloads without a component fetch DataBindingUtil's
 * default component and forward it to their twins. Those twins resolve the layout id through
 * inflateInternal or the base bind. A subclass constructs the instance and passes the button in.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxImageButton;

public abstract class ActivityPayCourseToBeContinuedBinding extends ViewDataBinding {
  @NonNull
  public final FoxImageButton tvBtnBack;

  /**
   * Stores the single button the subclass found; _localFieldCount is forwarded to the base class.
   */
  protected ActivityPayCourseToBeContinuedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FoxImageButton tvBtnBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBtnBack = tvBtnBack;
  }

  @NonNull
  public static ActivityPayCourseToBeContinuedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot as given, together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayCourseToBeContinuedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayCourseToBeContinuedBinding>inflateInternal(inflater, R.layout.activity_pay_course_to_be_continued, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayCourseToBeContinuedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayCourseToBeContinuedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached until the caller
    // adds it.
    return ViewDataBinding.<ActivityPayCourseToBeContinuedBinding>inflateInternal(inflater, R.layout.activity_pay_course_to_be_continued, null, false, component);
  }

  public static ActivityPayCourseToBeContinuedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayCourseToBeContinuedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Assumes the view was inflated from activity_pay_course_to_be_continued, since the result is
    // cast to this type.
    return (ActivityPayCourseToBeContinuedBinding)bind(component, view, R.layout.activity_pay_course_to_be_continued);
  }
}
