/*
 * Gives typed access to the single RelativeLayout of the view_chrysanthemum_loading layout, and
 * offers static ways to obtain a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in the
 * library's bind lookup. The overloads without a component argument fill it from
 * DataBindingUtil.getDefaultComponent().
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;

public abstract class ViewChrysanthemumLoadingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlLoadingData;

  /**
   * The subclass passes 0 as _localFieldCount and its root layout as rlLoadingData.
   */
  protected ViewChrysanthemumLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlLoadingData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlLoadingData = rlLoadingData;
  }

  @NonNull
  public static ViewChrysanthemumLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChrysanthemumLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, LayoutInflater ignores attachToRoot and returns the view unattached.
    return ViewDataBinding.<ViewChrysanthemumLoadingBinding>inflateInternal(inflater, R.layout.view_chrysanthemum_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChrysanthemumLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChrysanthemumLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the view comes back detached and its layout
    // parameters are not built from any parent.
    return ViewDataBinding.<ViewChrysanthemumLoadingBinding>inflateInternal(inflater, R.layout.view_chrysanthemum_loading, null, false, component);
  }

  public static ViewChrysanthemumLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChrysanthemumLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewChrysanthemumLoadingBinding)bind(component, view, R.layout.view_chrysanthemum_loading);
  }
}
