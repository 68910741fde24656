/*
 * Declares the typed view handle for the eye protection screen layout,
 * R.layout.activity_eye_protection. It holds eleven view references: six answer buttons, an
 * animation view, a blank view, the question box and two text views. It also has two bindable
 * slots, one for a view model and one for the activity. Callers get an instance from an inflate or
 * bind factory, and every factory ends in ViewDataBinding.inflateInternal or bind with that layout
 * id. EyeProtectionActivityBindingImpl supplies the setters and copies view model data into the
 * views.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.activity.EyeProtectionActivity;
import com.youdao.youdaomath.ui.view.ShadowActionButton;
import com.youdao.youdaomath.viewmodel.EyeProtectionViewModel;

public abstract class EyeProtectionActivityBinding extends ViewDataBinding {
  @NonNull
  public final ShadowActionButton answer1;

  @NonNull
  public final ShadowActionButton answer2;

  @NonNull
  public final ShadowActionButton answer3;

  @NonNull
  public final ShadowActionButton answer4;

  @NonNull
  public final ShadowActionButton answer5;

  @NonNull
  public final ShadowActionButton answer6;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final View questionBlank;

  @NonNull
  public final ConstraintLayout questionBox;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTip;

  /**
   * Written only by setVm in the subclass. executeBindings reads it to fill the answer buttons and
   * the question text, and clicks read it at tap time.
   */
  @Bindable
  protected EyeProtectionViewModel mVm;

  /**
   * Stored by setActivity, but no expression in EyeProtectionActivityBindingImpl reads it, so
   * changing it triggers no redraw.
   */
  @Bindable
  protected EyeProtectionActivity mActivity;

  /**
   * Receives views already located by the subclass's mapBindings call. _localFieldCount is the
   * number of observable fields the binding watches; the subclass passes 1.
   */
  protected EyeProtectionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowActionButton answer1, ShadowActionButton answer2, ShadowActionButton answer3,
      ShadowActionButton answer4, ShadowActionButton answer5, ShadowActionButton answer6,
      LottieAnimationView lottie, View questionBlank, ConstraintLayout questionBox,
      TextView tvQuestion, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer1 = answer1;
    this.answer2 = answer2;
    this.answer3 = answer3;
    this.answer4 = answer4;
    this.answer5 = answer5;
    this.answer6 = answer6;
    this.lottie = lottie;
    this.questionBlank = questionBlank;
    this.questionBox = questionBox;
    this.tvQuestion = tvQuestion;
    this.tvTip = tvTip;
  }

  public abstract void setVm(@Nullable EyeProtectionViewModel vm);

  @Nullable
  public EyeProtectionViewModel getVm() {
    return mVm;
  }

  public abstract void setActivity(@Nullable EyeProtectionActivity activity);

  @Nullable
  public EyeProtectionActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static EyeProtectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate variant ends here, so all of them produce a binding for the same layout. A null
   * root with attachToRoot false, as the two-argument form uses, leaves the inflated tree
   * unattached.
   */
  @NonNull
  @Deprecated
  public static EyeProtectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EyeProtectionActivityBinding>inflateInternal(inflater, R.layout.activity_eye_protection, root, attachToRoot, component);
  }

  @NonNull
  public static EyeProtectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EyeProtectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EyeProtectionActivityBinding>inflateInternal(inflater, R.layout.activity_eye_protection, null, false, component);
  }

  public static EyeProtectionActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind result is cast to this type, so the view should be the root of an
   * activity_eye_protection layout.
   */
  @Deprecated
  public static EyeProtectionActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (EyeProtectionActivityBinding)bind(component, view, R.layout.activity_eye_protection);
  }
}
