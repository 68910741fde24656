/*
 * Gives typed access to the complete button of the fragment_peppapig_exercise_complete layout,
 * plus static factories that inflate that layout or attach to an existing view. Overloads without
 * a component argument pass DataBindingUtil's default component on to the deprecated forms, which
 * call ViewDataBinding with the layout id and cast the returned binding to this type.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxTextButton;

public abstract class FragmentPeppapigExerciseCompleteBinding extends ViewDataBinding {
  @NonNull
  public final FoxTextButton tvBtnComplete;

  /**
   * The one view field is final, so a subclass must supply the button when the object is
   * constructed.
   */
  protected FragmentPeppapigExerciseCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount, FoxTextButton tvBtnComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBtnComplete = tvBtnComplete;
  }

  @NonNull
  public static FragmentPeppapigExerciseCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPeppapigExerciseCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root when attachToRoot is true and otherwise uses
    // root only for layout params.
    return ViewDataBinding.<FragmentPeppapigExerciseCompleteBinding>inflateInternal(inflater, R.layout.fragment_peppapig_exercise_complete, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPeppapigExerciseCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by way of the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPeppapigExerciseCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the root comes back detached.
    return ViewDataBinding.<FragmentPeppapigExerciseCompleteBinding>inflateInternal(inflater, R.layout.fragment_peppapig_exercise_complete, null, false, component);
  }

  public static FragmentPeppapigExerciseCompleteBinding bind(@NonNull View view) {
    // Forwards with the default component looked up at call time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPeppapigExerciseCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, or the result will not be a binding of this type.
    return (FragmentPeppapigExerciseCompleteBinding)bind(component, view, R.layout.fragment_peppapig_exercise_complete);
  }
}
