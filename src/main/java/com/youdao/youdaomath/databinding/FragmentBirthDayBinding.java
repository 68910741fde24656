/*
 * Gives typed access to the three views of the fragment_birth_day layout: a DatePicker, a close
 * FoxImageButton and a confirm FoxTextButton. The static inflate methods build the view tree from
 * the layout and return its binding. The bind methods wrap a view tree that already exists. The
 * overloads without a component argument pass DataBindingUtil's default component on to the
 * deprecated overloads. A concrete subclass supplies the view references through the protected
 * constructor, so the public fields are fixed once the binding is built.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;

public abstract class FragmentBirthDayBinding extends ViewDataBinding {
  @NonNull
  public final DatePicker dataPicker;

  @NonNull
  public final FoxImageButton ivBtnClose;

  @NonNull
  public final FoxTextButton tvBtnConfirm;

  /**
   * Each view argument is stored once in a final field; _localFieldCount goes to ViewDataBinding
   * unchanged, and the subclass shown passes 0.
   */
  protected FragmentBirthDayBinding(Object _bindingComponent, View _root, int _localFieldCount, DatePicker dataPicker, FoxImageButton ivBtnClose, FoxTextButton tvBtnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataPicker = dataPicker;
    this.ivBtnClose = ivBtnClose;
    this.tvBtnConfirm = tvBtnConfirm;
  }

  @NonNull
  public static FragmentBirthDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBirthDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends its layout parameters and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<FragmentBirthDayBinding>inflateInternal(inflater, R.layout.fragment_birth_day, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBirthDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBirthDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no parent layout parameters
    // until the caller adds it somewhere.
    return ViewDataBinding.<FragmentBirthDayBinding>inflateInternal(inflater, R.layout.fragment_birth_day, null, false, component);
  }

  public static FragmentBirthDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBirthDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_birth_day tree; the cast narrows the
    // base-class result to this binding type.
    return (FragmentBirthDayBinding)bind(component, view, R.layout.fragment_birth_day);
  }
}
