/*
 * Holds typed references to the eye-shield screen's grid, Lottie animation view, and question and
 * answer texts, and builds itself from activity_eye_shield. Inflate overloads go through
 * inflateInternal, and bind wraps a view already inflated from that layout. Forms without a
 * component use DataBindingUtil's default.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivityEyeShieldBinding extends ViewDataBinding {
  @NonNull
  public final GridView gvVerify;

  @NonNull
  public final LottieAnimationView ivLottie;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  /**
   * The subclass passes views in slot order 1 to 4; the fields are final, so they are set only
   * here.
   */
  protected ActivityEyeShieldBinding(Object _bindingComponent, View _root, int _localFieldCount, GridView gvVerify, LottieAnimationView ivLottie, TextView tvAnswer, TextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvVerify = gvVerify;
    this.ivLottie = ivLottie;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
  }

  @NonNull
  public static ActivityEyeShieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEyeShieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the root view comes back
    // unattached; with true, the root view is added to root.
    return ViewDataBinding.<ActivityEyeShieldBinding>inflateInternal(inflater, R.layout.activity_eye_shield, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEyeShieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEyeShieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent at all, so the caller must add the returned root view.
    return ViewDataBinding.<ActivityEyeShieldBinding>inflateInternal(inflater, R.layout.activity_eye_shield, null, false, component);
  }

  public static ActivityEyeShieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEyeShieldBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view before the cast.
    return (ActivityEyeShieldBinding)bind(component, view, R.layout.activity_eye_shield);
  }
}
