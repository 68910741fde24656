/*
 * Abstract data binding for the main guide layout, exposing its seven views as final fields for a
 * concrete subclass to fill in. Each static inflate or bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.youdao.youdaomath.R;

public abstract class ViewMainGuideBinding extends ViewDataBinding {
  @NonNull
  public final CardView cdDesc;

  @NonNull
  public final LinearLayout llDownArea;

  @NonNull
  public final LottieAnimationView ltBottomAnim;

  @NonNull
  public final LottieAnimationView ltTopAnim;

  @NonNull
  public final Space topLtSpace;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvQuit;

  protected ViewMainGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cdDesc, LinearLayout llDownArea, LottieAnimationView ltBottomAnim,
      LottieAnimationView ltTopAnim, Space topLtSpace, TextView tvDesc, TextView tvQuit) {
    // _localFieldCount sets how many observable slots the base class tracks for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.cdDesc = cdDesc;
    this.llDownArea = llDownArea;
    this.ltBottomAnim = ltBottomAnim;
    this.ltTopAnim = ltTopAnim;
    this.topLtSpace = topLtSpace;
    this.tvDesc = tvDesc;
    this.tvQuit = tvQuit;
  }

  @NonNull
  public static ViewMainGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the component overload using the app-wide default component, so callers do not
    // need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMainGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMainGuideBinding>inflateInternal(inflater, R.layout.view_main_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMainGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMainGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return ViewDataBinding.<ViewMainGuideBinding>inflateInternal(inflater, R.layout.view_main_guide, null, false, component);
  }

  public static ViewMainGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMainGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout being bound to a ViewMainGuideBinding subclass.
    return (ViewMainGuideBinding)bind(component, view, R.layout.view_main_guide);
  }
}
