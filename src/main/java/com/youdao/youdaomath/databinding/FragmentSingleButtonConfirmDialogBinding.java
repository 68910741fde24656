/*
 * Declares the binding for a one-button confirm dialog layout, holding a close button, a
 * close-line image, the confirm button and description and title text views as public final
 * fields. Static inflate overloads create the view tree from
 * R.layout.fragment_single_button_confirm_dialog, and bind wraps a view already built from it.
 * Each overload without a component argument supplies DataBindingUtil's default component and
 * delegates to its deprecated twin.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;

public abstract class FragmentSingleButtonConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final FoxImageButton ivBtnClose;

  @NonNull
  public final ImageView ivBtnCloseLine;

  @NonNull
  public final FoxTextButton tvBtnConfirm;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are final and assigned exactly once here, in the parameter order a subclass must match
   * when passing its resolved views.
   */
  protected FragmentSingleButtonConfirmDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FoxImageButton ivBtnClose, ImageView ivBtnCloseLine,
      FoxTextButton tvBtnConfirm, TextView tvDes, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtnClose = ivBtnClose;
    this.ivBtnCloseLine = ivBtnCloseLine;
    this.tvBtnConfirm = tvBtnConfirm;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentSingleButtonConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSingleButtonConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and builds the matching binding, so callers reach
    // these views through the fields instead of looking them up by id.
    return ViewDataBinding.<FragmentSingleButtonConfirmDialogBinding>inflateInternal(inflater, R.layout.fragment_single_button_confirm_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSingleButtonConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSingleButtonConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the inflated root gets no layout parameters from a container and stays
    // detached.
    return ViewDataBinding.<FragmentSingleButtonConfirmDialogBinding>inflateInternal(inflater, R.layout.fragment_single_button_confirm_dialog, null, false, component);
  }

  public static FragmentSingleButtonConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSingleButtonConfirmDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is required because the inherited bind returns the general ViewDataBinding type.
    return (FragmentSingleButtonConfirmDialogBinding)bind(component, view, R.layout.fragment_single_button_confirm_dialog);
  }
}
