/*
 * Declares the binding for the item_course_list_title layout, whose only variable is a String
 * text. The concrete subclass implements setText so it can mark the change and rebind. Every
 * inflate and bind helper ends in ViewDataBinding's inflateInternal or bind with that layout id,
 * falling back to DataBindingUtil's default component when none is passed.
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

public abstract class CourseListTitleBinding extends ViewDataBinding {
  /**
   * The title text, which the subclass copies onto the root TextView.
   */
  @Bindable
  protected String mText;

  protected CourseListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value and request a rebind. The getter below only returns the stored
   * field.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static CourseListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseListTitleBinding>inflateInternal(inflater, R.layout.item_course_list_title, root, attachToRoot, component);
  }

  @NonNull
  public static CourseListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new view is not attached anywhere.
    return ViewDataBinding.<CourseListTitleBinding>inflateInternal(inflater, R.layout.item_course_list_title, null, false, component);
  }

  public static CourseListTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseListTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_course_list_title for the cast to hold.
    return (CourseListTitleBinding)bind(component, view, R.layout.item_course_list_title);
  }
}
