/*
 * Declares the bindable surface of the pay-success dialog layout: four view references handed in
 * by a subclass constructor, one bindable PaySucceedDialog variable and static factories. Every
 * inflate overload ends in inflateInternal with R.layout.dialog_pay_succeed, and the bind
 * overloads resolve an existing view against that same layout. DataBindingUtil's default component
 * is used unless a deprecated overload supplies one. setView is abstract, so the concrete binding
 * decides how a change reaches the views.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.dialog.PaySucceedDialog;

public abstract class PaySucceedDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The dialog that click handlers call back into; getView returns it as last stored, null until a
   * setter stores one.
   */
  @Bindable
  protected PaySucceedDialog mView;

  protected PaySucceedDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView ivBtnClose, TextView tvSubtitle, TextView tvTitle) {
    // Passes the component, root and tracked field count to ViewDataBinding before storing the
    // view references exactly as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBtnClose = ivBtnClose;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setView(@Nullable PaySucceedDialog view);

  @Nullable
  public PaySucceedDialog getView() {
    return mView;
  }

  @NonNull
  public static PaySucceedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated overload below differs only in taking the
    // component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaySucceedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaySucceedDialogBinding>inflateInternal(inflater, R.layout.dialog_pay_succeed, root, attachToRoot, component);
  }

  @NonNull
  public static PaySucceedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaySucceedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<PaySucceedDialogBinding>inflateInternal(inflater, R.layout.dialog_pay_succeed, null, false, component);
  }

  @NonNull
  public static PaySucceedDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaySucceedDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from dialog_pay_succeed, the layout id
    // passed to the lookup.
    return ((PaySucceedDialogBinding)bind(component, view, R.layout.dialog_pay_succeed));
  }
}
