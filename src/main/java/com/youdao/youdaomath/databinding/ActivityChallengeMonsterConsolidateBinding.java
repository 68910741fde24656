/*
 * Holds typed references to the ten views of the activity_challenge_monster_consolidate layout and
 * offers static factories that either inflate that layout or attach to one already inflated. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * resource id. The data binding library then builds the concrete subclass, which fills the final
 * view fields through the protected constructor. The fields are set once there and never
 * reassigned.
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

import com.airbnb.lottie.LottieAnimationView;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;

public abstract class ActivityChallengeMonsterConsolidateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LottieAnimationView ivLottieTryAgain;

  @NonNull
  public final TextView jigsawCount;

  @NonNull
  public final FoxImageButton tvBtnBack;

  @NonNull
  public final FoxTextButton tvBtnKnowledge1;

  @NonNull
  public final FoxTextButton tvBtnKnowledge2;

  @NonNull
  public final FoxTextButton tvBtnKnowledge3;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDesCenter;

  @NonNull
  public final TextView tvDesTop;

  /**
   * Stores views already found in the inflated hierarchy. _localFieldCount tells the base class
   * how many observable fields it must watch for changes.
   */
  protected ActivityChallengeMonsterConsolidateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, LottieAnimationView ivLottieTryAgain,
      TextView jigsawCount, FoxImageButton tvBtnBack, FoxTextButton tvBtnKnowledge1,
      FoxTextButton tvBtnKnowledge2, FoxTextButton tvBtnKnowledge3, TextView tvCoin,
      TextView tvDesCenter, TextView tvDesTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivLottieTryAgain = ivLottieTryAgain;
    this.jigsawCount = jigsawCount;
    this.tvBtnBack = tvBtnBack;
    this.tvBtnKnowledge1 = tvBtnKnowledge1;
    this.tvBtnKnowledge2 = tvBtnKnowledge2;
    this.tvBtnKnowledge3 = tvBtnKnowledge3;
    this.tvCoin = tvCoin;
    this.tvDesCenter = tvDesCenter;
    this.tvDesTop = tvDesTop;
  }

  /**
   * Delegates with the default binding component, so callers that never installed one need not
   * pass it themselves.
   */
  @NonNull
  public static ActivityChallengeMonsterConsolidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChallengeMonsterConsolidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules. With attachToRoot true, the new hierarchy is added to root.
    // With false, root only supplies layout parameters. A null root gives no parent at all.
    return ViewDataBinding.<ActivityChallengeMonsterConsolidateBinding>inflateInternal(inflater, R.layout.activity_challenge_monster_consolidate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChallengeMonsterConsolidateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChallengeMonsterConsolidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root view is detached, and the caller must add it
    // to a container.
    return ViewDataBinding.<ActivityChallengeMonsterConsolidateBinding>inflateInternal(inflater, R.layout.activity_challenge_monster_consolidate, null, false, component);
  }

  public static ActivityChallengeMonsterConsolidateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChallengeMonsterConsolidateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_challenge_monster_consolidate layout,
    // because the layout id passed here decides which binding class is built.
    return (ActivityChallengeMonsterConsolidateBinding)bind(component, view, R.layout.activity_challenge_monster_consolidate);
  }
}
