/*
 * Holds final references to the seven views of the activity_pay_teaching_kit_successfully layout
 * and provides static inflate and bind factories for that layout. The overloads without a
 * component argument fetch DataBindingUtil's default component and defer to their deprecated
 * partners. Those partners call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's id. The constructor stores the views it is given, so each field points at one view for
 * the binding's lifetime.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;

/**
 * Abstract; ActivityPayTeachingKitSuccessfullyBindingImpl finds the views and calls the protected
 * constructor.
 */
public abstract class ActivityPayTeachingKitSuccessfullyBinding extends ViewDataBinding {
  @NonNull
  public final FoxImageButton ivBtnBack;

  @NonNull
  public final FoxTextButton ivBtnCopy;

  @NonNull
  public final ImageView ivOrCode;

  @NonNull
  public final TextView tvDesPaySuccessfully;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitlePaySuccessfully;

  @NonNull
  public final TextView tvTitleServicePlatform;

  /**
   * Views arrive already cast. _localFieldCount is forwarded so the superclass can size its
   * tracking of observable fields.
   */
  protected ActivityPayTeachingKitSuccessfullyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FoxImageButton ivBtnBack, FoxTextButton ivBtnCopy, ImageView ivOrCode,
      TextView tvDesPaySuccessfully, TextView tvTitle, TextView tvTitlePaySuccessfully,
      TextView tvTitleServicePlatform) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtnBack = ivBtnBack;
    this.ivBtnCopy = ivBtnCopy;
    this.ivOrCode = ivOrCode;
    this.tvDesPaySuccessfully = tvDesPaySuccessfully;
    this.tvTitle = tvTitle;
    this.tvTitlePaySuccessfully = tvTitlePaySuccessfully;
    this.tvTitleServicePlatform = tvTitleServicePlatform;
  }

  /**
   * Inflation with a caller-chosen parent, using the default component.
   */
  @NonNull
  public static ActivityPayTeachingKitSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayTeachingKitSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id means the tree and the binding type always correspond.
    return ViewDataBinding.<ActivityPayTeachingKitSuccessfullyBinding>inflateInternal(inflater, R.layout.activity_pay_teaching_kit_successfully, root, attachToRoot, component);
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityPayTeachingKitSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayTeachingKitSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the caller places the returned root view itself.
    return ViewDataBinding.<ActivityPayTeachingKitSuccessfullyBinding>inflateInternal(inflater, R.layout.activity_pay_teaching_kit_successfully, null, false, component);
  }

  /**
   * Attaches to a view already built from this layout, with the default component.
   */
  public static ActivityPayTeachingKitSuccessfullyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayTeachingKitSuccessfullyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for the view from the layout id, and the result is
    // cast to this type.
    return (ActivityPayTeachingKitSuccessfullyBinding)bind(component, view, R.layout.activity_pay_teaching_kit_successfully);
  }
}
