/*
 * Exposes the views of the activity_challenge_monster_exercise layout as final fields: a timer
 * image and text, a web view for the exercise, two relative layouts, and back and skip buttons.
 * Its static inflate and bind overloads all resolve to the same layout resource id. They differ
 * only in parent handling and in whether a binding component is given explicitly or taken from
 * DataBindingUtil. The subclass picked by the library supplies the views through the protected
 * constructor.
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

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;
import com.youdao.youdaomath.view.constructor.ExerciseWebView;

public abstract class ActivityChallengeMonsterExerciseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTimeProgress;

  @NonNull
  public final ExerciseWebView mvExercise;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final FoxImageButton tvBtnBack;

  @NonNull
  public final FoxTextButton tvBtnSkip;

  @NonNull
  public final TextView tvTime;

  /**
   * Each view reference is assigned exactly once here. rlRoot receives the hierarchy's root itself
   * rather than a child.
   */
  protected ActivityChallengeMonsterExerciseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTimeProgress, ExerciseWebView mvExercise,
      RelativeLayout rlRoot, RelativeLayout rlTop, FoxImageButton tvBtnBack,
      FoxTextButton tvBtnSkip, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTimeProgress = ivTimeProgress;
    this.mvExercise = mvExercise;
    this.rlRoot = rlRoot;
    this.rlTop = rlTop;
    this.tvBtnBack = tvBtnBack;
    this.tvBtnSkip = tvBtnSkip;
    this.tvTime = tvTime;
  }

  /**
   * Shorthand that supplies DataBindingUtil's default component to the overload below.
   */
  @NonNull
  public static ActivityChallengeMonsterExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChallengeMonsterExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is false, the inflated hierarchy is returned without
    // being added to any parent.
    return ViewDataBinding.<ActivityChallengeMonsterExerciseBinding>inflateInternal(inflater, R.layout.activity_challenge_monster_exercise, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChallengeMonsterExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChallengeMonsterExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with a null parent and false, so layout parameters from a parent
    // are not applied.
    return ViewDataBinding.<ActivityChallengeMonsterExerciseBinding>inflateInternal(inflater, R.layout.activity_challenge_monster_exercise, null, false, component);
  }

  public static ActivityChallengeMonsterExerciseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChallengeMonsterExerciseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result for this layout id. The view passed in should be the root of an inflated
    // exercise layout.
    return (ActivityChallengeMonsterExerciseBinding)bind(component, view, R.layout.activity_challenge_monster_exercise);
  }
}
