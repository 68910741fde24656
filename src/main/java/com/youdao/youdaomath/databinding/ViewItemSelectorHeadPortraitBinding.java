/*
 * Gives typed access to the head portrait and selector ImageViews of the
 * view_item_selector_head_portrait layout, plus static factories. Inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, and bind overloads end in the library's
 * bind lookup. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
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

public abstract class ViewItemSelectorHeadPortraitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadPortrait;

  @NonNull
  public final ImageView ivSelector;

  /**
   * Both views are ImageViews, so a swapped order still compiles. The order must match the
   * subclass's slots 1 and 2.
   */
  protected ViewItemSelectorHeadPortraitBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHeadPortrait, ImageView ivSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivSelector = ivSelector;
  }

  @NonNull
  public static ViewItemSelectorHeadPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemSelectorHeadPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; LayoutInflater then ignores attachToRoot and returns an unattached view.
    return ViewDataBinding.<ViewItemSelectorHeadPortraitBinding>inflateInternal(inflater, R.layout.view_item_selector_head_portrait, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemSelectorHeadPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemSelectorHeadPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null root and false: the view is inflated with no parent.
    return ViewDataBinding.<ViewItemSelectorHeadPortraitBinding>inflateInternal(inflater, R.layout.view_item_selector_head_portrait, null, false, component);
  }

  public static ViewItemSelectorHeadPortraitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemSelectorHeadPortraitBinding bind(@NonNull View view, @Nullable Object component) {
    // Reads a view that is already inflated; no inflation happens here.
    return (ViewItemSelectorHeadPortraitBinding)bind(component, view, R.layout.view_item_selector_head_portrait);
  }
}
