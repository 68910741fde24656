/*
 * Wraps the exercise screen layout: two FoxImageButton controls, a help container, a header
 * background view, an inner ConstraintLayout and an ExerciseWebView. The inflate overloads inflate
 * activity_exercise and pass the root to bind. bind looks up all six children in a fixed order and
 * throws on the first one it cannot find, so every public field is set once and is non-null for
 * the object's lifetime.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.ExerciseWebView;

public final class ActivityExerciseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FoxImageButton btnBack;

  @NonNull
  public final FoxImageButton btnHelp;

  @NonNull
  public final ConstraintLayout clHelpContainer;

  /**
   * Declared as plain View, so any view class placed under iv_header_bg in the layout satisfies
   * the lookup.
   */
  @NonNull
  public final View ivHeaderBg;

  /**
   * Found by id among the children, so it is a separate view from rootView, the top-level view
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final ExerciseWebView wvKnowledgeTraining;

  private ActivityExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FoxImageButton btnBack, @NonNull FoxImageButton btnHelp,
      @NonNull ConstraintLayout clHelpContainer, @NonNull View ivHeaderBg,
      @NonNull ConstraintLayout rlRoot, @NonNull ExerciseWebView wvKnowledgeTraining) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHelp = btnHelp;
    this.clHelpContainer = clHelpContainer;
    this.ivHeaderBg = ivHeaderBg;
    this.rlRoot = rlRoot;
    this.wvKnowledgeTraining = wvKnowledgeTraining;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; the view is added afterwards when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, leaving id at that view;
    // getResourceName turns it into the name shown in the exception. For example, a missing
    // wv_knowledge_training is reported only after the other five views were found.
    missingId: {
      id = R.id.btn_back;
      FoxImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_help;
      FoxImageButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.cl_help_container;
      ConstraintLayout clHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHelpContainer == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      View ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.rl_root;
      ConstraintLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.wv_knowledge_training;
      ExerciseWebView wvKnowledgeTraining = ViewBindings.findChildViewById(rootView, id);
      if (wvKnowledgeTraining == null) {
        break missingId;
      }

      return new ActivityExerciseBinding((ConstraintLayout) rootView, btnBack, btnHelp,
          clHelpContainer, ivHeaderBg, rlRoot, wvKnowledgeTraining);
    }
    // Reached only through a break, that is, exactly when one lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
