/*
 * Wraps the AI class screen layout, whose root is a ConstraintLayout holding a back button, an
 * expand animation view and a frame for fragments. Every inflate overload inflates
 * activity_ai_class and ends in bind, which looks up each child once and throws if one is absent,
 * so the public fields are never null once an instance exists.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.ui.view.ExpandAnimationView;

public final class ActivityAiClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final ExpandAnimationView btnExpand;

  @NonNull
  public final FrameLayout clFragmentContainer;

  /**
   * Private so instances only come from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityAiClassBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnBack,
      @NonNull ExpandAnimationView btnExpand, @NonNull FrameLayout clFragmentContainer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnExpand = btnExpand;
    this.clFragmentContainer = clFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching happens
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiClassBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out leaves id set to the first missing
    // view; if btn_expand is absent, the message names that resource and cl_fragment_container is
    // never searched.
    missingId: {
      id = R.id.btn_back;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_expand;
      ExpandAnimationView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.cl_fragment_container;
      FrameLayout clFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFragmentContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAiClassBinding((ConstraintLayout) rootView, btnBack, btnExpand,
          clFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
