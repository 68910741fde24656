/*
 * Gives typed access to the fragment_login views and to one bindable LoginFragmentOnClickListener.
 * The views are a close button, three LinearLayout login rows and a LottieAnimationView. Callers
 * inflate or bind the layout through the static methods, then hand a listener to
 * setOnClickListener. The subclass stores that listener in mOnClickListener and attaches it to the
 * clickable views on the next rebind. getOnClickListener returns whatever was last set, or null
 * before any call.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.airbnb.lottie.LottieAnimationView;
import com.youdao.youdaomath.listener.LoginFragmentOnClickListener;
import com.youdao.youdaomath.view.common.FoxImageButton;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final FoxImageButton ivBtnCloseDialogFragmentLogin;

  @NonNull
  public final LinearLayout llBtnLoginNeteaseEmail;

  @NonNull
  public final LinearLayout llBtnLoginPhone;

  @NonNull
  public final LinearLayout llBtnLoginWx;

  @NonNull
  public final LottieAnimationView loginDialogLottie;

  @Bindable
  protected LoginFragmentOnClickListener mOnClickListener;

  /**
   * The five views are fixed here; the listener is not a constructor argument and arrives later
   * through setOnClickListener.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, FoxImageButton ivBtnCloseDialogFragmentLogin, LinearLayout llBtnLoginNeteaseEmail, LinearLayout llBtnLoginPhone, LinearLayout llBtnLoginWx, LottieAnimationView loginDialogLottie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtnCloseDialogFragmentLogin = ivBtnCloseDialogFragmentLogin;
    this.llBtnLoginNeteaseEmail = llBtnLoginNeteaseEmail;
    this.llBtnLoginPhone = llBtnLoginPhone;
    this.llBtnLoginWx = llBtnLoginWx;
    this.loginDialogLottie = loginDialogLottie;
  }

  /**
   * The subclass stores the listener, marks it dirty and requests a rebind, so the views pick it
   * up only when executeBindings runs.
   */
  public abstract void setOnClickListener(@Nullable LoginFragmentOnClickListener onClickListener);

  @Nullable
  public LoginFragmentOnClickListener getOnClickListener() {
    // Returns the stored listener without touching the views; this may differ from what is
    // installed if a rebind is still pending.
    return mOnClickListener;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned root view
    // is not added to it.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the root has no parent layout parameters until the caller
    // adds it.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a fragment_login tree; the cast narrows the base binding to
    // this type.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
