/*
 * Binds the fragment_freedom_knoledge layout, whose only referenced child is a RecyclerView.
 * inflate builds the tree and hands its root to bind. With just one lookup, bind checks it
 * directly instead of using a labeled block, and throws when the id is missing.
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

public final class FragmentFreedomKnoledgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  private FragmentFreedomKnoledgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreedomKnoledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreedomKnoledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params here; the addView below performs the
    // single optional attach.
    View root = inflater.inflate(R.layout.fragment_freedom_knoledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreedomKnoledgeBinding bind(@NonNull View rootView) {
    int id = R.id.rv_content;
    RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
    // A single missing child means the layout does not match this binding, so the method throws
    // instead of returning a binding with a null list.
    if (rvContent == null) {
      // getResourceName gives the id's package:id/entry name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast, not looked up, so it must itself be a ConstraintLayout.
    return new FragmentFreedomKnoledgeBinding((ConstraintLayout) rootView, rvContent);
  }
}
