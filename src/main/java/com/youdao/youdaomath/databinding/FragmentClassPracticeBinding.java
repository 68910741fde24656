/*
 * Binds the fragment_class_practice layout: a help button and container, a header image, an inner
 * ConstraintLayout and an ExerciseWebView. inflate creates the tree from the layout resource and
 * may attach it to a parent, then passes the root to bind. bind finds the five children by id in a
 * fixed order, and the first absent one aborts with an exception that names it. Its set of fields
 * matches the exercise binding, and it matches the measurement binding except for that binding's
 * star area.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.ExerciseWebView;

public final class FragmentClassPracticeBinding implements ViewBinding {
  /**
   * Root held privately and handed out by getRoot; bind requires it to be a ConstraintLayout
   * because it casts the view without checking.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FoxImageButton btnHelp;

  @NonNull
  public final ConstraintLayout clHelpContainer;

  @NonNull
  public final ImageView ivHeaderBg;

  /**
   * Inner container found by id below the root, so it is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final ExerciseWebView wvKnowledgeTraining;

  private FragmentClassPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FoxImageButton btnHelp, @NonNull ConstraintLayout clHelpContainer,
      @NonNull ImageView ivHeaderBg, @NonNull ConstraintLayout rlRoot,
      @NonNull ExerciseWebView wvKnowledgeTraining) {
    this.rootView = rootView;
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
  public static FragmentClassPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only shapes the root's layout params; attaching is left to the
    // addView call that follows.
    View root = inflater.inflate(R.layout.fragment_class_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassPracticeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // The lookups stop at the first null: if iv_header_bg is absent, id holds R.id.iv_header_bg
    // when the break runs, and rl_root and wv_knowledge_training are never searched.
    missingId: {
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
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all five lookups succeeded, so none of the final fields can be null.
      return new FragmentClassPracticeBinding((ConstraintLayout) rootView, btnHelp, clHelpContainer,
          ivHeaderBg, rlRoot, wvKnowledgeTraining);
    }
    // The message uses the resource name of the id that failed, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
