/*
 * Declares the binding for the view_network_error layout: the abstract class holds its one bound
 * child, ivBtnError, and its static factories produce the concrete binding. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.view_network_error. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent(). bind attaches to a view that is already
 * inflated instead of inflating a new one.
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

public abstract class ViewNetworkErrorBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped views and never reassigned afterwards.
   */
  @NonNull
  public final FoxImageButton ivBtnError;

  /**
   * Subclasses pass in the button they found in the inflated tree. The base constructor receives
   * the component, the root view and the count of observed local fields.
   */
  protected ViewNetworkErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FoxImageButton ivBtnError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtnError = ivBtnError;
  }

  @NonNull
  public static ViewNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNetworkErrorBinding>inflateInternal(inflater, R.layout.view_network_error, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the tree unattached, so the caller must add
    // getRoot() to a parent.
    return ViewDataBinding.<ViewNetworkErrorBinding>inflateInternal(inflater, R.layout.view_network_error, null, false, component);
  }

  public static ViewNetworkErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNetworkErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static bind with this layout's id and casts the binding it returns to
    // this type.
    return (ViewNetworkErrorBinding)bind(component, view, R.layout.view_network_error);
  }
}
