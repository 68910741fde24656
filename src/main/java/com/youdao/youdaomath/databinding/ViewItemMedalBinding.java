/*
 * Gives typed access to the two ImageViews of the view_item_medal layout, the medal and its layer,
 * plus static factories. Inflate overloads end in ViewDataBinding.inflateInternal with that layout
 * id, and bind overloads end in the library's bind lookup. Overloads without a component argument
 * use DataBindingUtil.getDefaultComponent().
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

public abstract class ViewItemMedalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivMedalLayer;

  /**
   * Both parameters are ImageViews, so swapping them still compiles. Their order must match the
   * subclass's slots 1 and 2.
   */
  protected ViewItemMedalBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMedal, ImageView ivMedalLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMedal = ivMedal;
    this.ivMedalLayer = ivMedalLayer;
  }

  @NonNull
  public static ViewItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, LayoutInflater ignores attachToRoot and returns the view unattached.
    return ViewDataBinding.<ViewItemMedalBinding>inflateInternal(inflater, R.layout.view_item_medal, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemMedalBinding>inflateInternal(inflater, R.layout.view_item_medal, null, false, component);
  }

  public static ViewItemMedalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemMedalBinding bind(@NonNull View view, @Nullable Object component) {
    // Reads an existing view instead of inflating one; the layout id chooses the binding type.
    return (ViewItemMedalBinding)bind(component, view, R.layout.view_item_medal);
  }
}
