/*
 * Gives typed access to the seven views with ids in the fragment_exercise_all_complete layout: a
 * title, a fox image, a button row with complete and try-again buttons, and two Lottie animation
 * views. The inflate overloads create the layout through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap a view tree that already exists. Either way the object is the concrete
 * subclass, which fills the final fields once in the constructor.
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
import com.youdao.youdaomath.view.common.FoxTextButton;

public abstract class FragmentExerciseAllCompleteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFox;

  @NonNull
  public final LottieAnimationView lottieFlower;

  @NonNull
  public final LottieAnimationView lottieFox;

  @NonNull
  public final RelativeLayout rlBtn;

  @NonNull
  public final FoxTextButton tvBtnComplete;

  @NonNull
  public final FoxTextButton tvBtnTryAgain;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected so that only the subclass, which has already located every view, can supply them;
   * the base class receives the component, the root and the number of observed fields.
   */
  protected FragmentExerciseAllCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivFox, LottieAnimationView lottieFlower,
      LottieAnimationView lottieFox, RelativeLayout rlBtn, FoxTextButton tvBtnComplete,
      FoxTextButton tvBtnTryAgain, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFox = ivFox;
    this.lottieFlower = lottieFlower;
    this.lottieFox = lottieFox;
    this.rlBtn = rlBtn;
    this.tvBtnComplete = tvBtnComplete;
    this.tvBtnTryAgain = tvBtnTryAgain;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentExerciseAllCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which stays null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExerciseAllCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root at once; with false, root only shapes the
    // layout parameters.
    return ViewDataBinding.<FragmentExerciseAllCompleteBinding>inflateInternal(inflater, R.layout.fragment_exercise_all_complete, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExerciseAllCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExerciseAllCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view itself.
    return ViewDataBinding.<FragmentExerciseAllCompleteBinding>inflateInternal(inflater, R.layout.fragment_exercise_all_complete, null, false, component);
  }

  public static FragmentExerciseAllCompleteBinding bind(@NonNull View view) {
    // Suits a view that was inflated from fragment_exercise_all_complete without this binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExerciseAllCompleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casting is valid only when view is the root of this layout.
    return (FragmentExerciseAllCompleteBinding)bind(component, view, R.layout.fragment_exercise_all_complete);
  }
}
