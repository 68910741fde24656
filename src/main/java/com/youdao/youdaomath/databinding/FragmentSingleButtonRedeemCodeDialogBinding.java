/*
 * Declares the binding for a redeem-code dialog layout, with twelve public final view fields:
 * custom buttons and an edit text, an image, three text views and four container layouts. The
 * protected constructor is the only place those fields are assigned. Static inflate overloads
 * build the view tree from R.layout.fragment_single_button_redeem_code_dialog and bind wraps an
 * existing one; overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * to their deprecated counterparts.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxEditTextView;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;

public abstract class FragmentSingleButtonRedeemCodeDialogBinding extends ViewDataBinding {
  @NonNull
  public final FoxTextButton btnPasteCode;

  @NonNull
  public final FoxEditTextView etCode;

  @NonNull
  public final FoxImageButton ivBtnClose;

  @NonNull
  public final ImageView ivBtnCloseLine;

  @NonNull
  public final FoxTextButton tvBtnConfirm;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvErrorTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewCodeLayout;

  @NonNull
  public final LinearLayout viewEditLayout;

  @NonNull
  public final LinearLayout viewRedeemErrorLayout;

  @NonNull
  public final FrameLayout viewSuccessLayout;

  /**
   * Twelve views arrive in alphabetical field order; a subclass must pass them in exactly this
   * order, since several share a type, such as the three TextViews and two LinearLayouts, and a
   * swap would still compile.
   */
  protected FragmentSingleButtonRedeemCodeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FoxTextButton btnPasteCode, FoxEditTextView etCode,
      FoxImageButton ivBtnClose, ImageView ivBtnCloseLine, FoxTextButton tvBtnConfirm,
      TextView tvDes, TextView tvErrorTips, TextView tvTitle, RelativeLayout viewCodeLayout,
      LinearLayout viewEditLayout, LinearLayout viewRedeemErrorLayout,
      FrameLayout viewSuccessLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPasteCode = btnPasteCode;
    this.etCode = etCode;
    this.ivBtnClose = ivBtnClose;
    this.ivBtnCloseLine = ivBtnCloseLine;
    this.tvBtnConfirm = tvBtnConfirm;
    this.tvDes = tvDes;
    this.tvErrorTips = tvErrorTips;
    this.tvTitle = tvTitle;
    this.viewCodeLayout = viewCodeLayout;
    this.viewEditLayout = viewEditLayout;
    this.viewRedeemErrorLayout = viewRedeemErrorLayout;
    this.viewSuccessLayout = viewSuccessLayout;
  }

  @NonNull
  public static FragmentSingleButtonRedeemCodeDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need only the inflater, parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSingleButtonRedeemCodeDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; when false, root only provides
    // layout parameters.
    return ViewDataBinding.<FragmentSingleButtonRedeemCodeDialogBinding>inflateInternal(inflater, R.layout.fragment_single_button_redeem_code_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSingleButtonRedeemCodeDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSingleButtonRedeemCodeDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached tree with no parent layout parameters, left for the
    // caller to place.
    return ViewDataBinding.<FragmentSingleButtonRedeemCodeDialogBinding>inflateInternal(inflater, R.layout.fragment_single_button_redeem_code_dialog, null, false, component);
  }

  public static FragmentSingleButtonRedeemCodeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSingleButtonRedeemCodeDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already built from this layout instead of inflating; the cast narrows the
    // shared bind's ViewDataBinding result.
    return (FragmentSingleButtonRedeemCodeDialogBinding)bind(component, view, R.layout.fragment_single_button_redeem_code_dialog);
  }
}
