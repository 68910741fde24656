/*
 * Gives typed access to the four views of fragment_confirm_dialog: cancel and confirm
 * FoxTextButtons plus title and description TextViews. The static inflate methods create the
 * layout and its binding together, and the bind methods attach a binding to a view tree that
 * already exists. The overloads without a component argument forward DataBindingUtil's default
 * component to the deprecated overloads. A subclass provides the view references once through the
 * protected constructor.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxTextButton;

public abstract class FragmentConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final FoxTextButton tvBtnCancel;

  @NonNull
  public final FoxTextButton tvBtnConfirm;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * The four views are stored once and never reassigned; _localFieldCount passes straight through
   * to ViewDataBinding.
   */
  protected FragmentConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, FoxTextButton tvBtnCancel, FoxTextButton tvBtnConfirm, TextView tvDes, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBtnCancel = tvBtnCancel;
    this.tvBtnConfirm = tvBtnConfirm;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters and the result is not
    // added to it.
    return ViewDataBinding.<FragmentConfirmDialogBinding>inflateInternal(inflater, R.layout.fragment_confirm_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root has no parent layout parameters until it is
    // placed in a container.
    return ViewDataBinding.<FragmentConfirmDialogBinding>inflateInternal(inflater, R.layout.fragment_confirm_dialog, null, false, component);
  }

  public static FragmentConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfirmDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_confirm_dialog tree; the cast gives back
    // this binding type.
    return (FragmentConfirmDialogBinding)bind(component, view, R.layout.fragment_confirm_dialog);
  }
}
