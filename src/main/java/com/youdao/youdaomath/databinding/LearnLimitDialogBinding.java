/*
 * Declares the typed holder for the dialog_learn_limit layout: five view references fixed at
 * construction plus a bindable LearnLimitDialog variable. Every static inflate and bind entry
 * point resolves to ViewDataBinding's inflateInternal or bind with this layout id. The overloads
 * without a component forward DataBindingUtil.getDefaultComponent() to the deprecated variants
 * that take the component explicitly.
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
import com.youdao.youdaomath.dialog.LearnLimitDialog;
import com.youdao.youdaomath.ui.view.ShadowActionButton;

public abstract class LearnLimitDialogBinding extends ViewDataBinding {
  @NonNull
  public final ShadowActionButton confirm;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeader;

  /**
   * LearnLimitDialogBindingImpl reads this field at click time, so it stays null until setDialog
   * is called, and clicks before then do nothing.
   */
  @Bindable
  protected LearnLimitDialog mDialog;

  protected LearnLimitDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowActionButton confirm, ConstraintLayout container, TextView content, ImageView ivClose,
      ImageView ivHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.container = container;
    this.content = content;
    this.ivClose = ivClose;
    this.ivHeader = ivHeader;
  }

  public abstract void setDialog(@Nullable LearnLimitDialog dialog);

  @Nullable
  public LearnLimitDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static LearnLimitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LearnLimitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated root is not added to root, which then only supplies
    // layout parameters, as LayoutInflater does.
    return ViewDataBinding.<LearnLimitDialogBinding>inflateInternal(inflater, R.layout.dialog_learn_limit, root, attachToRoot, component);
  }

  @NonNull
  public static LearnLimitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LearnLimitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LearnLimitDialogBinding>inflateInternal(inflater, R.layout.dialog_learn_limit, null, false, component);
  }

  @NonNull
  public static LearnLimitDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LearnLimitDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_learn_limit inflation, since the base
    // bind picks the binding by that layout id.
    return (LearnLimitDialogBinding)bind(component, view, R.layout.dialog_learn_limit);
  }
}
