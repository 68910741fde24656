/*
 * Gives typed access to the four views with ids in the fragment_eye_shield layout: a close button,
 * a confirm button, a title and a WheelPicker. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that is already inflated.
 * Each path returns the concrete subclass, which assigns the final fields once in the constructor.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;

public abstract class FragmentEyeShieldBinding extends ViewDataBinding {
  @NonNull
  public final FoxImageButton ivBtnClose;

  @NonNull
  public final FoxTextButton tvBtnConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelPicker wheelPicker;

  /**
   * Protected; only the subclass can pass in the views it has found, along with the observed field
   * count for the base class.
   */
  protected FragmentEyeShieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FoxImageButton ivBtnClose, FoxTextButton tvBtnConfirm, TextView tvTitle,
      WheelPicker wheelPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtnClose = ivBtnClose;
    this.tvBtnConfirm = tvBtnConfirm;
    this.tvTitle = tvTitle;
    this.wheelPicker = wheelPicker;
  }

  @NonNull
  public static FragmentEyeShieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEyeShieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root non-null and attachToRoot false, the view takes root's layout parameters but stays
    // detached.
    return ViewDataBinding.<FragmentEyeShieldBinding>inflateInternal(inflater, R.layout.fragment_eye_shield, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEyeShieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEyeShieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller decides where the view goes.
    return ViewDataBinding.<FragmentEyeShieldBinding>inflateInternal(inflater, R.layout.fragment_eye_shield, null, false, component);
  }

  public static FragmentEyeShieldBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_eye_shield.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEyeShieldBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of fragment_eye_shield.
    return (FragmentEyeShieldBinding)bind(component, view, R.layout.fragment_eye_shield);
  }
}
