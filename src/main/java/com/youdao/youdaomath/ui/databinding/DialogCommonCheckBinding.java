/*
 * Wraps the dialog_common_check layout and gives typed access to its seven named children. Both
 * inflate overloads inflate the layout without attaching it, optionally add the root to a parent,
 * and then call bind. bind looks the children up one by one in a fixed order and keeps the current
 * ID in id. The first lookup that returns null jumps out of the labelled block, and that ID is
 * turned into its resource name for a NullPointerException message. The binding is built only when
 * every lookup succeeds, with the root cast to FrameLayout.
 */
package com.youdao.youdaomath.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.youdaomath.ui.R;

public final class DialogCommonCheckBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView imTvTitle;

  @NonNull
  public final ImageView ivRobot;

  @NonNull
  public final View keVTwoDivider;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextView tvButtonNegative;

  @NonNull
  public final TextView tvButtonPositive;

  private DialogCommonCheckBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull TextView imTvTitle,
      @NonNull ImageView ivRobot, @NonNull View keVTwoDivider, @NonNull LinearLayout llDialog,
      @NonNull TextView tvButtonNegative, @NonNull TextView tvButtonPositive) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.imTvTitle = imTvTitle;
    this.ivRobot = ivRobot;
    this.keVTwoDivider = keVTwoDivider;
    this.llDialog = llDialog;
    this.tvButtonNegative = tvButtonNegative;
    this.tvButtonPositive = tvButtonPositive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater applies no container layout params to the root and
    // never attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater itself never attaches the root. Attaching
    // happens just below with addView, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_common_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonCheckBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id holds exactly the ID that failed.
    // For example, if ll_dialog is absent, the first four lookups pass, id holds R.id.ll_dialog,
    // and the message names that resource.
    missingId: {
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

      id = R.id.iv_robot;
      ImageView ivRobot = ViewBindings.findChildViewById(rootView, id);
      if (ivRobot == null) {
        break missingId;
      }

      id = R.id.ke_v_two_divider;
      View keVTwoDivider = ViewBindings.findChildViewById(rootView, id);
      if (keVTwoDivider == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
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

      return new DialogCommonCheckBinding((FrameLayout) rootView, clContainer, imTvTitle, ivRobot,
          keVTwoDivider, llDialog, tvButtonNegative, tvButtonPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
