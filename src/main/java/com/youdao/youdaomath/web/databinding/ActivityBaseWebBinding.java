/*
 * Holds typed references to the views of the activity_base_web layout. inflate builds the layout,
 * adds it to the parent only when asked, and hands the root to bind. bind looks up the web view,
 * the included background, the title container and the title text by id. It either returns a
 * binding with every field filled or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.youdao.youdaomath.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.youdaomath.ui.databinding.MathUiCommonBgWithBackBinding;
import com.youdao.youdaomath.web.R;
import com.youdao.youdaomath.web.view.CommonWebView;

public final class ActivityBaseWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonWebView baseWeb;

  @NonNull
  public final MathUiCommonBgWithBackBinding includeBg;

  @NonNull
  public final FrameLayout llTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityBaseWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonWebView baseWeb, @NonNull MathUiCommonBgWithBackBinding includeBg,
      @NonNull FrameLayout llTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.baseWeb = baseWeb;
    this.includeBg = includeBg;
    this.llTitle = llTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view separately keeps the returned root
    // as the inflated layout itself, which bind needs; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_base_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id, so
    // the code after the block can name that id in the exception.
    missingId: {
      id = R.id.base_web;
      CommonWebView baseWeb = ViewBindings.findChildViewById(rootView, id);
      if (baseWeb == null) {
        break missingId;
      }

      id = R.id.include_bg;
      View includeBg = ViewBindings.findChildViewById(rootView, id);
      if (includeBg == null) {
        break missingId;
      }
      // The included layout is wrapped in its own binding, so its views are reached through
      // includeBg rather than directly.
      MathUiCommonBgWithBackBinding binding_includeBg = MathUiCommonBgWithBackBinding.bind(includeBg);

      id = R.id.ll_title;
      FrameLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityBaseWebBinding((ConstraintLayout) rootView, baseWeb, binding_includeBg,
          llTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
