/*
 * Gives typed access to the views of the dialog_exercise_finish layout, including two Lottie
 * animation views and two buttons under a FrameLayout root. inflate creates the tree and passes it
 * to bind. bind resolves each child by id and throws naming the first absent one. Only bind calls
 * the constructor, so a returned binding has every field set.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.youdao.youdaomath.R;

public final class DialogExerciseFinishBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind's cast requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView imTvTitle;

  @NonNull
  public final View keVTwoDivider;

  @NonNull
  public final LottieAnimationView lottieFlower;

  @NonNull
  public final LottieAnimationView lottieFox;

  @NonNull
  public final TextView tvButtonNegative;

  @NonNull
  public final TextView tvButtonPositive;

  /**
   * Reached only from bind once all seven child views are found.
   */
  private DialogExerciseFinishBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull TextView imTvTitle,
      @NonNull View keVTwoDivider, @NonNull LottieAnimationView lottieFlower,
      @NonNull LottieAnimationView lottieFox, @NonNull TextView tvButtonNegative,
      @NonNull TextView tvButtonPositive) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.imTvTitle = imTvTitle;
    this.keVTwoDivider = keVTwoDivider;
    this.lottieFlower = lottieFlower;
    this.lottieFox = lottieFox;
    this.tvButtonNegative = tvButtonNegative;
    this.tvButtonPositive = tvButtonPositive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExerciseFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are derived from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExerciseFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so the returned view is always the
    // layout's own root. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.dialog_exercise_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExerciseFinishBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Order matters only for reporting: the first id in this sequence that has no view is the
      // one named in the exception.
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.im_tv_title;
      TextView imTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (imTvTitle == null) {
        break missingId;
      }

      id = R.id.ke_v_two_divider;
      View keVTwoDivider = ViewBindings.findChildViewById(rootView, id);
      if (keVTwoDivider == null) {
        break missingId;
      }

      id = R.id.lottie_flower;
      // The generic lookup casts to LottieAnimationView on assignment, so a same-id view of
      // another type throws ClassCastException here.
      LottieAnimationView lottieFlower = ViewBindings.findChildViewById(rootView, id);
      if (lottieFlower == null) {
        break missingId;
      }

      id = R.id.lottie_fox;
      LottieAnimationView lottieFox = ViewBindings.findChildViewById(rootView, id);
      if (lottieFox == null) {
        break missingId;
      }

      id = R.id.tv_button_negative;
      TextView tvButtonNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonNegative == null) {
        break missingId;
      }

      id = R.id.tv_button_positive;
      TextView tvButtonPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonPositive == null) {
        break missingId;
      }

      // rootView is cast only after every child is found; a non-FrameLayout root throws
      // ClassCastException here.
      return new DialogExerciseFinishBinding((FrameLayout) rootView, clContainer, imTvTitle,
          keVTwoDivider, lottieFlower, lottieFox, tvButtonNegative, tvButtonPositive);
    }
    // id is left at the failed lookup's value, giving the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
