/*
 * Wraps the turing_item_popup layout: a ConstraintLayout root with two TextViews, tv_pop and
 * tv_pop_end. inflate builds the tree and optionally attaches it. bind then finds both TextViews
 * in that order and stores them; the first one missing ends bind with a NullPointerException
 * naming its ID.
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

public final class TuringItemPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPop;

  @NonNull
  public final TextView tvPopEnd;

  private TuringItemPopupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPop,
      @NonNull TextView tvPopEnd) {
    this.rootView = rootView;
    this.tvPop = tvPop;
    this.tvPopEnd = tvPopEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuringItemPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuringItemPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. Attaching is done by addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.turing_item_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuringItemPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the views under rootView for this ID and returns null when none
      // matches, which sends control to the throw.
      id = R.id.tv_pop;
      TextView tvPop = ViewBindings.findChildViewById(rootView, id);
      if (tvPop == null) {
        break missingId;
      }

      id = R.id.tv_pop_end;
      TextView tvPopEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvPopEnd == null) {
        break missingId;
      }

      return new TuringItemPopupBinding((ConstraintLayout) rootView, tvPop, tvPopEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
