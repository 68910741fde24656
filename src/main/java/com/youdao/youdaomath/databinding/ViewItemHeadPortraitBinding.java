/*
 * Gives typed access to the coin, head portrait and selector ImageViews and the price TextView of
 * the view_item_head_portrait layout, plus static factories. Inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, and bind overloads end in the library's
 * bind lookup. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;

public abstract class ViewItemHeadPortraitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivHeadPortrait;

  @NonNull
  public final ImageView ivSelector;

  @NonNull
  public final TextView tvPrice;

  /**
   * Parameters arrive in the order in which the subclass casts slots 1 to 4. Three ImageViews sit
   * side by side, so a swap would still compile but would store the wrong view.
   */
  protected ViewItemHeadPortraitBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCoin, ImageView ivHeadPortrait, ImageView ivSelector, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCoin = ivCoin;
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivSelector = ivSelector;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ViewItemHeadPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemHeadPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemHeadPortraitBinding>inflateInternal(inflater, R.layout.view_item_head_portrait, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemHeadPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemHeadPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: with a null parent and attachToRoot false, the root layout parameters are
    // not built from a parent.
    return ViewDataBinding.<ViewItemHeadPortraitBinding>inflateInternal(inflater, R.layout.view_item_head_portrait, null, false, component);
  }

  public static ViewItemHeadPortraitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemHeadPortraitBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps a view that is already inflated rather than inflating one.
    return (ViewItemHeadPortraitBinding)bind(component, view, R.layout.view_item_head_portrait);
  }
}
