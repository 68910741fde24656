/*
 * Abstract binding for the fragment_login_phone_number layout. It exposes eleven final view
 * fields, plus a bindable PhoneNumberLoginFragmentOnClickListener. The fields include the title
 * text, a Lottie animation view, the area-code row with its arrow and texts, the phone and verify
 * edit texts, the close image button and two text buttons. Static inflate and bind go through
 * ViewDataBinding, which creates the layout's concrete subclass; that subclass passes every view
 * into the constructor and implements setOnClickListener. Callers inflate or bind, then set the
 * listener before clicks are expected to reach it.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.listener.PhoneNumberLoginFragmentOnClickListener;
import com.youdao.youdaomath.view.common.FoxEditTextView;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;

public abstract class FragmentLoginPhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final TextView cellPhoneLoginTitle;

  /**
   * A LottieAnimationView, so animation playback on it is driven through the Lottie library's own
   * API.
   */
  @NonNull
  public final LottieAnimationView cellphoneLoginLottie;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final FoxImageButton ivBtnCloseDialogFragmentLogin;

  @NonNull
  public final FoxEditTextView loginEditPhoneNumber;

  /**
   * The RelativeLayout that holds the area-code views; ivArrowDown, tvPlus and tvPhoneArea are
   * separate fields.
   */
  @NonNull
  public final RelativeLayout rlSelectPhoneArea;

  @NonNull
  public final FoxTextButton tvBtnLoginDialogFragmentLoginPhone;

  @NonNull
  public final TextView tvPhoneArea;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final FoxTextButton verifyPhoneBtn;

  @NonNull
  public final FoxEditTextView verifyPhoneEdit;

  @Bindable
  protected PhoneNumberLoginFragmentOnClickListener mOnClickListener;

  /**
   * The eleven view arguments must come from the inflated layout in this exact order, since each
   * is assigned straight to the field of the same name.
   */
  protected FragmentLoginPhoneNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cellPhoneLoginTitle, LottieAnimationView cellphoneLoginLottie,
      ImageView ivArrowDown, FoxImageButton ivBtnCloseDialogFragmentLogin,
      FoxEditTextView loginEditPhoneNumber, RelativeLayout rlSelectPhoneArea,
      FoxTextButton tvBtnLoginDialogFragmentLoginPhone, TextView tvPhoneArea, TextView tvPlus,
      FoxTextButton verifyPhoneBtn, FoxEditTextView verifyPhoneEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellPhoneLoginTitle = cellPhoneLoginTitle;
    this.cellphoneLoginLottie = cellphoneLoginLottie;
    this.ivArrowDown = ivArrowDown;
    this.ivBtnCloseDialogFragmentLogin = ivBtnCloseDialogFragmentLogin;
    this.loginEditPhoneNumber = loginEditPhoneNumber;
    this.rlSelectPhoneArea = rlSelectPhoneArea;
    this.tvBtnLoginDialogFragmentLoginPhone = tvBtnLoginDialogFragmentLoginPhone;
    this.tvPhoneArea = tvPhoneArea;
    this.tvPlus = tvPlus;
    this.verifyPhoneBtn = verifyPhoneBtn;
    this.verifyPhoneEdit = verifyPhoneEdit;
  }

  /**
   * Implemented by the layout's concrete subclass, which stores the listener and rebinds the
   * clickable views to it.
   */
  public abstract void setOnClickListener(
      @Nullable PhoneNumberLoginFragmentOnClickListener onClickListener);

  /**
   * Returns the last listener passed to setOnClickListener, or null if none was set.
   */
  @Nullable
  public PhoneNumberLoginFragmentOnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, root only lends LayoutInflater
   * its layout params.
   */
  @NonNull
  public static FragmentLoginPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_phone_number, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentLoginPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_phone_number, null, false, component);
  }

  /**
   * The view must be the root of an already inflated fragment_login_phone_number layout, since the
   * binding is looked up by that layout id.
   */
  public static FragmentLoginPhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument replaces the default DataBindingComponent; the result is cast to this
   * abstract type.
   */
  @Deprecated
  public static FragmentLoginPhoneNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLoginPhoneNumberBinding)bind(component, view, R.layout.fragment_login_phone_number);
  }
}
