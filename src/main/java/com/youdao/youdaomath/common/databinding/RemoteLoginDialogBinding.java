/*
 * Gives typed access to the views of the dialog_remote_login layout and holds the
 * RemoteLoginDialog variable that the layout's expressions read. Every static factory either
 * inflates that layout or binds an already inflated view through ViewDataBinding. The overloads
 * without a component pass DataBindingUtil's default component to the overload that takes one.
 * setView is abstract, so the subclass decides how assigning the dialog marks the binding dirty
 * and schedules a rebind. getView only returns the stored field.
 */
package com.youdao.youdaomath.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.common.R;
import com.youdao.youdaomath.common.dialog.RemoteLoginDialog;

public abstract class RemoteLoginDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected RemoteLoginDialog mView;

  /**
   * Passes the root and the observable field count to ViewDataBinding, then keeps the views that
   * the subclass has already found in the inflated hierarchy.
   */
  protected RemoteLoginDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView tvAction, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the dialog in mView; click handling reads it later, so it may stay null.
   */
  public abstract void setView(@Nullable RemoteLoginDialog view);

  @Nullable
  public RemoteLoginDialog getView() {
    return mView;
  }

  @NonNull
  public static RemoteLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot works as it does in LayoutInflater: when false, root only supplies layout
    // parameters.
    return ViewDataBinding.<RemoteLoginDialogBinding>inflateInternal(inflater, R.layout.dialog_remote_login, root, attachToRoot, component);
  }

  @NonNull
  public static RemoteLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<RemoteLoginDialogBinding>inflateInternal(inflater, R.layout.dialog_remote_login, null, false, component);
  }

  @NonNull
  public static RemoteLoginDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteLoginDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_remote_login layout; the cast relies on
    // ViewDataBinding creating this binding type for that layout id.
    return (RemoteLoginDialogBinding)bind(component, view, R.layout.dialog_remote_login);
  }
}
