/*
 * Binds the activity_challenge_monster_success layout. It holds a Lottie view, a back button and
 * two text views. Unlike the other three activity bindings, it carries one layout variable: a
 * click listener marked @Bindable. The static factories inflate or bind through ViewDataBinding
 * with this layout's resource id. Concrete subclasses supply the views and implement the listener
 * setter that stores the variable.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.listener.ChallengeMonsterSuccessActivityOnClickListener;
import com.youdao.youdaomath.view.common.FoxImageButton;

public abstract class ActivityChallengeMonsterSuccessBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView ivLottie;

  @NonNull
  public final TextView jigsawCount;

  @NonNull
  public final FoxImageButton tvBtnBack;

  @NonNull
  public final TextView tvCoin;

  @Bindable
  protected ChallengeMonsterSuccessActivityOnClickListener mOnClickListener;

  protected ActivityChallengeMonsterSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView ivLottie, TextView jigsawCount,
      FoxImageButton tvBtnBack, TextView tvCoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLottie = ivLottie;
    this.jigsawCount = jigsawCount;
    this.tvBtnBack = tvBtnBack;
    this.tvCoin = tvCoin;
  }

  /**
   * Returns the current value of mOnClickListener, which is null if no listener has been set.
   */
  @Nullable
  public ChallengeMonsterSuccessActivityOnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Abstract, so each concrete binding decides how the listener is stored and applied to the
   * views.
   */
  public abstract void setOnClickListener(
      @Nullable ChallengeMonsterSuccessActivityOnClickListener onClickListener);

  @NonNull
  public static ActivityChallengeMonsterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChallengeMonsterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only shapes the layout parameters of the
    // inflated hierarchy.
    return ViewDataBinding.<ActivityChallengeMonsterSuccessBinding>inflateInternal(inflater, R.layout.activity_challenge_monster_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChallengeMonsterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChallengeMonsterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root has no parent until the caller adds it.
    return ViewDataBinding.<ActivityChallengeMonsterSuccessBinding>inflateInternal(inflater, R.layout.activity_challenge_monster_success, null, false, component);
  }

  public static ActivityChallengeMonsterSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChallengeMonsterSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding chosen by the success layout's id. The view should be that layout's
    // inflated root.
    return (ActivityChallengeMonsterSuccessBinding)bind(component, view, R.layout.activity_challenge_monster_success);
  }
}
