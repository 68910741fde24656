/*
 * Declares the binding for the item_course_list_left_panel layout. It exposes the
 * ShadowActionButton and holds a Chapter and a CourseListViewModel, and it leaves their setters to
 * the concrete subclass, which marks them dirty and rebinds. Every inflate and bind helper ends in
 * ViewDataBinding's inflateInternal or bind with that layout id, using DataBindingUtil's default
 * component when none is given.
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
import com.youdao.youdaomath.bean.Chapter;
import com.youdao.youdaomath.ui.view.ShadowActionButton;
import com.youdao.youdaomath.viewmodel.CourseListViewModel;

public abstract class CourseListItemLeftPanelItem extends ViewDataBinding {
  @NonNull
  public final ShadowActionButton button;

  /**
   * The chapter this row stands for. The subclass reads it both while binding and when the button
   * is tapped.
   */
  @Bindable
  protected Chapter mModel;

  /**
   * Supplies the selection flow and receives the click.
   */
  @Bindable
  protected CourseListViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass watches.
   */
  protected CourseListItemLeftPanelItem(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowActionButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setModel(@Nullable Chapter model);

  @Nullable
  public Chapter getModel() {
    return mModel;
  }

  public abstract void setVm(@Nullable CourseListViewModel vm);

  @Nullable
  public CourseListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CourseListItemLeftPanelItem inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseListItemLeftPanelItem inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseListItemLeftPanelItem>inflateInternal(inflater, R.layout.item_course_list_left_panel, root, attachToRoot, component);
  }

  @NonNull
  public static CourseListItemLeftPanelItem inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseListItemLeftPanelItem inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new view is not attached anywhere.
    return ViewDataBinding.<CourseListItemLeftPanelItem>inflateInternal(inflater, R.layout.item_course_list_left_panel, null, false, component);
  }

  public static CourseListItemLeftPanelItem bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseListItemLeftPanelItem bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_course_list_left_panel for the cast to hold.
    return (CourseListItemLeftPanelItem)bind(component, view, R.layout.item_course_list_left_panel);
  }
}
