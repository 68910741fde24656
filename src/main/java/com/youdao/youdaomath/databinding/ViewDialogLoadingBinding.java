/*
 * Gives typed access to the ImageView and the LottieAnimationView of the view_dialog_loading
 * layout, plus static factories. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and each bind overload ends in the library's bind lookup. Overloads without
 * a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.airbnb.lottie.LottieAnimationView;

public abstract class ViewDialogLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * The subclass passes its slots 1 and 2 in this parameter order. Swapping the parameters would
   * store the wrong views or make the subclass's casts fail.
   */
  protected ViewDialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLoading, LottieAnimationView lottieView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoading = ivLoading;
    this.lottieView = lottieView;
  }

  @NonNull
  public static ViewDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDialogLoadingBinding>inflateInternal(inflater, R.layout.view_dialog_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the view comes back detached and its root
    // layout parameters are not built from a parent.
    return ViewDataBinding.<ViewDialogLoadingBinding>inflateInternal(inflater, R.layout.view_dialog_loading, null, false, component);
  }

  public static ViewDialogLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDialogLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps a view that is already inflated rather than inflating one.
    return (ViewDialogLoadingBinding)bind(component, view, R.layout.view_dialog_loading);
  }
}
