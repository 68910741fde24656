/*
 * Declares typed handles for the five views of activity_teaching_kit, including the
 * TeachingKitWebView, together with factory methods for creating the binding. The four inflate
 * overloads differ only in whether a parent and attach flag are supplied and whether the component
 * is explicit. All of them end in ViewDataBinding.inflateInternal with
 * R.layout.activity_teaching_kit. The bind overloads attach a binding to an existing view through
 * the same layout id. All five view fields are final, so a subclass must pass every view to the
 * constructor.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;
import com.youdao.youdaomath.view.constructor.TeachingKitWebView;

public abstract class ActivityTeachingKitBinding extends ViewDataBinding {
  @NonNull
  public final FoxTextButton btnBuyNow;

  @NonNull
  public final FoxImageButton ivBtnBack;

  @NonNull
  public final TeachingKitWebView mvTeachingKit;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in alphabetical field order, so a subclass must pass views in this order rather
   * than by slot.
   */
  protected ActivityTeachingKitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FoxTextButton btnBuyNow, FoxImageButton ivBtnBack, TeachingKitWebView mvTeachingKit,
      RelativeLayout rlRoot, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyNow = btnBuyNow;
    this.ivBtnBack = ivBtnBack;
    this.mvTeachingKit = mvTeachingKit;
    this.rlRoot = rlRoot;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityTeachingKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil.getDefaultComponent() when no component is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTeachingKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding typed to this class, so callers need no cast here.
    return ViewDataBinding.<ActivityTeachingKitBinding>inflateInternal(inflater, R.layout.activity_teaching_kit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeachingKitBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated component overload using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTeachingKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back unattached, and its
    // layout params must be set by whoever adds it.
    return ViewDataBinding.<ActivityTeachingKitBinding>inflateInternal(inflater, R.layout.activity_teaching_kit, null, false, component);
  }

  public static ActivityTeachingKitBinding bind(@NonNull View view) {
    // Uses the default component for a view that was already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeachingKitBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base ViewDataBinding result to this layout's binding type.
    return (ActivityTeachingKitBinding)bind(component, view, R.layout.activity_teaching_kit);
  }
}
