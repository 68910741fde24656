/*
 * Declares typed handles for the views of activity_study_report and the static ways to obtain
 * them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_study_report. Both bind overloads reach ViewDataBinding.bind with that same
 * layout id. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(). The three view fields are final and set once, by a
 * subclass constructor that has already located the views.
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
import com.youdao.youdaomath.view.constructor.StudyReportWebView;

public abstract class ActivityStudyReportBinding extends ViewDataBinding {
  @NonNull
  public final FoxImageButton btnBack;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final StudyReportWebView wvStudyReport;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its observed-field tracking from
   * it.
   */
  protected ActivityStudyReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FoxImageButton btnBack, RelativeLayout rlRoot, StudyReportWebView wvStudyReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.rlRoot = rlRoot;
    this.wvStudyReport = wvStudyReport;
  }

  @NonNull
  public static ActivityStudyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component for callers that have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStudyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false still lets the inflater build layout params for the
    // root view without adding it.
    return ViewDataBinding.<ActivityStudyReportBinding>inflateInternal(inflater, R.layout.activity_study_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStudyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and has
    // no parent-derived layout params.
    return ViewDataBinding.<ActivityStudyReportBinding>inflateInternal(inflater, R.layout.activity_study_report, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static ActivityStudyReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudyReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type.
    return (ActivityStudyReportBinding)bind(component, view, R.layout.activity_study_report);
  }
}
