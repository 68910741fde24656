/*
 * Wraps the dialog_net_work_error layout and exposes seven children as final fields. inflate
 * builds the tree, optionally adds it to a parent, and delegates to bind; bind can also be called
 * directly on a view inflated elsewhere. bind searches for each child in a set order and stops at
 * the first miss, reporting that child's resource name in a NullPointerException. Nothing is
 * constructed unless all seven children are found.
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

public final class DialogNetWorkErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView imTvTitle;

  @NonNull
  public final ImageView ivCompleteFox;

  /**
   * Typed only as View, so the lookup accepts any view class under that ID.
   */
  @NonNull
  public final View keVTwoDivider;

  @NonNull
  public final LinearLayout llBtnContainer;

  @NonNull
  public final TextView tvButtonNegative;

  @NonNull
  public final TextView tvButtonPositive;

  private DialogNetWorkErrorBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull TextView imTvTitle,
      @NonNull ImageView ivCompleteFox, @NonNull View keVTwoDivider,
      @NonNull LinearLayout llBtnContainer, @NonNull TextView tvButtonNegative,
      @NonNull TextView tvButtonPositive) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.imTvTitle = imTvTitle;
    this.ivCompleteFox = ivCompleteFox;
    this.keVTwoDivider = keVTwoDivider;
    this.llBtnContainer = llBtnContainer;
    this.tvButtonNegative = tvButtonNegative;
    this.tvButtonPositive = tvButtonPositive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetWorkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater does not apply the root's layout params from a container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetWorkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_net_work_error, parent, false);
    if (attachToParent) {
      // Attaching manually after a detached inflate gives the same tree as inflating with
      // attachToRoot true. The difference is that the layout's own root is returned instead of the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetWorkErrorBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single exit for every failed lookup: each check breaks out with id
    // still set to the ID that just failed. For example, a missing tv_button_positive after six
    // successes leaves R.id.tv_button_positive in id.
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

      id = R.id.iv_complete_fox;
      ImageView ivCompleteFox = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleteFox == null) {
        break missingId;
      }

      id = R.id.ke_v_two_divider;
      View keVTwoDivider = ViewBindings.findChildViewById(rootView, id);
      if (keVTwoDivider == null) {
        break missingId;
      }

      id = R.id.ll_btn_container;
      LinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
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

      // The root is cast to FrameLayout; a view of any other type causes ClassCastException before
      // any field is stored.
      return new DialogNetWorkErrorBinding((FrameLayout) rootView, clContainer, imTvTitle,
          ivCompleteFox, keVTwoDivider, llBtnContainer, tvButtonNegative, tvButtonPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
