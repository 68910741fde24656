/*
 * Exposes the close and confirm buttons of the fragment_study_report_moved layout as fields and
 * offers static inflate and bind factories for it. Every factory reaches
 * ViewDataBinding.inflateInternal or bind with that layout id, using either an explicit component
 * or DataBindingUtil's default one, and casts the result to this type. The constructor only stores
 * the two views, in the order its subclass hands them.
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

public abstract class FragmentStudyReportMovedBinding extends ViewDataBinding {
  @NonNull
  public final FoxImageButton ivBtnClose;

  @NonNull
  public final FoxTextButton tvBtnConfirm;

  /**
   * _localFieldCount sizes the base's table of observed fields;
   * FragmentStudyReportMovedBindingImpl passes 0.
   */
  protected FragmentStudyReportMovedBinding(Object _bindingComponent, View _root, int _localFieldCount, FoxImageButton ivBtnClose, FoxTextButton tvBtnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtnClose = ivBtnClose;
    this.tvBtnConfirm = tvBtnConfirm;
  }

  @NonNull
  public static FragmentStudyReportMovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyReportMovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStudyReportMovedBinding>inflateInternal(inflater, R.layout.fragment_study_report_moved, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStudyReportMovedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyReportMovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStudyReportMovedBinding>inflateInternal(inflater, R.layout.fragment_study_report_moved, null, false, component);
  }

  /**
   * The cast assumes view is the root of a fragment_study_report_moved layout.
   */
  public static FragmentStudyReportMovedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudyReportMovedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStudyReportMovedBinding)bind(component, view, R.layout.fragment_study_report_moved);
  }
}
