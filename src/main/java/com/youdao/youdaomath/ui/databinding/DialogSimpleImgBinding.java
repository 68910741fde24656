/*
 * Wraps the dialog_simple_img layout: a ConstraintLayout root holding two ImageViews, which bind
 * finds under iv_close and iv_dialog_ad. inflate creates the tree, adds it to a parent on request,
 * and then calls bind. bind throws a NullPointerException naming the first ID it cannot find.
 */
package com.youdao.youdaomath.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.youdaomath.ui.R;

public final class DialogSimpleImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDialogAd;

  private DialogSimpleImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivDialogAd) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDialogAd = ivDialogAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_simple_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleImgBinding bind(@NonNull View rootView) {
    int id;
    // iv_close is checked first, so if both images are missing the error names iv_close.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_ad;
      ImageView ivDialogAd = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogAd == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout; any other type fails with ClassCastException.
      return new DialogSimpleImgBinding((ConstraintLayout) rootView, ivClose, ivDialogAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
