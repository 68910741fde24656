/*
 * Declares typed fields for the named views of the fragment_verify layout and routes every static
 * inflate and bind call to that layout. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent and pass it on. All paths therefore end in
 * ViewDataBinding.inflateInternal or its bind, with R.layout.fragment_verify. The class is
 * abstract; VerifyDialogBindingImpl extends it and fills these fields from the mapped views.
 */
package com.youdao.youdaomath.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.ui.R;

public abstract class VerifyDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final GridView gvVerify;

  @NonNull
  public final ImageView icFlower;

  @NonNull
  public final ImageView icFox;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  /**
   * Receives views already found by the subclass and forwards _localFieldCount to ViewDataBinding;
   * this is the number of observable fields the binding tracks.
   */
  protected VerifyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, GridView gvVerify, ImageView icFlower, ImageView icFox,
      ImageView ivBtnClose, TextView tip, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.gvVerify = gvVerify;
    this.icFlower = icFlower;
    this.icFox = icFox;
    this.ivBtnClose = ivBtnClose;
    this.tip = tip;
    this.title = title;
  }

  @NonNull
  public static VerifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_verify, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static VerifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_verify and returns the binding the library creates for it,
    // honouring attachToRoot as LayoutInflater does.
    return ViewDataBinding.<VerifyDialogBinding>inflateInternal(inflater, R.layout.fragment_verify, root, attachToRoot, component);
  }

  @NonNull
  public static VerifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_verify, null, false, component)
   */
  @NonNull
  @Deprecated
  public static VerifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent overload but with no parent, so the root is detached and has no container
    // layout params.
    return ViewDataBinding.<VerifyDialogBinding>inflateInternal(inflater, R.layout.fragment_verify, null, false, component);
  }

  @NonNull
  public static VerifyDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static VerifyDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the static bind inherited from ViewDataBinding. The cast holds only if this layout ID
    // maps to a VerifyDialogBinding subclass.
    return (VerifyDialogBinding)bind(component, view, R.layout.fragment_verify);
  }
}
