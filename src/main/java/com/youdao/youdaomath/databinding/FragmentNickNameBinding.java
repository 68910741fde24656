/*
 * Gives typed access to the edit field, close button and confirm button of the fragment_nick_name
 * layout, plus static factories that inflate the layout or attach to an existing view. Each
 * overload without a component fills in DataBindingUtil's default component and forwards to a
 * deprecated overload, which hands the layout id to ViewDataBinding. The three fields are final
 * and set once in the constructor, so a subclass must supply every view when it is built.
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
import com.youdao.youdaomath.view.common.FoxEditTextView;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;

public abstract class FragmentNickNameBinding extends ViewDataBinding {
  @NonNull
  public final FoxEditTextView etNickName;

  @NonNull
  public final FoxImageButton ivBtnClose;

  @NonNull
  public final FoxTextButton tvBtnConfirm;

  /**
   * _localFieldCount is how many observable fields the binding watches; the three views arrive
   * already found and cast by the subclass.
   */
  protected FragmentNickNameBinding(Object _bindingComponent, View _root, int _localFieldCount, FoxEditTextView etNickName, FoxImageButton ivBtnClose, FoxTextButton tvBtnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickName = etNickName;
    this.ivBtnClose = ivBtnClose;
    this.tvBtnConfirm = tvBtnConfirm;
  }

  @NonNull
  public static FragmentNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into the given parent and returns the binding for its
    // root, cast to this type; with attachToRoot false the caller adds the view itself.
    return ViewDataBinding.<FragmentNickNameBinding>inflateInternal(inflater, R.layout.fragment_nick_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach returns a detached root that has no layout params from a
    // parent.
    return ViewDataBinding.<FragmentNickNameBinding>inflateInternal(inflater, R.layout.fragment_nick_name, null, false, component);
  }

  public static FragmentNickNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNickNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_nick_name layout for the cast to this type to
    // succeed.
    return (FragmentNickNameBinding)bind(component, view, R.layout.fragment_nick_name);
  }
}
