/*
 * Binds the fragment_feed_back layout: a text input, an upload button, a title text, a plain mask
 * view and an included background that is wrapped in its own nested binding. inflate builds the
 * tree and passes its root to bind, which looks up each child by id in order. The included
 * background is converted to MathUiCommonBgWithBackBinding as soon as it is found, before the
 * remaining lookups. An instance exists only when every child was resolved.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.ui.databinding.MathUiCommonBgWithBackBinding;

public final class FragmentFeedBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInputFeedback;

  /**
   * Nested binding of the included background layout, so callers reach its inner views through
   * this object.
   */
  @NonNull
  public final MathUiCommonBgWithBackBinding settingBg;

  /**
   * Kept as a plain View because only its id and presence are needed, not a specific subclass.
   */
  @NonNull
  public final View svBottomMask;

  @NonNull
  public final AppCompatButton tvBtnUpload;

  @NonNull
  public final TextView tvMainBgTitle;

  private FragmentFeedBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInputFeedback, @NonNull MathUiCommonBgWithBackBinding settingBg,
      @NonNull View svBottomMask, @NonNull AppCompatButton tvBtnUpload,
      @NonNull TextView tvMainBgTitle) {
    this.rootView = rootView;
    this.etInputFeedback = etInputFeedback;
    this.settingBg = settingBg;
    this.svBottomMask = svBottomMask;
    this.tvBtnUpload = tvBtnUpload;
    this.tvMainBgTitle = tvMainBgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach forced to false, the parent only supplies layout params, and addView below
    // attaches the root only on request.
    View root = inflater.inflate(R.layout.fragment_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedBackBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // Ids are checked in field order, and a miss breaks out with id left on the failed lookup, so
    // any later lookups do not run.
    missingId: {
      id = R.id.et_input_feedback;
      EditText etInputFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etInputFeedback == null) {
        break missingId;
      }

      id = R.id.setting_bg;
      View settingBg = ViewBindings.findChildViewById(rootView, id);
      if (settingBg == null) {
        break missingId;
      }
      // The include's own bind runs here, in the middle of the sequence, so it is called before
      // sv_bottom_mask, tv_btn_upload and tv_main_bg_title are checked; if one of those is missing
      // afterwards, the nested binding is simply dropped when the exception is thrown.
      MathUiCommonBgWithBackBinding binding_settingBg = MathUiCommonBgWithBackBinding.bind(settingBg);

      id = R.id.sv_bottom_mask;
      View svBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (svBottomMask == null) {
        break missingId;
      }

      id = R.id.tv_btn_upload;
      AppCompatButton tvBtnUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnUpload == null) {
        break missingId;
      }

      id = R.id.tv_main_bg_title;
      TextView tvMainBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBgTitle == null) {
        break missingId;
      }

      // The nested binding, not the raw include view, is what the constructor stores in settingBg.
      return new FragmentFeedBackBinding((ConstraintLayout) rootView, etInputFeedback,
          binding_settingBg, svBottomMask, tvBtnUpload, tvMainBgTitle);
    }
    // The resource name of the last assigned id, in package:id/entry form, makes up the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
