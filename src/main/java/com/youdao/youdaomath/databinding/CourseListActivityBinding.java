/*
 * Binds the course-list screen layout to a typed object that exposes its back button, header ad
 * image, filter view, two RecyclerViews, about-us text and focus view. It also holds two bindable
 * variables: a CourseListViewModel and the CourseListActivity. Callers create it with the static
 * inflate methods or wrap an existing tree with bind, then set the variables, and the subclass
 * decides which variable changes cause a rebind. The methods without a component argument forward
 * to the deprecated ones with DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.activity.CourseListActivity;
import com.youdao.youdaomath.view.FilterView;
import com.youdao.youdaomath.viewmodel.CourseListViewModel;

public abstract class CourseListActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FilterView filter;

  @NonNull
  public final ImageView ivHeaderAd;

  @NonNull
  public final RecyclerView leftPanel;

  @NonNull
  public final RecyclerView rvCourseList;

  @NonNull
  public final View vFocus;

  /**
   * CourseListActivityBindingImpl only stores this value and does not schedule a rebind for it.
   */
  @Bindable
  protected CourseListViewModel mVm;

  /**
   * The activity that receives the back-button and header-ad clicks; until it is set, those clicks
   * do nothing.
   */
  @Bindable
  protected CourseListActivity mActivity;

  /**
   * Each view arrives already cast from the subclass's bindings array and is kept in a final
   * field, so these references stay the same for the binding's lifetime.
   */
  protected CourseListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutUs, ImageView btnBack, FilterView filter, ImageView ivHeaderAd,
      RecyclerView leftPanel, RecyclerView rvCourseList, View vFocus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUs = aboutUs;
    this.btnBack = btnBack;
    this.filter = filter;
    this.ivHeaderAd = ivHeaderAd;
    this.leftPanel = leftPanel;
    this.rvCourseList = rvCourseList;
    this.vFocus = vFocus;
  }

  public abstract void setVm(@Nullable CourseListViewModel vm);

  @Nullable
  public CourseListViewModel getVm() {
    return mVm;
  }

  public abstract void setActivity(@Nullable CourseListActivity activity);

  @Nullable
  public CourseListActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static CourseListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CourseListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_course_list; when attachToRoot is false the parent only
    // supplies layout parameters.
    return ViewDataBinding.<CourseListActivityBinding>inflateInternal(inflater, R.layout.activity_course_list, root, attachToRoot, component);
  }

  @NonNull
  public static CourseListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CourseListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<CourseListActivityBinding>inflateInternal(inflater, R.layout.activity_course_list, null, false, component);
  }

  public static CourseListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CourseListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CourseListActivityBinding)bind(component, view, R.layout.activity_course_list);
  }
}
