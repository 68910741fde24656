/*
 * Gives typed access to the four views with ids in the fragment_course_test layout: a course-id
 * input, a close button, a confirm button and a title. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this same layout resource, so the
 * object returned is the concrete subclass that fills these fields from the view tree. The fields
 * are set once in the constructor and never reassigned.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxEditTextView;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;

public abstract class FragmentCourseTestBinding extends ViewDataBinding {
  @NonNull
  public final FoxEditTextView etCourseId;

  @NonNull
  public final FoxImageButton ivBtnClose;

  @NonNull
  public final FoxTextButton tvBtnConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected because only the subclass has the views already located; _localFieldCount tells the
   * base class how many observable fields it should track.
   */
  protected FragmentCourseTestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FoxEditTextView etCourseId, FoxImageButton ivBtnClose,
      FoxTextButton tvBtnConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCourseId = etCourseId;
    this.ivBtnClose = ivBtnClose;
    this.tvBtnConfirm = tvBtnConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentCourseTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCourseTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is false, root only supplies layout parameters and the
    // new view stays detached.
    return ViewDataBinding.<FragmentCourseTestBinding>inflateInternal(inflater, R.layout.fragment_course_test, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCourseTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the inflated root gets no parent layout parameters until the caller
    // adds it somewhere.
    return ViewDataBinding.<FragmentCourseTestBinding>inflateInternal(inflater, R.layout.fragment_course_test, null, false, component);
  }

  public static FragmentCourseTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_course_test inflation.
    return (FragmentCourseTestBinding)bind(component, view, R.layout.fragment_course_test);
  }
}
