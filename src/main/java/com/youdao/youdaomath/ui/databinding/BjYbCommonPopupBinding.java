/*
 * Wraps the bj_yb_common_popup layout. inflate builds the view tree and hands it to bind, which
 * looks up the rv_pop child, casts the root to LinearLayout and stores both for typed access. If
 * the child is missing, bind throws a NullPointerException naming the absent ID.
 */
package com.youdao.youdaomath.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youdao.youdaomath.ui.R;
import com.youdao.youdaomath.ui.view.MaxHeightRecyclerView;

public final class BjYbCommonPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView rvPop;

  private BjYbCommonPopupBinding(@NonNull LinearLayout rootView,
      @NonNull MaxHeightRecyclerView rvPop) {
    this.rootView = rootView;
    this.rvPop = rvPop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjYbCommonPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets layout params from it, but attaches only when
   * attachToParent is true; in that case parent must not be null.
   */
  @NonNull
  public static BjYbCommonPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bj_yb_common_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjYbCommonPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_pop;
      MaxHeightRecyclerView rvPop = ViewBindings.findChildViewById(rootView, id);
      if (rvPop == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BjYbCommonPopupBinding((LinearLayout) rootView, rvPop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
