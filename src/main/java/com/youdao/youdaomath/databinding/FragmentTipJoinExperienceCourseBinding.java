/*
 * Gives typed access to the close and confirm buttons of the fragment_tip_join_experience_course
 * layout and static ways to obtain a binding for it. Inflating goes through
 * ViewDataBinding.inflateInternal with this layout's id, and binding an existing view goes through
 * ViewDataBinding.bind. Both cast the result to this type, and overloads without a component fill
 * in DataBindingUtil's default. Field values come only from the constructor, which the subclass
 * calls with the views it found.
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
import com.youdao.youdaomath.view.common.FoxTextButton;

public abstract class FragmentTipJoinExperienceCourseBinding extends ViewDataBinding {
  @NonNull
  public final FoxImageButton ivBtnClose;

  @NonNull
  public final FoxTextButton tvBtnConfirm;

  /**
   * _localFieldCount tells the base how many observable fields to track;
   * FragmentTipJoinExperienceCourseBindingImpl passes 0.
   */
  protected FragmentTipJoinExperienceCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, FoxImageButton ivBtnClose, FoxTextButton tvBtnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtnClose = ivBtnClose;
    this.tvBtnConfirm = tvBtnConfirm;
  }

  @NonNull
  public static FragmentTipJoinExperienceCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTipJoinExperienceCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTipJoinExperienceCourseBinding>inflateInternal(inflater, R.layout.fragment_tip_join_experience_course, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTipJoinExperienceCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTipJoinExperienceCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller decides where to add the root view.
    return ViewDataBinding.<FragmentTipJoinExperienceCourseBinding>inflateInternal(inflater, R.layout.fragment_tip_join_experience_course, null, false, component);
  }

  /**
   * The cast holds only if view is the root of fragment_tip_join_experience_course.
   */
  public static FragmentTipJoinExperienceCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTipJoinExperienceCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTipJoinExperienceCourseBinding)bind(component, view, R.layout.fragment_tip_join_experience_course);
  }
}
