/*
 * Binds the activity_pay_exercise layout. It exposes thirteen views as final fields: coin
 * animation images, a Lottie coin view, title bar containers, back and help buttons, a coin
 * TextView and the exercise web view. It also has one bindable variable, mOnClickListener. The
 * static inflate and bind overloads without a component use DataBindingUtil's default component
 * and forward to twins that pass R.layout.activity_pay_exercise to inflateInternal or the base
 * bind. A subclass provides the views in constructor order and implements setOnClickListener, and
 * getOnClickListener reads the stored field back.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.listener.PayExerciseActivityOnClickListener;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.constructor.ExerciseWebView;

public abstract class ActivityPayExerciseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAnimCoin;

  @NonNull
  public final ImageView ivAnimCoinEnd;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LottieAnimationView lottieCoin;

  @NonNull
  public final RelativeLayout rlCoin;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final FoxImageButton tvBtnBack;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final FoxImageButton tvHelp;

  @NonNull
  public final RelativeLayout viewTitleBarCenter;

  @NonNull
  public final LinearLayout viewTitleBarLeft;

  @NonNull
  public final RelativeLayout viewTitleBarRight;

  @NonNull
  public final ExerciseWebView wvPayExercise;

  /**
   * Holds the listener the layout's expressions read. It is null until setOnClickListener stores
   * one, and it is protected so the implementing subclass can assign it.
   */
  @Bindable
  protected PayExerciseActivityOnClickListener mOnClickListener;

  /**
   * Takes all thirteen views positionally; several share a type, such as the RelativeLayouts
   * rlCoin, rlRoot, viewTitleBarCenter and viewTitleBarRight, so a swapped argument would still
   * compile but bind the wrong view.
   */
  protected ActivityPayExerciseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAnimCoin, ImageView ivAnimCoinEnd, LinearLayout llCount,
      LottieAnimationView lottieCoin, RelativeLayout rlCoin, RelativeLayout rlRoot,
      FoxImageButton tvBtnBack, TextView tvCoin, FoxImageButton tvHelp,
      RelativeLayout viewTitleBarCenter, LinearLayout viewTitleBarLeft,
      RelativeLayout viewTitleBarRight, ExerciseWebView wvPayExercise) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnimCoin = ivAnimCoin;
    this.ivAnimCoinEnd = ivAnimCoinEnd;
    this.llCount = llCount;
    this.lottieCoin = lottieCoin;
    this.rlCoin = rlCoin;
    this.rlRoot = rlRoot;
    this.tvBtnBack = tvBtnBack;
    this.tvCoin = tvCoin;
    this.tvHelp = tvHelp;
    this.viewTitleBarCenter = viewTitleBarCenter;
    this.viewTitleBarLeft = viewTitleBarLeft;
    this.viewTitleBarRight = viewTitleBarRight;
    this.wvPayExercise = wvPayExercise;
  }

  /**
   * Left abstract so the subclass can store the listener and schedule a rebind of the views that
   * use it; a null value is accepted.
   */
  public abstract void setOnClickListener(@Nullable PayExerciseActivityOnClickListener onClickListener);

  @Nullable
  public PayExerciseActivityOnClickListener getOnClickListener() {
    // Returns whatever was last stored, which may be null.
    return mOnClickListener;
  }

  @NonNull
  public static ActivityPayExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched here so that callers of this overload never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayExerciseBinding>inflateInternal(inflater, R.layout.activity_pay_exercise, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the click listener still has to be set after inflation.
    return ViewDataBinding.<ActivityPayExerciseBinding>inflateInternal(inflater, R.layout.activity_pay_exercise, null, false, component);
  }

  public static ActivityPayExerciseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayExerciseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the base bind returns a binding built for activity_pay_exercise.
    return (ActivityPayExerciseBinding)bind(component, view, R.layout.activity_pay_exercise);
  }
}
