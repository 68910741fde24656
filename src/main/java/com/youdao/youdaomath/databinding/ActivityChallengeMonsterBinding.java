/*
 * Abstract data-binding class for the challenge-monster screen. It holds the four Lottie animation
 * views, the two counter text views and the back button found in the activity_challenge_monster
 * layout. It declares no bound variables. The static inflate and bind overloads all go through
 * ViewDataBinding with this layout id, and the shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() as the component.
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

public abstract class ActivityChallengeMonsterBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView ivLottieFox;

  @NonNull
  public final LottieAnimationView ivLottieGo;

  @NonNull
  public final LottieAnimationView ivLottieMonster;

  @NonNull
  public final LottieAnimationView ivLottieSquirrel;

  @NonNull
  public final TextView jigsawCount;

  @NonNull
  public final FoxImageButton tvBtnBack;

  @NonNull
  public final TextView tvCoin;

  /**
   * Receives views that the subclass has already taken from the inflated tree, so every field is
   * set once here and never changes afterward.
   */
  protected ActivityChallengeMonsterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView ivLottieFox, LottieAnimationView ivLottieGo,
      LottieAnimationView ivLottieMonster, LottieAnimationView ivLottieSquirrel,
      TextView jigsawCount, FoxImageButton tvBtnBack, TextView tvCoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLottieFox = ivLottieFox;
    this.ivLottieGo = ivLottieGo;
    this.ivLottieMonster = ivLottieMonster;
    this.ivLottieSquirrel = ivLottieSquirrel;
    this.jigsawCount = jigsawCount;
    this.tvBtnBack = tvBtnBack;
    this.tvCoin = tvCoin;
  }

  @NonNull
  public static ActivityChallengeMonsterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChallengeMonsterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
    // hierarchy itself.
    return (ActivityChallengeMonsterBinding)ViewDataBinding.<ActivityChallengeMonsterBinding>inflateInternal(inflater, R.layout.activity_challenge_monster, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityChallengeMonsterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this overload when layout params should come from the parent, or when the view should be
    // attached to it at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChallengeMonsterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ActivityChallengeMonsterBinding)ViewDataBinding.<ActivityChallengeMonsterBinding>inflateInternal(inflater, R.layout.activity_challenge_monster, root, attachToRoot, _bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityChallengeMonsterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChallengeMonsterBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Passes the layout id so ViewDataBinding can check the view against this layout and return
    // the matching concrete binding.
    return (ActivityChallengeMonsterBinding)bind(_bindingComponent, view, R.layout.activity_challenge_monster);
  }
}
