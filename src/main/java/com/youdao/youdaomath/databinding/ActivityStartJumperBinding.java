/*
 * Binds the start-jumper screen layout to a typed object that holds its loading container and its
 * splash-text image. The static inflate overloads build the view tree from
 * R.layout.activity_start_jumper, either under a parent or detached, while bind wraps a view tree
 * that already exists. The overloads without a component argument forward to the deprecated ones
 * and pass DataBindingUtil's default component. The subclass ActivityStartJumperBindingImpl looks
 * up the two views and passes them in.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;

public abstract class ActivityStartJumperBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ImageView ivSplashText;

  /**
   * The views arrive already looked up and cast by the subclass; _localFieldCount is the number of
   * observable fields the binding tracks, which its subclass passes as zero.
   */
  protected ActivityStartJumperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLoading, ImageView ivSplashText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLoading = clLoading;
    this.ivSplashText = ivSplashText;
  }

  @NonNull
  public static ActivityStartJumperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityStartJumperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding object; when attachToRoot is
    // false the parent only supplies layout parameters and the caller attaches the view.
    return ViewDataBinding.<ActivityStartJumperBinding>inflateInternal(inflater, R.layout.activity_start_jumper, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartJumperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityStartJumperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivityStartJumperBinding>inflateInternal(inflater, R.layout.activity_start_jumper, null, false, component);
  }

  public static ActivityStartJumperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityStartJumperBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStartJumperBinding)bind(component, view, R.layout.activity_start_jumper);
  }
}
