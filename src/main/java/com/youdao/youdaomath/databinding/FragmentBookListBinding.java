/*
 * Binds the fragment_book_list layout: a RecyclerView plus an included background layout that is
 * exposed as its own MathUiCommonBgWithBackBinding rather than as a bare view. inflate builds the
 * tree, optionally adds it to a parent, then calls bind. bind looks up both children by id, wraps
 * the included root in its nested binding, and throws as soon as one id is missing.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.ui.databinding.MathUiCommonBgWithBackBinding;

public final class FragmentBookListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Nested binding for the included layout, so its inner views are reached through this object
   * instead of through separate lookups here.
   */
  @NonNull
  public final MathUiCommonBgWithBackBinding settingBg;

  private FragmentBookListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull MathUiCommonBgWithBackBinding settingBg) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.settingBg = settingBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root parent-fitting layout params, and
    // the manual addView below then attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // The first id that is not found breaks out with id still set to it, so a missing rv_content
    // is reported before setting_bg is ever searched.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.setting_bg;
      View settingBg = ViewBindings.findChildViewById(rootView, id);
      if (settingBg == null) {
        break missingId;
      }
      // The included layout is found as a plain View and then handed to the nested class's bind,
      // which resolves that layout's own children; this step runs only after the include itself
      // was found.
      MathUiCommonBgWithBackBinding binding_settingBg = MathUiCommonBgWithBackBinding.bind(settingBg);

      return new FragmentBookListBinding((ConstraintLayout) rootView, rvContent, binding_settingBg);
    }
    // Builds the exception text from the resource name of whichever id was last assigned before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
