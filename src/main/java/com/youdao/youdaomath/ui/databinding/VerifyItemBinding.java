package com.youdao.youdaomath.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.ui.R;
import com.youdao.youdaomath.view.common.FoxCheckableButton;

/**
 * Data-binding base for layout view_item_verify. It exposes a single view, text, which must be a
 * FoxCheckableButton.
 */
public abstract class VerifyItemBinding extends ViewDataBinding {
  @NonNull
  public final FoxCheckableButton text;

  /**
   * The constructor is protected. Instances come from the inflate and bind factories below.
   */
  protected VerifyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FoxCheckableButton text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static VerifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. The four-argument overload takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_item_verify, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static VerifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is used for layout params and, when attachToRoot is true, as the parent to attach
    // to.
    return ViewDataBinding.<VerifyItemBinding>inflateInternal(inflater, R.layout.view_item_verify, root, attachToRoot, component);
  }

  @NonNull
  public static VerifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with the default component. No parent supplies layout params for the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_item_verify, null, false, component)
   */
  @NonNull
  @Deprecated
  public static VerifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VerifyItemBinding>inflateInternal(inflater, R.layout.view_item_verify, null, false, component);
  }

  @NonNull
  public static VerifyItemBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static VerifyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from view_item_verify, because binding works from that layout's binding
    // tags on the view.
    return (VerifyItemBinding)bind(component, view, R.layout.view_item_verify);
  }
}
