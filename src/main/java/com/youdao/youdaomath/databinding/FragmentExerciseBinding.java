/*
 * Binds the fragment_exercise layout, giving typed references to a help button and its container,
 * a header image, an inner ConstraintLayout and an ExerciseWebView. An instance comes from
 * inflate, which builds the tree and optionally attaches it, or straight from bind on an existing
 * root. bind resolves the five ids one after another and fails fast on the first missing one. The
 * references are final and tied to the one tree they were found in.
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

public final class FragmentExerciseBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot; bind's unchecked cast means the layout's top view must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FoxImageButton btnHelp;

  @NonNull
  public final ConstraintLayout clHelpContainer;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final ConstraintLayout rlRoot;

  /**
   * Web view found under the wv_knowledge_training id; its class must be ExerciseWebView or later
   * use through this field fails.
   */
  @NonNull
  public final ExerciseWebView wvKnowledgeTraining;

  private FragmentExerciseBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is supplied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater create matching layout params, while
    // the explicit addView below controls whether the view joins the parent.
    View root = inflater.inflate(R.layout.fragment_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // The search order is fixed, and the first miss exits the block; for example, a missing
    // rl_root leaves id equal to R.id.rl_root, and that name appears in the exception.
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

      // All five children were found, so the constructor receives only non-null references and the
      // root cast to ConstraintLayout.
      return new FragmentExerciseBinding((ConstraintLayout) rootView, btnHelp, clHelpContainer,
          ivHeaderBg, rlRoot, wvKnowledgeTraining);
    }
    // Converts the failing id into its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
