/*
 * Holds the four child views of the settings header item layout. bind looks each one up by id in a
 * fixed order and builds the binding only when all four are found; otherwise it throws and names
 * the missing id. The inflate overloads create the layout and then call bind.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.youdaomath.R;

public final class ViewHolderSettingHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgHead;

  @NonNull
  public final CardView ivBgHeadOut;

  @NonNull
  public final ImageView ivBgHeadSelectBg;

  @NonNull
  public final ImageView ivCheck;

  private ViewHolderSettingHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBgHead, @NonNull CardView ivBgHeadOut,
      @NonNull ImageView ivBgHeadSelectBg, @NonNull ImageView ivCheck) {
    this.rootView = rootView;
    this.ivBgHead = ivBgHead;
    this.ivBgHeadOut = ivBgHeadOut;
    this.ivBgHeadSelectBg = ivBgHeadSelectBg;
    this.ivCheck = ivCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSettingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root can get layout params from it, but attachment is always
    // done separately with addView.
    View root = inflater.inflate(R.layout.view_holder_setting_header, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSettingHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // and that id is used in the message below.
    missingId: {
      id = R.id.iv_bg_head;
      ImageView ivBgHead = ViewBindings.findChildViewById(rootView, id);
      if (ivBgHead == null) {
        break missingId;
      }

      id = R.id.iv_bg_head_out;
      CardView ivBgHeadOut = ViewBindings.findChildViewById(rootView, id);
      if (ivBgHeadOut == null) {
        break missingId;
      }

      id = R.id.iv_bg_head_select_bg;
      ImageView ivBgHeadSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBgHeadSelectBg == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ViewHolderSettingHeaderBinding((ConstraintLayout) rootView, ivBgHead, ivBgHeadOut,
          ivBgHeadSelectBg, ivCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
