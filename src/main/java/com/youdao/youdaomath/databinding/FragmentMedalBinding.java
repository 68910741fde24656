/*
 * Exposes the views of the medal layout, R.layout.fragment_medal, as public final fields: the
 * close and camera buttons, the medal and star images, a Lottie star animation, the progress bar
 * and a description text. The static inflate and bind methods build a binding for this layout.
 * Overloads without a component use DataBindingUtil's default component and pass it on to the
 * deprecated forms. The object returned is created by the data binding library for this layout,
 * and the protected constructor sets each field once.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.BezierHorizontalProgressBar;
import com.youdao.youdaomath.view.common.FoxImageButton;

public abstract class FragmentMedalBinding extends ViewDataBinding {
  @NonNull
  public final FoxImageButton ivBtnClose;

  @NonNull
  public final FoxImageButton ivCamera;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivMedalLayer;

  /**
   * Progress is drawn by the custom BezierHorizontalProgressBar, not by a standard ProgressBar.
   */
  @NonNull
  public final BezierHorizontalProgressBar ivProgress;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LottieAnimationView lottieStar;

  @NonNull
  public final RelativeLayout rlDialog;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextView tvDes;

  /**
   * Field order follows the parameter list, which a subclass must keep when passing its resolved
   * views.
   */
  protected FragmentMedalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FoxImageButton ivBtnClose, FoxImageButton ivCamera, ImageView ivMedal, ImageView ivMedalLayer,
      BezierHorizontalProgressBar ivProgress, ImageView ivStar, LottieAnimationView lottieStar,
      RelativeLayout rlDialog, RelativeLayout rlProgress, TextView tvDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtnClose = ivBtnClose;
    this.ivCamera = ivCamera;
    this.ivMedal = ivMedal;
    this.ivMedalLayer = ivMedalLayer;
    this.ivProgress = ivProgress;
    this.ivStar = ivStar;
    this.lottieStar = lottieStar;
    this.rlDialog = rlDialog;
    this.rlProgress = rlProgress;
    this.tvDes = tvDes;
  }

  @NonNull
  public static FragmentMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot controls whether the inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads reach inflateInternal with fragment_medal, either here or in the
    // no-parent form below.
    return ViewDataBinding.<FragmentMedalBinding>inflateInternal(inflater, R.layout.fragment_medal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated tree stays detached.
    return ViewDataBinding.<FragmentMedalBinding>inflateInternal(inflater, R.layout.fragment_medal, null, false, component);
  }

  public static FragmentMedalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMedalBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from fragment_medal, since the result is cast to this type.
    return (FragmentMedalBinding)bind(component, view, R.layout.fragment_medal);
  }
}
