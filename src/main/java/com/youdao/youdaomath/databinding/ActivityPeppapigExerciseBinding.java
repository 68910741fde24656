/*
 * Holds the views of the activity_peppapig_exercise layout and two bindable values: an exercise
 * name and a PeppapigExerciseActivityOnClickListener. Views are fixed in the constructor as final
 * fields. The two values are written only through abstract setters that a concrete subclass
 * supplies, and the public getters read the protected fields back. Static inflate and bind
 * factories tie the binding to the layout id and pass through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The overloads without a component argument add DataBindingUtil's default
 * component.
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
import com.youdao.youdaomath.listener.PeppapigExerciseActivityOnClickListener;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.constructor.ExerciseWebView;

/**
 * Abstract because the setters for the bindable values and the view lookup live in a concrete
 * subclass.
 */
public abstract class ActivityPeppapigExerciseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAnimCoin;

  @NonNull
  public final ImageView ivAnimCoinEnd;

  @NonNull
  public final ImageView ivCount1;

  @NonNull
  public final ImageView ivCount2;

  @NonNull
  public final ImageView ivCount3;

  @NonNull
  public final ImageView ivCount4;

  @NonNull
  public final ImageView ivCount5;

  @NonNull
  public final LinearLayout llCount;

  /**
   * A Lottie view, so the layout depends on the Lottie library at inflation time.
   */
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

  /**
   * A custom ExerciseWebView, held here like the other views so callers need no id lookup.
   */
  @NonNull
  public final ExerciseWebView wvKnowledgeTraining;

  @Bindable
  protected String mExerciseName;

  /**
   * Listener the layout can use for click handling; null until set.
   */
  @Bindable
  protected PeppapigExerciseActivityOnClickListener mOnClickListener;

  /**
   * Stores each view as given; _localFieldCount goes to the superclass for observable-field
   * tracking.
   */
  protected ActivityPeppapigExerciseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAnimCoin, ImageView ivAnimCoinEnd, ImageView ivCount1,
      ImageView ivCount2, ImageView ivCount3, ImageView ivCount4, ImageView ivCount5,
      LinearLayout llCount, LottieAnimationView lottieCoin, RelativeLayout rlCoin,
      RelativeLayout rlRoot, FoxImageButton tvBtnBack, TextView tvCoin, FoxImageButton tvHelp,
      RelativeLayout viewTitleBarCenter, LinearLayout viewTitleBarLeft,
      RelativeLayout viewTitleBarRight, ExerciseWebView wvKnowledgeTraining) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnimCoin = ivAnimCoin;
    this.ivAnimCoinEnd = ivAnimCoinEnd;
    this.ivCount1 = ivCount1;
    this.ivCount2 = ivCount2;
    this.ivCount3 = ivCount3;
    this.ivCount4 = ivCount4;
    this.ivCount5 = ivCount5;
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
    this.wvKnowledgeTraining = wvKnowledgeTraining;
  }

  /**
   * Abstract, so each subclass decides how a new name is stored and when the layout is refreshed.
   */
  public abstract void setExerciseName(@Nullable String ExerciseName);

  @Nullable
  public String getExerciseName() {
    return mExerciseName;
  }

  /**
   * Abstract, like setExerciseName; the subclass stores the listener in mOnClickListener.
   */
  public abstract void setOnClickListener(
      @Nullable PeppapigExerciseActivityOnClickListener OnClickListener);

  @Nullable
  public PeppapigExerciseActivityOnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default binding component and the four-argument overload.
   */
  @NonNull
  public static ActivityPeppapigExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPeppapigExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the inflated tree always matches this binding; with attachToRoot
    // true the view joins root.
    return ViewDataBinding.<ActivityPeppapigExerciseBinding>inflateInternal(inflater, R.layout.activity_peppapig_exercise, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, via the two-argument overload.
   */
  @NonNull
  public static ActivityPeppapigExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPeppapigExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attachToRoot leave the returned view detached.
    return ViewDataBinding.<ActivityPeppapigExerciseBinding>inflateInternal(inflater, R.layout.activity_peppapig_exercise, null, false, component);
  }

  /**
   * Binds to an existing view of this layout with the default component.
   */
  public static ActivityPeppapigExerciseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPeppapigExerciseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind builds or finds the binding for the view from the layout id, and the
    // result is cast to this class.
    return (ActivityPeppapigExerciseBinding)bind(component, view, R.layout.activity_peppapig_exercise);
  }
}
