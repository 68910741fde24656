/*
 * Binds the ask-VIP dialog layout (R.layout.dialog_ask_vip) to a typed object that exposes its
 * container, close icon, rights image and two text views. It also holds one bindable variable, the
 * AskVipDialog that handles clicks. Callers inflate or bind the layout through the static methods
 * and then call setView, and the subclass uses the stored dialog when a click arrives. The
 * overloads without a component argument forward to the deprecated ones with DataBindingUtil's
 * default component.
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
import com.youdao.youdaomath.dialog.AskVipDialog;

public abstract class AskVipDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final ImageView ivRights;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last value given to setView. getView returns it, and the subclass reads it at click
   * time, so it can still be null before setView is called.
   */
  @Bindable
  protected AskVipDialog mView;

  protected AskVipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView ivBtnClose, ImageView ivRights, TextView tvSubtitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBtnClose = ivBtnClose;
    this.ivRights = ivRights;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the dialog and reports the change; while the dialog is null, the click
   * handlers do nothing.
   */
  public abstract void setView(@Nullable AskVipDialog view);

  @Nullable
  public AskVipDialog getView() {
    return mView;
  }

  @NonNull
  public static AskVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AskVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_ask_vip under the optional parent; when attachToRoot is
    // false the parent only supplies layout parameters.
    return ViewDataBinding.<AskVipDialogBinding>inflateInternal(inflater, R.layout.dialog_ask_vip, root, attachToRoot, component);
  }

  @NonNull
  public static AskVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AskVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AskVipDialogBinding>inflateInternal(inflater, R.layout.dialog_ask_vip, null, false, component);
  }

  public static AskVipDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AskVipDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (AskVipDialogBinding)bind(component, view, R.layout.dialog_ask_vip);
  }
}
