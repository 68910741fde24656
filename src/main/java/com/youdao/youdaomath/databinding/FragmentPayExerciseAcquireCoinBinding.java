/*
 * Exposes the two Lottie animation views, two text views and the root RelativeLayout of
 * fragment_pay_exercise_acquire_coin as final typed fields, along with static factories that
 * inflate or bind that layout. The inflate and bind overloads without a component fetch
 * DataBindingUtil's default component and delegate to deprecated variants. Those variants pass the
 * layout id to ViewDataBinding, which creates the concrete binding and returns it cast to this
 * type. Every field is set once by the protected constructor, which a subclass calls with views it
 * has already found.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentPayExerciseAcquireCoinBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieCoin;

  @NonNull
  public final LottieAnimationView lottieJigsaw;

  /**
   * The root itself is a field here, so the subclass passes bindings[0] for it rather than keeping
   * a private copy.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvJigsaw;

  /**
   * The views must be passed in the declared order; swapping the two TextViews would silently bind
   * tv_coin to the jigsaw text.
   */
  protected FragmentPayExerciseAcquireCoinBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView lottieCoin, LottieAnimationView lottieJigsaw, RelativeLayout rlRoot, TextView tvCoin, TextView tvJigsaw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieCoin = lottieCoin;
    this.lottieJigsaw = lottieJigsaw;
    this.rlRoot = rlRoot;
    this.tvCoin = tvCoin;
    this.tvJigsaw = tvJigsaw;
  }

  @NonNull
  public static FragmentPayExerciseAcquireCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayExerciseAcquireCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even with attachToRoot false, a non-null parent lets the inflater build layout params for
    // the root.
    return ViewDataBinding.<FragmentPayExerciseAcquireCoinBinding>inflateInternal(inflater, R.layout.fragment_pay_exercise_acquire_coin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayExerciseAcquireCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayExerciseAcquireCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentPayExerciseAcquireCoinBinding>inflateInternal(inflater, R.layout.fragment_pay_exercise_acquire_coin, null, false, component);
  }

  public static FragmentPayExerciseAcquireCoinBinding bind(@NonNull View view) {
    // The default component is looked up on each call, not cached here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayExerciseAcquireCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout for the returned binding to hold these five views.
    return (FragmentPayExerciseAcquireCoinBinding)bind(component, view, R.layout.fragment_pay_exercise_acquire_coin);
  }
}
