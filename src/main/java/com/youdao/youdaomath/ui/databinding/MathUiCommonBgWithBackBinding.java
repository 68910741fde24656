/*
 * Wraps the math_ui_common_bg_with_back layout: an AppCompatButton under btn_back and a TextView
 * under tv_main_bg_title inside a ConstraintLayout root. Inflating goes through bind, which also
 * serves views inflated elsewhere. bind looks up btn_back and then tv_main_bg_title, and throws a
 * NullPointerException naming the first one not found.
 */
package com.youdao.youdaomath.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.youdaomath.ui.R;

public final class MathUiCommonBgWithBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final TextView tvMainBgTitle;

  private MathUiCommonBgWithBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull TextView tvMainBgTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvMainBgTitle = tvMainBgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MathUiCommonBgWithBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the result is detached and built without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MathUiCommonBgWithBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below attaches it and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.math_ui_common_bg_with_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MathUiCommonBgWithBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_main_bg_title;
      TextView tvMainBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBgTitle == null) {
        break missingId;
      }

      return new MathUiCommonBgWithBackBinding((ConstraintLayout) rootView, btnBack,
          tvMainBgTitle);
    }
    // getResourceName turns the failed integer ID into its full resource name for the message. It
    // throws Resources.NotFoundException instead if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
