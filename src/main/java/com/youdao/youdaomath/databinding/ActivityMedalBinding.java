/*
 * Holds typed references to six views of the activity_medal layout and offers static factories
 * that either inflate that layout or bind a view that already contains it. Each overload without a
 * component argument fills in DataBindingUtil's default component and calls a component-taking
 * overload, which hands R.layout.activity_medal to ViewDataBinding. The view fields are final and
 * set only through the protected constructor, which ActivityMedalBindingImpl calls with the views
 * it has located.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;
import com.youdao.youdaomath.view.common.ScrollGridView;

public abstract class ActivityMedalBinding extends ViewDataBinding {
  @NonNull
  public final ScrollGridView gridMedal;

  @NonNull
  public final FoxImageButton ivBtnBack;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final FoxTextButton tvBtnLogin;

  @NonNull
  public final TextView tvTitleMedal;

  /**
   * The view parameters follow the fields in alphabetical name order, not layout order, so a
   * subclass must match each view to its parameter by name; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected ActivityMedalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollGridView gridMedal, FoxImageButton ivBtnBack, LinearLayout llLogin,
      RelativeLayout rlRoot, FoxTextButton tvBtnLogin, TextView tvTitleMedal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridMedal = gridMedal;
    this.ivBtnBack = ivBtnBack;
    this.llLogin = llLogin;
    this.rlRoot = rlRoot;
    this.tvBtnLogin = tvBtnLogin;
    this.tvTitleMedal = tvTitleMedal;
  }

  @NonNull
  public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form reaches the two-argument component overload, so the result has no
    // parent and is not attached to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and fills in only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking overloads are marked deprecated, and the plain overloads reach them
    // with the default component, so callers never need to pass one.
    return ViewDataBinding.<ActivityMedalBinding>inflateInternal(inflater, R.layout.activity_medal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMedalBinding>inflateInternal(inflater, R.layout.activity_medal, null, false, component);
  }

  public static ActivityMedalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedalBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base ViewDataBinding result to this type, using the same layout id as the
    // inflate overloads.
    return (ActivityMedalBinding)bind(component, view, R.layout.activity_medal);
  }
}
