/*
 * Declares the binding for the QR payment dialog layout: eight view references, three bindable
 * variables and static factories. A QrPayDialog, a VipViewModel and a pay view model are each set
 * through abstract setters, so the concrete subclass decides how each change reaches the views,
 * and each getter returns whatever the subclass last stored. All inflate and bind overloads target
 * R.layout.dialog_qr_pay, using the default component unless a deprecated form passes one.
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
import com.youdao.youdaomath.dialog.QrPayDialog;
import com.youdao.youdaomath.viewmodel.vip.VipViewModel;
import com.youdao.youdaomath.viewmodel.vip.WeChatPayViewModel;

public abstract class QrPayDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three bindable fields start null, so each getter returns null until a subclass setter
   * stores a value.
   */
  @Bindable
  protected QrPayDialog mView;

  @Bindable
  protected VipViewModel mVm;

  @Bindable
  protected WeChatPayViewModel mPayVm;

  protected QrPayDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView ivBtnClose, ImageView ivQr, ImageView ivTip,
      TextView tvTip1, TextView tvTip2, TextView tvTip3, TextView tvTitle) {
    // Passes the component, root and tracked field count up, then stores the view references
    // exactly as the subclass hands them in.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBtnClose = ivBtnClose;
    this.ivQr = ivQr;
    this.ivTip = ivTip;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTitle = tvTitle;
  }

  public abstract void setView(@Nullable QrPayDialog view);

  @Nullable
  public QrPayDialog getView() {
    return mView;
  }

  public abstract void setVm(@Nullable VipViewModel vm);

  @Nullable
  public VipViewModel getVm() {
    return mVm;
  }

  public abstract void setPayVm(@Nullable WeChatPayViewModel payVm);

  @Nullable
  public WeChatPayViewModel getPayVm() {
    return mPayVm;
  }

  @NonNull
  public static QrPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; the deprecated form below differs only
    // in taking an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QrPayDialogBinding>inflateInternal(inflater, R.layout.dialog_qr_pay, root, attachToRoot, component);
  }

  @NonNull
  public static QrPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving placement of the root to the caller.
    return ViewDataBinding.<QrPayDialogBinding>inflateInternal(inflater, R.layout.dialog_qr_pay, null, false, component);
  }

  @NonNull
  public static QrPayDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QrPayDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from dialog_qr_pay, the layout id passed to
    // the lookup.
    return ((QrPayDialogBinding)bind(component, view, R.layout.dialog_qr_pay));
  }
}
