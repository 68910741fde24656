/*
 * Holds one final field per view of the layout, each assigned once in the constructor from
 * arguments passed by the concrete subclass, plus the bindable click listener. The static inflate
 * and bind methods all end in the data-binding library's inflateInternal or bind with the
 * old_activity_exercise layout id, and the library builds the concrete binding for that id.
 * Callers go through those factories, then call setOnClickListener, which only the subclass
 * implements, to wire the back button.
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
import com.youdao.youdaomath.listener.ExerciseActivityOnClickListener;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.constructor.ExerciseWebView;

/**
 * Typed handle on R.layout.old_activity_exercise, the knowledge exercise screen of the older
 * version (view.ExerciseActivity). The name ActivityExerciseBinding belongs to the current
 * course.activity.ExerciseActivity. The views are fixed at construction; the click listener is the
 * only bindable state.
 */
public abstract class OldActivityExerciseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAnimCoin;

  @NonNull
  public final ImageView ivAnimCoinEnd;

  @NonNull
  public final FoxImageButton ivBtnVideoHelp;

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

  @NonNull
  public final LottieAnimationView lottieCoin;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final FoxImageButton tvBtnBack;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final FoxImageButton tvHelp;

  @NonNull
  public final RelativeLayout viewTitleBarRight;

  @NonNull
  public final ExerciseWebView wvKnowledgeTraining;

  /**
   * The subclass setter assigns this and requests a rebind, so the back button gets the new
   * listener.
   */
  @Bindable
  protected ExerciseActivityOnClickListener mOnClickListener;

  /**
   * The view parameters come in alphabetical field order, not in the order of the layout's slots,
   * and the subclass must pass them in exactly this order. Five ImageView parameters (ivCount1 to
   * ivCount5) and three FoxImageButton parameters sit close together, so a swapped argument still
   * compiles but wires the wrong view to a field.
   */
  protected OldActivityExerciseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAnimCoin, ImageView ivAnimCoinEnd,
      FoxImageButton ivBtnVideoHelp, ImageView ivCount1, ImageView ivCount2, ImageView ivCount3,
      ImageView ivCount4, ImageView ivCount5, LinearLayout llCount,
      LottieAnimationView lottieCoin, RelativeLayout rlRoot, FoxImageButton tvBtnBack,
      TextView tvCoin, FoxImageButton tvHelp, RelativeLayout viewTitleBarRight,
      ExerciseWebView wvKnowledgeTraining) {
    // _localFieldCount is the number of observable fields the binding watches; the subclass passes
    // 0 because nothing observable is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnimCoin = ivAnimCoin;
    this.ivAnimCoinEnd = ivAnimCoinEnd;
    this.ivBtnVideoHelp = ivBtnVideoHelp;
    this.ivCount1 = ivCount1;
    this.ivCount2 = ivCount2;
    this.ivCount3 = ivCount3;
    this.ivCount4 = ivCount4;
    this.ivCount5 = ivCount5;
    this.llCount = llCount;
    this.lottieCoin = lottieCoin;
    this.rlRoot = rlRoot;
    this.tvBtnBack = tvBtnBack;
    this.tvCoin = tvCoin;
    this.tvHelp = tvHelp;
    this.viewTitleBarRight = viewTitleBarRight;
    this.wvKnowledgeTraining = wvKnowledgeTraining;
  }

  /**
   * The implementation stores the listener in mOnClickListener, marks it dirty and requests a
   * rebind, so the back button changes on the next binding pass rather than at once.
   */
  public abstract void setOnClickListener(@Nullable ExerciseActivityOnClickListener onClickListener);

  @Nullable
  public ExerciseActivityOnClickListener getOnClickListener() {
    // Returns the last listener set, or null until setOnClickListener has been called.
    return mOnClickListener;
  }

  @NonNull
  public static OldActivityExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default binding component; with attachToRoot true the inflated root is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OldActivityExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument overrides the default component, which the non-deprecated overloads
    // pass in.
    return ViewDataBinding.<OldActivityExerciseBinding>inflateInternal(inflater, R.layout.old_activity_exercise, root, attachToRoot, component);
  }

  @NonNull
  public static OldActivityExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OldActivityExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add binding.getRoot() to a view hierarchy
    // itself.
    return ViewDataBinding.<OldActivityExerciseBinding>inflateInternal(inflater, R.layout.old_activity_exercise, null, false, component);
  }

  public static OldActivityExerciseBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OldActivityExerciseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of old_activity_exercise for this cast to hold.
    return (OldActivityExerciseBinding)bind(component, view, R.layout.old_activity_exercise);
  }
}
