/*
 * Wraps the dialog_loading_view layout. inflate builds it, optionally adds it to a parent, and
 * passes the root to bind, which finds the tv_progress TextView and keeps it with the root cast to
 * ConstraintLayout. If that TextView is absent, bind throws a NullPointerException carrying its
 * resource name.
 */
package com.youdao.youdaomath.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.youdaomath.ui.R;

public final class DialogLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvProgress;

  private DialogLoadingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater use the parent's layout params without
    // attaching the root. Attaching happens next and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new DialogLoadingViewBinding((ConstraintLayout) rootView, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
