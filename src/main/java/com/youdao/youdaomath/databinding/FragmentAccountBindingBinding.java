/*
 * Declares typed handles for the seven views of fragment_account_binding and one bindable listener
 * property, plus the usual inflate and bind factories. The listener is stored in mOnClickListener.
 * The setter is abstract, so a concrete subclass decides how setting it updates the views. The
 * getter only returns the stored value. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_account_binding. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.listener.AccountBindingFragmentListener;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;

public abstract class FragmentAccountBindingBinding extends ViewDataBinding {
  @NonNull
  public final TextView bindText;

  @NonNull
  public final TextView cellPhoneNumber;

  @NonNull
  public final FoxImageButton ivBtnClose;

  @NonNull
  public final FoxTextButton llBtnGiveupBind;

  @NonNull
  public final FoxTextButton llBtnSureBind;

  @NonNull
  public final TextView loginMode;

  @NonNull
  public final TextView loginModeName;

  @Bindable
  protected AccountBindingFragmentListener mOnClickListener;

  /**
   * The seven views are passed in alphabetical field order; the listener is not a constructor
   * argument and is set afterward.
   */
  protected FragmentAccountBindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bindText, TextView cellPhoneNumber, FoxImageButton ivBtnClose,
      FoxTextButton llBtnGiveupBind, FoxTextButton llBtnSureBind, TextView loginMode,
      TextView loginModeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindText = bindText;
    this.cellPhoneNumber = cellPhoneNumber;
    this.ivBtnClose = ivBtnClose;
    this.llBtnGiveupBind = llBtnGiveupBind;
    this.llBtnSureBind = llBtnSureBind;
    this.loginMode = loginMode;
    this.loginModeName = loginModeName;
  }

  /**
   * A subclass implements this, so storing the listener and refreshing click handlers happen
   * there.
   */
  public abstract void setOnClickListener(@Nullable AccountBindingFragmentListener onClickListener);

  @Nullable
  public AccountBindingFragmentListener getOnClickListener() {
    // Returns null until a listener has been set.
    return mOnClickListener;
  }

  @NonNull
  public static FragmentAccountBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component for a parent-aware inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated root is added to root right away.
    return ViewDataBinding.<FragmentAccountBindingBinding>inflateInternal(inflater, R.layout.fragment_account_binding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back detached and the caller must add it.
    return ViewDataBinding.<FragmentAccountBindingBinding>inflateInternal(inflater, R.layout.fragment_account_binding, null, false, component);
  }

  public static FragmentAccountBindingBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_account_binding with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountBindingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding result; the listener must still be set on the
    // returned binding.
    return (FragmentAccountBindingBinding)bind(component, view, R.layout.fragment_account_binding);
  }
}
