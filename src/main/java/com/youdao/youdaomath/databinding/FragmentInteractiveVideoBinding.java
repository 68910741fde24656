/*
 * Binds the fragment_interactive_video layout, giving typed access to a header image, a
 * RelativeLayout container and a CourseInteractiveWebView. Unlike the practice and exercise
 * bindings, rlRoot is a RelativeLayout here, while the outer root is still a ConstraintLayout.
 * inflate creates and optionally attaches the tree and then calls bind. bind looks up the three
 * ids in order and builds the instance only if all three are present.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.course.webview.CourseInteractiveWebView;

public final class FragmentInteractiveVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeaderBg;

  /**
   * Inner container, typed as RelativeLayout, under the ConstraintLayout root; the view with id
   * rl_root in this layout must be that class.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final CourseInteractiveWebView wvThinkingKnowledge;

  private FragmentInteractiveVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeaderBg, @NonNull RelativeLayout rlRoot,
      @NonNull CourseInteractiveWebView wvThinkingKnowledge) {
    this.rootView = rootView;
    this.ivHeaderBg = ivHeaderBg;
    this.rlRoot = rlRoot;
    this.wvThinkingKnowledge = wvThinkingKnowledge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInteractiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so placing the returned root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInteractiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false produces matching layout params without adding the view;
    // the explicit addView makes attaching depend only on attachToParent.
    View root = inflater.inflate(R.layout.fragment_interactive_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInteractiveVideoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // Lookups run in order and a miss exits at once; for example, if wv_thinking_knowledge is
    // absent, id holds that id and the exception names it after both earlier lookups succeeded.
    missingId: {
      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.wv_thinking_knowledge;
      CourseInteractiveWebView wvThinkingKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (wvThinkingKnowledge == null) {
        break missingId;
      }

      // All three children were found, and the root is cast to ConstraintLayout before it is
      // stored.
      return new FragmentInteractiveVideoBinding((ConstraintLayout) rootView, ivHeaderBg, rlRoot,
          wvThinkingKnowledge);
    }
    // Maps the failing numeric id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
