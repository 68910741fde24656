/*
 * Holds the views of the account-cancel screen: a checkbox with its label, a description area, a
 * logout button, a tips text, and a nested binding for an included background layout. bind
 * resolves each id in order, wraps the included view in its own binding, and throws naming the
 * first id it cannot find. inflate funnels into bind after optionally attaching the root to a
 * parent.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.ui.databinding.MathUiCommonBgWithBackBinding;

public final class FragmentAccountCancelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox cbAccept;

  @NonNull
  public final LinearLayout llDescArea;

  /**
   * Stored as a binding rather than a view, so callers reach the included layout's children
   * through it.
   */
  @NonNull
  public final MathUiCommonBgWithBackBinding settingBg;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final AppCompatButton tvBtnLogout;

  @NonNull
  public final TextView tvTips;

  private FragmentAccountCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox cbAccept, @NonNull LinearLayout llDescArea,
      @NonNull MathUiCommonBgWithBackBinding settingBg, @NonNull TextView tvAccept,
      @NonNull AppCompatButton tvBtnLogout, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.cbAccept = cbAccept;
    this.llDescArea = llDescArea;
    this.settingBg = settingBg;
    this.tvAccept = tvAccept;
    this.tvBtnLogout = tvBtnLogout;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so the root is added to
    // parent exactly once, by the next step.
    View root = inflater.inflate(R.layout.fragment_account_cancel, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCancelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.cb_accept;
      MaterialCheckBox cbAccept = ViewBindings.findChildViewById(rootView, id);
      if (cbAccept == null) {
        break missingId;
      }

      id = R.id.ll_desc_area;
      LinearLayout llDescArea = ViewBindings.findChildViewById(rootView, id);
      if (llDescArea == null) {
        break missingId;
      }

      id = R.id.setting_bg;
      // Found as a plain View first, so a missing include is reported by id like any other child.
      View settingBg = ViewBindings.findChildViewById(rootView, id);
      if (settingBg == null) {
        break missingId;
      }
      // Builds the nested binding from the included root before the remaining lookups continue.
      MathUiCommonBgWithBackBinding binding_settingBg = MathUiCommonBgWithBackBinding.bind(settingBg);

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_btn_logout;
      AppCompatButton tvBtnLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLogout == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new FragmentAccountCancelBinding((ConstraintLayout) rootView, cbAccept, llDescArea,
          binding_settingBg, tvAccept, tvBtnLogout, tvTips);
    }
    // Only reached through a break, so id names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
