/*
 * Binds the fragment_class_measurement layout, giving typed access to a help button and its
 * container, a header image, a ViewThirdStar area, an inner ConstraintLayout and an
 * ExerciseWebView. Callers use one of the inflate overloads to create the tree, or call bind on a
 * tree that already exists. bind checks the six ids in a fixed order and builds the instance only
 * when all of them resolve. It differs from the practice and exercise bindings only by the extra
 * ViewThirdStar field, which is looked up between the header image and rlRoot.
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
import com.youdao.youdaomath.ui.view.ViewThirdStar;
import com.youdao.youdaomath.view.ExerciseWebView;

public final class FragmentClassMeasurementBinding implements ViewBinding {
  /**
   * Outer root returned by getRoot; it is distinct from rlRoot, which is a separate
   * ConstraintLayout found by id inside it.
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
   * Typed as ViewThirdStar, so the view carrying ll_star_area must be that class; the lookup's
   * generic result is assigned to this type without a check.
   */
  @NonNull
  public final ViewThirdStar llStarArea;

  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final ExerciseWebView wvKnowledgeTraining;

  private FragmentClassMeasurementBinding(@NonNull ConstraintLayout rootView,
      @NonNull FoxImageButton btnHelp, @NonNull ConstraintLayout clHelpContainer,
      @NonNull ImageView ivHeaderBg, @NonNull ViewThirdStar llStarArea,
      @NonNull ConstraintLayout rlRoot, @NonNull ExerciseWebView wvKnowledgeTraining) {
    this.rootView = rootView;
    this.btnHelp = btnHelp;
    this.clHelpContainer = clHelpContainer;
    this.ivHeaderBg = ivHeaderBg;
    this.llStarArea = llStarArea;
    this.rlRoot = rlRoot;
    this.wvKnowledgeTraining = wvKnowledgeTraining;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attach, leaving the root detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the view is added at most once, by the
    // explicit addView when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_class_measurement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassMeasurementBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each id is written to id before its lookup, so when the label is exited with break, the
    // failing id is what gets reported; for example, a missing ll_star_area stops the search
    // before rl_root and wv_knowledge_training are looked up.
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

      id = R.id.ll_star_area;
      ViewThirdStar llStarArea = ViewBindings.findChildViewById(rootView, id);
      if (llStarArea == null) {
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

      // All six references are non-null here; the root is cast to ConstraintLayout and is not
      // looked up by id.
      return new FragmentClassMeasurementBinding((ConstraintLayout) rootView, btnHelp,
          clHelpContainer, ivHeaderBg, llStarArea, rlRoot, wvKnowledgeTraining);
    }
    // Turns the failing numeric id into its package:id/entry name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
