/*
 * Gives typed access to seven views of fragment_copy_service_platform_or_code. These are a close
 * FoxImageButton, an ImageView, a RelativeLayout, three copy FoxTextButtons and a title TextView.
 * Callers create a binding either by inflating the layout with the static inflate methods or by
 * wrapping an existing tree with bind. Every inflate or bind variant that takes no component uses
 * DataBindingUtil's default component and forwards to a deprecated overload that takes one. The
 * concrete subclass fills all seven final fields in one call to the protected constructor. Once
 * the binding exists the fields stay fixed, so code that shows, hides or relabels these views
 * works through these references.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;

public abstract class FragmentCopyServicePlatformOrCodeBinding extends ViewDataBinding {
  @NonNull
  public final FoxImageButton ivBtnClose;

  @NonNull
  public final ImageView ivStep3;

  @NonNull
  public final RelativeLayout rlBtn;

  @NonNull
  public final FoxTextButton tvBtnCopy;

  @NonNull
  public final FoxTextButton tvBtnCopyAgain;

  @NonNull
  public final FoxTextButton tvBtnCopyConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * The seven views are assigned in parameter order and never changed afterwards; _localFieldCount
   * is handed to ViewDataBinding as is.
   */
  protected FragmentCopyServicePlatformOrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, FoxImageButton ivBtnClose, ImageView ivStep3, RelativeLayout rlBtn, FoxTextButton tvBtnCopy, FoxTextButton tvBtnCopyAgain, FoxTextButton tvBtnCopyConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtnClose = ivBtnClose;
    this.ivStep3 = ivStep3;
    this.rlBtn = rlBtn;
    this.tvBtnCopy = tvBtnCopy;
    this.tvBtnCopyAgain = tvBtnCopyAgain;
    this.tvBtnCopyConfirm = tvBtnCopyConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentCopyServicePlatformOrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so this overload is the usual entry point when a
    // parent container is known.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCopyServicePlatformOrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters, and the caller is
    // responsible for adding the returned root view.
    return ViewDataBinding.<FragmentCopyServicePlatformOrCodeBinding>inflateInternal(inflater, R.layout.fragment_copy_service_platform_or_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCopyServicePlatformOrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCopyServicePlatformOrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the new root has no layout parameters from
    // a container yet.
    return ViewDataBinding.<FragmentCopyServicePlatformOrCodeBinding>inflateInternal(inflater, R.layout.fragment_copy_service_platform_or_code, null, false, component);
  }

  public static FragmentCopyServicePlatformOrCodeBinding bind(@NonNull View view) {
    // Wraps an already inflated tree instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCopyServicePlatformOrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a fragment_copy_service_platform_or_code tree; the cast
    // returns the base result as this binding type.
    return (FragmentCopyServicePlatformOrCodeBinding)bind(component, view, R.layout.fragment_copy_service_platform_or_code);
  }
}
