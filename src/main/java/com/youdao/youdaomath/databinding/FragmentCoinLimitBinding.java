/*
 * Gives typed access to the single confirm FoxTextButton of the fragment_coin_limit layout.
 * Callers get a binding either by inflating the layout through the static inflate methods or by
 * wrapping an existing view tree with bind. The overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated ones. The concrete subclass
 * passes the button in through the protected constructor.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxTextButton;

public abstract class FragmentCoinLimitBinding extends ViewDataBinding {
  @NonNull
  public final FoxTextButton tvBtnConfirm;

  /**
   * The button reference is fixed here; _localFieldCount is forwarded unchanged to
   * ViewDataBinding.
   */
  protected FragmentCoinLimitBinding(Object _bindingComponent, View _root, int _localFieldCount, FoxTextButton tvBtnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBtnConfirm = tvBtnConfirm;
  }

  @NonNull
  public static FragmentCoinLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoinLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<FragmentCoinLimitBinding>inflateInternal(inflater, R.layout.fragment_coin_limit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoinLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoinLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<FragmentCoinLimitBinding>inflateInternal(inflater, R.layout.fragment_coin_limit, null, false, component);
  }

  public static FragmentCoinLimitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoinLimitBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a fragment_coin_limit tree; the cast turns the base binding
    // into this type.
    return (FragmentCoinLimitBinding)bind(component, view, R.layout.fragment_coin_limit);
  }
}
