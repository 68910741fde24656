/*
 * Declares the share dialog's binding, exposing a close button, three more image buttons, the
 * dialog container and the title as public final fields. Static inflate and bind methods build it
 * from R.layout.fragment_share; the overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take an explicit
 * component.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxImageButton;

public abstract class FragmentShareBinding extends ViewDataBinding {
  @NonNull
  public final FoxImageButton ivBtnClose;

  @NonNull
  public final FoxImageButton ivBtnPyqShare;

  @NonNull
  public final FoxImageButton ivBtnSaveShare;

  @NonNull
  public final FoxImageButton ivBtnWxShare;

  @NonNull
  public final RelativeLayout rlDialog;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow alphabetical field order, not layout order, so a subclass must line up its
   * slot casts with this list.
   */
  protected FragmentShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FoxImageButton ivBtnClose, FoxImageButton ivBtnPyqShare, FoxImageButton ivBtnSaveShare,
      FoxImageButton ivBtnWxShare, RelativeLayout rlDialog, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtnClose = ivBtnClose;
    this.ivBtnPyqShare = ivBtnPyqShare;
    this.ivBtnSaveShare = ivBtnSaveShare;
    this.ivBtnWxShare = ivBtnWxShare;
    this.rlDialog = rlDialog;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentShareBinding>inflateInternal(inflater, R.layout.fragment_share, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShareBinding>inflateInternal(inflater, R.layout.fragment_share, null, false, component);
  }

  public static FragmentShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view rather than inflating a new one; the layout id picks the
    // binding and the cast narrows the result.
    return (FragmentShareBinding)bind(component, view, R.layout.fragment_share);
  }
}
