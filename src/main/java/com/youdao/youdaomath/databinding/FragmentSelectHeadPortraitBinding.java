/*
 * Declares the head-portrait layout's binding, holding its grid and close button as public final
 * fields and offering static factories. Each inflate or bind without a component argument fills in
 * DataBindingUtil's default component and forwards to a deprecated overload, which passes
 * R.layout.fragment_select_head_portrait to ViewDataBinding's inflateInternal or bind.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.ScrollGridView;

public abstract class FragmentSelectHeadPortraitBinding extends ViewDataBinding {
  @NonNull
  public final ScrollGridView gridHeadPortrait;

  @NonNull
  public final FoxImageButton ivBtnClose;

  /**
   * Only a subclass can call this; it passes views it has already looked up, and each field is
   * assigned once here and never changed afterwards.
   */
  protected FragmentSelectHeadPortraitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollGridView gridHeadPortrait, FoxImageButton ivBtnClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridHeadPortrait = gridHeadPortrait;
    this.ivBtnClose = ivBtnClose;
  }

  @NonNull
  public static FragmentSelectHeadPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectHeadPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectHeadPortraitBinding>inflateInternal(inflater, R.layout.fragment_select_head_portrait, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectHeadPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectHeadPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new view unattached, so the caller must add
    // the returned root to a container itself.
    return ViewDataBinding.<FragmentSelectHeadPortraitBinding>inflateInternal(inflater, R.layout.fragment_select_head_portrait, null, false, component);
  }

  public static FragmentSelectHeadPortraitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectHeadPortraitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the shared bind which layout the view must come from; the cast narrows
    // its general ViewDataBinding result to this type.
    return (FragmentSelectHeadPortraitBinding)bind(component, view, R.layout.fragment_select_head_portrait);
  }
}
