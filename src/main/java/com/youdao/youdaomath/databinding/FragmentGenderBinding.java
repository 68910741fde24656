/*
 * Gives typed access to the three views with ids in the fragment_gender layout: a close button and
 * two gender images. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a tree that already exists.
 * Both return the concrete subclass, which sets the final fields once in its constructor.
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
import com.youdao.youdaomath.view.common.FoxImageButton;

public abstract class FragmentGenderBinding extends ViewDataBinding {
  @NonNull
  public final FoxImageButton ivBtnClose;

  @NonNull
  public final ImageView ivGenderFemale;

  @NonNull
  public final ImageView ivGenderMale;

  /**
   * Protected so only the subclass, holding the located views, can build it; _localFieldCount
   * tells the base class how many fields to observe.
   */
  protected FragmentGenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FoxImageButton ivBtnClose, ImageView ivGenderFemale, ImageView ivGenderMale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtnClose = ivBtnClose;
    this.ivGenderFemale = ivGenderFemale;
    this.ivGenderMale = ivGenderMale;
  }

  @NonNull
  public static FragmentGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, a non-null root only provides layout parameters.
    return ViewDataBinding.<FragmentGenderBinding>inflateInternal(inflater, R.layout.fragment_gender, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentGenderBinding>inflateInternal(inflater, R.layout.fragment_gender, null, false, component);
  }

  public static FragmentGenderBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_gender.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of fragment_gender.
    return (FragmentGenderBinding)bind(component, view, R.layout.fragment_gender);
  }
}
