/*
 * Binds one course-list item layout to a typed object that exposes its card container, image
 * header, VIP icon, title and pass text. It also holds five bindable variables: the Lesson being
 * shown, a BaseViewModel, the CourseListActivity, and the lesson's Course and Chapter. Callers
 * inflate the item with the static methods or wrap an existing view with bind, then set the
 * variables through the abstract setters, whose implementation decides how each change updates the
 * views. The overloads without a component argument pass DataBindingUtil's default component to
 * the deprecated ones.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.activity.CourseListActivity;
import com.youdao.youdaomath.bean.Chapter;
import com.youdao.youdaomath.bean.Course;
import com.youdao.youdaomath.bean.Lesson;
import com.youdao.youdaomath.common.base.BaseViewModel;
import com.youdao.youdaomath.view.CourseListItemCard;
import com.youdao.youdaomath.view.CourseListItemImageCard;

public abstract class CourseListItemBinding extends ViewDataBinding {
  @NonNull
  public final CourseListItemCard container;

  @NonNull
  public final CourseListItemImageCard header;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPass;

  /**
   * Each getter returns whatever the matching setter last stored, which may be null; the setters
   * are abstract, so the subclass controls when a change triggers a rebind.
   */
  @Bindable
  protected Lesson mModel;

  @Bindable
  protected BaseViewModel mVm;

  @Bindable
  protected CourseListActivity mActivity;

  /**
   * The course and the chapter are separate variables next to the lesson, so each can be set apart
   * from mModel.
   */
  @Bindable
  protected Course mCourse;

  @Bindable
  protected Chapter mChapter;

  /**
   * The views arrive already cast from the subclass's bindings array and are kept in final fields
   * for the binding's lifetime.
   */
  protected CourseListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CourseListItemCard container, CourseListItemImageCard header, ImageView ivVip, TextView title,
      TextView tvPass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.header = header;
    this.ivVip = ivVip;
    this.title = title;
    this.tvPass = tvPass;
  }

  public abstract void setModel(@Nullable Lesson model);

  @Nullable
  public Lesson getModel() {
    return mModel;
  }

  public abstract void setVm(@Nullable BaseViewModel vm);

  @Nullable
  public BaseViewModel getVm() {
    return mVm;
  }

  public abstract void setActivity(@Nullable CourseListActivity activity);

  @Nullable
  public CourseListActivity getActivity() {
    return mActivity;
  }

  public abstract void setCourse(@Nullable Course course);

  @Nullable
  public Course getCourse() {
    return mCourse;
  }

  public abstract void setChapter(@Nullable Chapter chapter);

  @Nullable
  public Chapter getChapter() {
    return mChapter;
  }

  @NonNull
  public static CourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_course_list_item under the optional parent; when attachToRoot
    // is false the parent only supplies layout parameters and the caller attaches the view.
    return ViewDataBinding.<CourseListItemBinding>inflateInternal(inflater, R.layout.item_course_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CourseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the item is inflated detached, so no layout parameters come from a parent.
    return ViewDataBinding.<CourseListItemBinding>inflateInternal(inflater, R.layout.item_course_list_item, null, false, component);
  }

  public static CourseListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CourseListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_course_list_item; the cast assumes that the binding
    // returned belongs to this layout.
    return (CourseListItemBinding)bind(component, view, R.layout.item_course_list_item);
  }
}
