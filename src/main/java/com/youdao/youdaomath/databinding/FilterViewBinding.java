/*
 * Declares the binding for the filter_view layout and exposes five views as fields: a triangle
 * ImageView, a RecyclerView, a trigger view, a Space and a name TextView. No variables are
 * declared, so callers drive these views directly. The inflate overloads resolve to filter_view
 * through ViewDataBinding.inflateInternal, using the default binding component when none is
 * passed. bind attaches to an existing view inflated from that layout.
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
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.youdaomath.R;

public abstract class FilterViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View trigger;

  @NonNull
  public final Space triggerSpace;

  @NonNull
  public final TextView tvName;

  /**
   * The fields are final and set once here; the subclass supplies the views it found while mapping
   * the layout.
   */
  protected FilterViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTriangle, RecyclerView rv, View trigger, Space triggerSpace, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTriangle = ivTriangle;
    this.rv = rv;
    this.trigger = trigger;
    this.triggerSpace = triggerSpace;
    this.tvName = tvName;
  }

  @NonNull
  public static FilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component and delegates to the four-argument overload, which
    // performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterViewBinding>inflateInternal(inflater, R.layout.filter_view, root, attachToRoot, component);
  }

  @NonNull
  public static FilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterViewBinding>inflateInternal(inflater, R.layout.filter_view, null, false, component);
  }

  public static FilterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes filter_view as the layout id so the lookup yields this binding type; the cast assumes
    // the view came from that layout.
    return (FilterViewBinding)bind(component, view, R.layout.filter_view);
  }
}
