/*
 * Holds the five typed views of the pay-course order screen and the static ways to obtain them.
 * The views are a pay button, a back button, and the description, price and time texts. Each
 * inflate overload ends in ViewDataBinding.inflateInternal on R.layout.activity_pay_course_order,
 * and each bind overload casts the result of binding an existing view of that layout. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;

public abstract class ActivityPayCourseOrderBinding extends ViewDataBinding {
  @NonNull
  public final FoxTextButton btnPayNow;

  @NonNull
  public final FoxImageButton ivBtnBack;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  /**
   * The fields are final and set only here; the subclass passes the views in this parameter order.
   */
  protected ActivityPayCourseOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, FoxTextButton btnPayNow, FoxImageButton ivBtnBack, TextView tvDes, TextView tvPrice, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayNow = btnPayNow;
    this.ivBtnBack = ivBtnBack;
    this.tvDes = tvDes;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityPayCourseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwarding with the default component makes the three-argument form behave like the
    // deprecated four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayCourseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayCourseOrderBinding>inflateInternal(inflater, R.layout.activity_pay_course_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayCourseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayCourseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false leaves the returned root unattached.
    return ViewDataBinding.<ActivityPayCourseOrderBinding>inflateInternal(inflater, R.layout.activity_pay_course_order, null, false, component);
  }

  public static ActivityPayCourseOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayCourseOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding for view belongs to this layout.
    return (ActivityPayCourseOrderBinding)bind(component, view, R.layout.activity_pay_course_order);
  }
}
