/*
 * Declares the typed views of the ring match result layout as an abstract data-binding class. The
 * layout has a success panel and a fail panel, each with a fox animation, a spacer and a
 * placeholder view, plus a light, a star, a coin text, a retry container and a back button. The
 * constructor only stores views a concrete subclass has already mapped. The static inflate and
 * bind methods delegate to ViewDataBinding for activity_ring_match_result, using DataBindingUtil's
 * default component unless a deprecated overload is given one.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.ui.view.ShadowLayout2;

public abstract class ActivityRingMatchResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRingMatchFail;

  @NonNull
  public final ConstraintLayout clRingMatchSuccess;

  @NonNull
  public final FoxImageButton ivBtnBack;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivRingMatchSuccess;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LottieAnimationView lvFoxFail;

  @NonNull
  public final LottieAnimationView lvFoxSuccess;

  @NonNull
  public final ShadowLayout2 slRetry;

  @NonNull
  public final Space spaceFoxFail;

  @NonNull
  public final Space spaceFoxSuccess;

  @NonNull
  public final TextView tvAcquireCoin;

  @NonNull
  public final View vFoxFailPlaceholder;

  @NonNull
  public final View vFoxSuccessPlaceholder;

  /**
   * Fourteen views are passed in the order the fields are declared, which is not the order they
   * appear in the layout. The subclass must keep the two orders straight. They are stored as
   * given, with no null checks.
   */
  protected ActivityRingMatchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRingMatchFail, ConstraintLayout clRingMatchSuccess,
      FoxImageButton ivBtnBack, ImageView ivLight, ImageView ivRingMatchSuccess, ImageView ivStar,
      LottieAnimationView lvFoxFail, LottieAnimationView lvFoxSuccess, ShadowLayout2 slRetry,
      Space spaceFoxFail, Space spaceFoxSuccess, TextView tvAcquireCoin, View vFoxFailPlaceholder,
      View vFoxSuccessPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRingMatchFail = clRingMatchFail;
    this.clRingMatchSuccess = clRingMatchSuccess;
    this.ivBtnBack = ivBtnBack;
    this.ivLight = ivLight;
    this.ivRingMatchSuccess = ivRingMatchSuccess;
    this.ivStar = ivStar;
    this.lvFoxFail = lvFoxFail;
    this.lvFoxSuccess = lvFoxSuccess;
    this.slRetry = slRetry;
    this.spaceFoxFail = spaceFoxFail;
    this.spaceFoxSuccess = spaceFoxSuccess;
    this.tvAcquireCoin = tvAcquireCoin;
    this.vFoxFailPlaceholder = vFoxFailPlaceholder;
    this.vFoxSuccessPlaceholder = vFoxSuccessPlaceholder;
  }

  @NonNull
  public static ActivityRingMatchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true the view is added to root, so
    // root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRingMatchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRingMatchResultBinding>inflateInternal(inflater, R.layout.activity_ring_match_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRingMatchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRingMatchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRingMatchResultBinding>inflateInternal(inflater, R.layout.activity_ring_match_result, null, false, component);
  }

  public static ActivityRingMatchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRingMatchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast relies on the layout id resolving to
    // a subclass of this class.
    return (ActivityRingMatchResultBinding)bind(component, view, R.layout.activity_ring_match_result);
  }
}
