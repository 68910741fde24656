/*
 * Holds the close button and confirm button of the fragment_tip_fox_progress_reduce layout and
 * creates instances through static inflate and bind calls. The non-deprecated overloads look up
 * DataBindingUtil's default component and delegate to the deprecated ones. Those call
 * inflateInternal or bind with this layout's id and cast the result. The constructor stores the
 * two views as final fields and passes the rest to ViewDataBinding.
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
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;

public abstract class FragmentTipFoxProgressReduceBinding extends ViewDataBinding {
  @NonNull
  public final FoxImageButton ivBtnClose;

  @NonNull
  public final FoxTextButton tvBtnConfirm;

  /**
   * _localFieldCount is the number of observed fields; FragmentTipFoxProgressReduceBindingImpl
   * passes 0.
   */
  protected FragmentTipFoxProgressReduceBinding(Object _bindingComponent, View _root, int _localFieldCount, FoxImageButton ivBtnClose, FoxTextButton tvBtnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtnClose = ivBtnClose;
    this.tvBtnConfirm = tvBtnConfirm;
  }

  @NonNull
  public static FragmentTipFoxProgressReduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTipFoxProgressReduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTipFoxProgressReduceBinding>inflateInternal(inflater, R.layout.fragment_tip_fox_progress_reduce, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTipFoxProgressReduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTipFoxProgressReduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root gets no parent layout params until it is added somewhere.
    return ViewDataBinding.<FragmentTipFoxProgressReduceBinding>inflateInternal(inflater, R.layout.fragment_tip_fox_progress_reduce, null, false, component);
  }

  /**
   * The cast to this type depends on view being the root of fragment_tip_fox_progress_reduce.
   */
  public static FragmentTipFoxProgressReduceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTipFoxProgressReduceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTipFoxProgressReduceBinding)bind(component, view, R.layout.fragment_tip_fox_progress_reduce);
  }
}
