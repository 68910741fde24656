/*
 * Typed binding for the item_main_list_end layout, holding a Chapter as model for the concrete
 * subclass to bind. Instances come from the static inflate and bind factories. setModel is left
 * abstract, and getModel returns the stored field.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.bean.Chapter;

public abstract class MainListItemEndBinding extends ViewDataBinding {
  /**
   * Written only through setModel, so every change also flags a rebind.
   */
  @Bindable
  protected Chapter mModel;

  protected MainListItemEndBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable Chapter model);

  @Nullable
  public Chapter getModel() {
    return mModel;
  }

  @NonNull
  public static MainListItemEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so it behaves like the four-argument form given that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainListItemEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<MainListItemEndBinding>inflateInternal(inflater, R.layout.item_main_list_end, root, attachToRoot, component);
  }

  @NonNull
  public static MainListItemEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainListItemEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must attach the returned root
    // view.
    return ViewDataBinding.<MainListItemEndBinding>inflateInternal(inflater, R.layout.item_main_list_end, null, false, component);
  }

  @NonNull
  public static MainListItemEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainListItemEndBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_main_list_end.
    return (MainListItemEndBinding)bind(component, view, R.layout.item_main_list_end);
  }
}
