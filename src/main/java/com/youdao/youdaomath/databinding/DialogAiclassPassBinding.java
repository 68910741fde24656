/*
 * Gives typed access to the views of the dialog_aiclass_pass layout, whose root must be a
 * FrameLayout. inflate builds the view tree and hands it to bind. bind looks up each required
 * child by id in a fixed order and fails with the resource name of the first one absent. The
 * private constructor only stores views that bind has already found, so every public field is
 * non-null once an instance exists.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.youdao.youdaomath.R;

public final class DialogAiclassPassBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to FrameLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView imTvTitle;

  @NonNull
  public final ImageView ivCompleteFox;

  @NonNull
  public final ImageView ivDialogAd;

  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final View keVTwoDivider;

  /**
   * The three star animations sit alongside the three star images; all six are required by bind.
   */
  @NonNull
  public final LottieAnimationView lottieStar1;

  @NonNull
  public final LottieAnimationView lottieStar2;

  @NonNull
  public final LottieAnimationView lottieStar3;

  @NonNull
  public final TextView tvButtonNegative;

  @NonNull
  public final TextView tvButtonPositive;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private DialogAiclassPassBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull TextView imTvTitle,
      @NonNull ImageView ivCompleteFox, @NonNull ImageView ivDialogAd, @NonNull ImageView ivStar1,
      @NonNull ImageView ivStar2, @NonNull ImageView ivStar3, @NonNull View keVTwoDivider,
      @NonNull LottieAnimationView lottieStar1, @NonNull LottieAnimationView lottieStar2,
      @NonNull LottieAnimationView lottieStar3, @NonNull TextView tvButtonNegative,
      @NonNull TextView tvButtonPositive) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.imTvTitle = imTvTitle;
    this.ivCompleteFox = ivCompleteFox;
    this.ivDialogAd = ivDialogAd;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.keVTwoDivider = keVTwoDivider;
    this.lottieStar1 = lottieStar1;
    this.lottieStar2 = lottieStar2;
    this.lottieStar3 = lottieStar3;
    this.tvButtonNegative = tvButtonNegative;
    this.tvButtonPositive = tvButtonPositive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiclassPassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiclassPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the layout's own root is returned
    // and then added by hand. parent must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_aiclass_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching; the lookups search only below root, so attaching doesn't change
    // what they find.
    return bind(root);
  }

  @NonNull
  public static DialogAiclassPassBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in this order; when several views are absent, the error names the first one in
      // this sequence.
      id = R.id.cl_container;
      // findChildViewById searches the root's descendants, and its result is cast to the declared
      // type on assignment. A view of another class with this id throws ClassCastException rather
      // than reaching the missing-id path.
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.im_tv_title;
      TextView imTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (imTvTitle == null) {
        break missingId;
      }

      id = R.id.iv_complete_fox;
      ImageView ivCompleteFox = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleteFox == null) {
        break missingId;
      }

      id = R.id.iv_dialog_ad;
      ImageView ivDialogAd = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogAd == null) {
        break missingId;
      }

      id = R.id.iv_star1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.ke_v_two_divider;
      // Declared only as View, so any view class with this id satisfies the lookup.
      View keVTwoDivider = ViewBindings.findChildViewById(rootView, id);
      if (keVTwoDivider == null) {
        break missingId;
      }

      id = R.id.lottie_star1;
      LottieAnimationView lottieStar1 = ViewBindings.findChildViewById(rootView, id);
      if (lottieStar1 == null) {
        break missingId;
      }

      id = R.id.lottie_star2;
      LottieAnimationView lottieStar2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieStar2 == null) {
        break missingId;
      }

      id = R.id.lottie_star3;
      LottieAnimationView lottieStar3 = ViewBindings.findChildViewById(rootView, id);
      if (lottieStar3 == null) {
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

      // The cast to FrameLayout is checked only here, after all lookups succeeded.
      return new DialogAiclassPassBinding((FrameLayout) rootView, clContainer, imTvTitle,
          ivCompleteFox, ivDialogAd, ivStar1, ivStar2, ivStar3, keVTwoDivider, lottieStar1,
          lottieStar2, lottieStar3, tvButtonNegative, tvButtonPositive);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
