/*
 * Wraps the activity_challenge_monster_failed layout. It keeps final references to two Lottie
 * animation views, a back button and two text views. The static factories inflate the layout or
 * bind an existing view through ViewDataBinding, always with this layout's resource id. The
 * library's concrete subclass then passes the located views to the protected constructor.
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

import com.airbnb.lottie.LottieAnimationView;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxImageButton;

public abstract class ActivityChallengeMonsterFailedBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView ivLottieFox;

  @NonNull
  public final LottieAnimationView ivLottieTryAgain;

  @NonNull
  public final TextView jigsawCount;

  @NonNull
  public final FoxImageButton tvBtnBack;

  @NonNull
  public final TextView tvCoin;

  /**
   * Stores the five views handed over by the subclass. _localFieldCount sizes the base class's
   * tracking of observable fields.
   */
  protected ActivityChallengeMonsterFailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView ivLottieFox, LottieAnimationView ivLottieTryAgain,
      TextView jigsawCount, FoxImageButton tvBtnBack, TextView tvCoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLottieFox = ivLottieFox;
    this.ivLottieTryAgain = ivLottieTryAgain;
    this.jigsawCount = jigsawCount;
    this.tvBtnBack = tvBtnBack;
    this.tvCoin = tvCoin;
  }

  /**
   * Uses DataBindingUtil's default component and forwards to the four-argument inflate.
   */
  @NonNull
  public static ActivityChallengeMonsterFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChallengeMonsterFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding's root is the inflated layout's root. If attachToRoot is true, it is also added
    // to root.
    return ViewDataBinding.<ActivityChallengeMonsterFailedBinding>inflateInternal(inflater, R.layout.activity_challenge_monster_failed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChallengeMonsterFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChallengeMonsterFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent and attachToRoot false. The caller attaches the root view
    // later.
    return ViewDataBinding.<ActivityChallengeMonsterFailedBinding>inflateInternal(inflater, R.layout.activity_challenge_monster_failed, null, false, component);
  }

  public static ActivityChallengeMonsterFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChallengeMonsterFailedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here determines which binding is built, so view must come from the
    // failed layout.
    return (ActivityChallengeMonsterFailedBinding)bind(component, view, R.layout.activity_challenge_monster_failed);
  }
}
