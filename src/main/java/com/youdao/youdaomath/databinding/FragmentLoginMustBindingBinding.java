/*
 * Abstract binding for the fragment_login_must_binding layout. It holds final references to one
 * image button and two text buttons, plus one bindable LoginMustBindFragmentListener. The static
 * inflate and bind methods go through ViewDataBinding, which builds the layout's concrete
 * subclass; that subclass fills the view fields through the constructor and implements
 * setOnClickListener. Callers inflate or bind first, then set the listener.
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
import com.youdao.youdaomath.listener.LoginMustBindFragmentListener;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;

public abstract class FragmentLoginMustBindingBinding extends ViewDataBinding {
  @NonNull
  public final FoxImageButton ivBtnClose;

  @NonNull
  public final FoxTextButton llBtnGiveupBind;

  @NonNull
  public final FoxTextButton llBtnSureBind;

  @Bindable
  protected LoginMustBindFragmentListener mOnClickListener;

  /**
   * _localFieldCount is how many observable fields the subclass watches. The view arguments must
   * be the views already mapped from the inflated layout.
   */
  protected FragmentLoginMustBindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FoxImageButton ivBtnClose, FoxTextButton llBtnGiveupBind,
      FoxTextButton llBtnSureBind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtnClose = ivBtnClose;
    this.llBtnGiveupBind = llBtnGiveupBind;
    this.llBtnSureBind = llBtnSureBind;
  }

  public abstract void setOnClickListener(@Nullable LoginMustBindFragmentListener onClickListener);

  @Nullable
  public LoginMustBindFragmentListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, root is not made the parent;
   * LayoutInflater uses it only for layout params.
   */
  @NonNull
  public static FragmentLoginMustBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginMustBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_must_binding, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached anywhere.
   */
  @NonNull
  public static FragmentLoginMustBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginMustBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_must_binding, null, false, component);
  }

  /**
   * The view must be the root of a view inflated from this layout, since binding is looked up by
   * this layout id.
   */
  public static FragmentLoginMustBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginMustBindingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginMustBindingBinding)bind(component, view, R.layout.fragment_login_must_binding);
  }
}
