/*
 * Exposes the views of the verify-code login layout, R.layout.fragment_login_verify_code, as
 * public final fields, and offers static factories that build such a binding. The inflate
 * overloads without a component fetch DataBindingUtil's default component and pass it to the
 * deprecated overloads, which call inflateInternal with this layout. bind wraps an already
 * inflated view in the same way. The class is abstract; the data binding library creates the
 * actual instance for this layout, and the protected constructor sets every field once.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxEditTextView;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;

public abstract class FragmentLoginVerifyCodeBinding extends ViewDataBinding {
  @NonNull
  public final FoxEditTextView etVerifyCode;

  @NonNull
  public final FoxImageButton ivBtnBack;

  @NonNull
  public final FoxImageButton ivBtnRefreshVcode;

  @NonNull
  public final ImageView ivVerifyCode;

  @NonNull
  public final LinearLayout llTextVerifyCode;

  @NonNull
  public final FoxTextButton tvBtnLogin;

  /**
   * Receives views that a subclass has already resolved and keeps them for the binding's lifetime;
   * _localFieldCount is passed on unchanged to ViewDataBinding.
   */
  protected FragmentLoginVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FoxEditTextView etVerifyCode, FoxImageButton ivBtnBack, FoxImageButton ivBtnRefreshVcode,
      ImageView ivVerifyCode, LinearLayout llTextVerifyCode, FoxTextButton tvBtnLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etVerifyCode = etVerifyCode;
    this.ivBtnBack = ivBtnBack;
    this.ivBtnRefreshVcode = ivBtnRefreshVcode;
    this.ivVerifyCode = ivVerifyCode;
    this.llTextVerifyCode = llTextVerifyCode;
    this.tvBtnLogin = tvBtnLogin;
  }

  @NonNull
  public static FragmentLoginVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, so the layout resource is named in
    // one place for each form.
    return ViewDataBinding.<FragmentLoginVerifyCodeBinding>inflateInternal(inflater, R.layout.fragment_login_verify_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is never attached and no parent's layout parameters
    // are applied.
    return ViewDataBinding.<FragmentLoginVerifyCodeBinding>inflateInternal(inflater, R.layout.fragment_login_verify_code, null, false, component);
  }

  public static FragmentLoginVerifyCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginVerifyCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view belongs to fragment_login_verify_code.
    return (FragmentLoginVerifyCodeBinding)bind(component, view, R.layout.fragment_login_verify_code);
  }
}
