/*
 * Gives typed access to the views of the dialog_header_setting layout: a frame root holding a
 * container, title, divider, linear layout, a RecyclerView for content and two buttons. inflate
 * produces the tree and calls bind. bind checks every required child by id before building the
 * object, and fails with the name of the first one not found.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.youdaomath.R;

public final class DialogHeaderSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind only succeeds if this view is a FrameLayout.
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
  public final LinearLayout llDialog;

  /**
   * The RecyclerView is returned without an adapter or layout manager; callers set those up.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvButtonNegative;

  @NonNull
  public final TextView tvButtonPositive;

  /**
   * Private, so every instance comes through bind with all fields already resolved.
   */
  private DialogHeaderSettingBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull TextView imTvTitle,
      @NonNull View keVTwoDivider, @NonNull LinearLayout llDialog, @NonNull RecyclerView rvContent,
      @NonNull TextView tvButtonNegative, @NonNull TextView tvButtonPositive) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.imTvTitle = imTvTitle;
    this.keVTwoDivider = keVTwoDivider;
    this.llDialog = llDialog;
    this.rvContent = rvContent;
    this.tvButtonNegative = tvButtonNegative;
    this.tvButtonPositive = tvButtonPositive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeaderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeaderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so addView below does the attaching. A null parent must
    // not be combined with attachToParent true.
    View root = inflater.inflate(R.layout.dialog_header_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeaderSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Children are looked up below rootView in this order; the first miss jumps past the return
      // to the error path.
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

      id = R.id.ll_dialog;
      // Assignment casts the generic lookup to LinearLayout; a differently typed view with this id
      // throws ClassCastException instead of a missing-id error.
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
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

      // All lookups passed; the cast fails if the inflated root isn't a FrameLayout.
      return new DialogHeaderSettingBinding((FrameLayout) rootView, clContainer, imTvTitle,
          keVTwoDivider, llDialog, rvContent, tvButtonNegative, tvButtonPositive);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
