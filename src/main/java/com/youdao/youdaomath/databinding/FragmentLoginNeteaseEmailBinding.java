/*
 * Abstract binding for the fragment_login_netease_email layout. It exposes two edit-text views,
 * one image button and one text button as final fields, plus a bindable
 * NetEaseEmailLoginFragmentOnClickListener. Static inflate and bind create the layout's concrete
 * subclass through ViewDataBinding; that subclass supplies the views to the constructor and
 * implements setOnClickListener. Text typed into the two edit fields is read straight from these
 * view references, as nothing here binds it to a variable.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.listener.NetEaseEmailLoginFragmentOnClickListener;
import com.youdao.youdaomath.view.common.FoxEditTextView;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;

public abstract class FragmentLoginNeteaseEmailBinding extends ViewDataBinding {
  @NonNull
  public final FoxEditTextView etNeteaseEmail;

  @NonNull
  public final FoxEditTextView etNeteasePwd;

  @NonNull
  public final FoxImageButton ivBtnBackDialogFragmentLoginNetease;

  @NonNull
  public final FoxTextButton tvBtnLoginDialogFragmentLoginNeteaseEmail;

  @Bindable
  protected NetEaseEmailLoginFragmentOnClickListener mOnClickListener;

  /**
   * The views arrive already mapped from the inflated layout. _localFieldCount tells
   * ViewDataBinding how many observable fields the subclass tracks.
   */
  protected FragmentLoginNeteaseEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FoxEditTextView etNeteaseEmail, FoxEditTextView etNeteasePwd,
      FoxImageButton ivBtnBackDialogFragmentLoginNetease,
      FoxTextButton tvBtnLoginDialogFragmentLoginNeteaseEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNeteaseEmail = etNeteaseEmail;
    this.etNeteasePwd = etNeteasePwd;
    this.ivBtnBackDialogFragmentLoginNetease = ivBtnBackDialogFragmentLoginNetease;
    this.tvBtnLoginDialogFragmentLoginNeteaseEmail = tvBtnLoginDialogFragmentLoginNeteaseEmail;
  }

  public abstract void setOnClickListener(
      @Nullable NetEaseEmailLoginFragmentOnClickListener onClickListener);

  @Nullable
  public NetEaseEmailLoginFragmentOnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, root only gives LayoutInflater
   * the layout params.
   */
  @NonNull
  public static FragmentLoginNeteaseEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginNeteaseEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_netease_email, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentLoginNeteaseEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginNeteaseEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_netease_email, null, false, component);
  }

  /**
   * The view must be the root of an already inflated fragment_login_netease_email layout, since
   * the binding is resolved by that layout id.
   */
  public static FragmentLoginNeteaseEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginNeteaseEmailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLoginNeteaseEmailBinding)bind(component, view, R.layout.fragment_login_netease_email);
  }
}
