/*
 * Exposes the views of the activity_pay_course_study_report layout as typed final fields, with
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * The overloads without a component pass DataBindingUtil's default component to their
 * component-taking twins. Those twins hand the layout id to inflateInternal or to the base bind
 * method. Building an instance with the four views is left to a subclass, which must supply them
 * in the constructor's order.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.constructor.PayCourseStudyReportWebView;

public abstract class ActivityPayCourseStudyReportBinding extends ViewDataBinding {
  @NonNull
  public final FoxImageButton ivBtnBack;

  @NonNull
  public final PayCourseStudyReportWebView myStudyReport;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvTitle;

  /**
   * Keeps the four views found in the inflated tree for the binding's lifetime; _localFieldCount
   * goes to the base class unchanged.
   */
  protected ActivityPayCourseStudyReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FoxImageButton ivBtnBack, PayCourseStudyReportWebView myStudyReport,
      RelativeLayout rlRoot, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtnBack = ivBtnBack;
    this.myStudyReport = myStudyReport;
    this.rlRoot = rlRoot;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPayCourseStudyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed on as given, so the caller decides whether the new tree
    // joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayCourseStudyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayCourseStudyReportBinding>inflateInternal(inflater, R.layout.activity_pay_course_study_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayCourseStudyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayCourseStudyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add getRoot() to a
    // view tree itself.
    return ViewDataBinding.<ActivityPayCourseStudyReportBinding>inflateInternal(inflater, R.layout.activity_pay_course_study_report, null, false, component);
  }

  public static ActivityPayCourseStudyReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayCourseStudyReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning a binding made for this same layout id.
    return (ActivityPayCourseStudyReportBinding)bind(component, view, R.layout.activity_pay_course_study_report);
  }
}
