/*
 * Declares typed handles for the activity_vip_main layout: a back button, a VipMainWebView and the
 * root RelativeLayout. It also supplies the factories that produce the binding. Each inflate path
 * reaches ViewDataBinding.inflateInternal with R.layout.activity_vip_main. Each bind path reaches
 * ViewDataBinding.bind with the same id. The default component comes from DataBindingUtil when the
 * caller omits one.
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
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.constructor.VipMainWebView;

public abstract class ActivityVipMainBinding extends ViewDataBinding {
  @NonNull
  public final FoxImageButton ivBtnBack;

  @NonNull
  public final VipMainWebView mvVipMain;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * The constructor only stores the given views; it is protected, so a subclass resolves the views
   * first and passes them in.
   */
  protected ActivityVipMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FoxImageButton ivBtnBack, VipMainWebView mvVipMain, RelativeLayout rlRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtnBack = ivBtnBack;
    this.mvVipMain = mvVipMain;
    this.rlRoot = rlRoot;
  }

  @NonNull
  public static ActivityVipMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Parent-aware inflate with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new root is added to root now or left for the caller to
    // add.
    return ViewDataBinding.<ActivityVipMainBinding>inflateInternal(inflater, R.layout.activity_vip_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate, delegating with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no layout params from a parent during inflation.
    return ViewDataBinding.<ActivityVipMainBinding>inflateInternal(inflater, R.layout.activity_vip_main, null, false, component);
  }

  public static ActivityVipMainBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding result to this type.
    return (ActivityVipMainBinding)bind(component, view, R.layout.activity_vip_main);
  }
}
