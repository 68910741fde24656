/*
 * Exposes the close and confirm buttons, title text and WheelPicker of the fragment_phone_area
 * layout as final typed fields, plus static inflate and bind factories. Overloads without a
 * component look up DataBindingUtil's default component and forward to deprecated overloads. Those
 * hand the layout id to ViewDataBinding, which inflates or binds the views and returns the binding
 * cast to this type.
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

import com.youdao.youdaomath.R;
import com.aigestudio.wheelpicker.WheelPicker;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;

public abstract class FragmentPhoneAreaBinding extends ViewDataBinding {
  @NonNull
  public final FoxImageButton ivBtnClose;

  @NonNull
  public final FoxTextButton tvBtnConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * A WheelPicker from the com.aigestudio.wheelpicker library; this binding only holds the
   * reference and sets no data on it.
   */
  @NonNull
  public final WheelPicker wheelPicker;

  /**
   * All four views must arrive in this order, already cast by the subclass; the fields are final
   * and cannot be replaced later.
   */
  protected FragmentPhoneAreaBinding(Object _bindingComponent, View _root, int _localFieldCount, FoxImageButton ivBtnClose, FoxTextButton tvBtnConfirm, TextView tvTitle, WheelPicker wheelPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtnClose = ivBtnClose;
    this.tvBtnConfirm = tvBtnConfirm;
    this.tvTitle = tvTitle;
    this.wheelPicker = wheelPicker;
  }

  @NonNull
  public static FragmentPhoneAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root before the binding is returned.
    return ViewDataBinding.<FragmentPhoneAreaBinding>inflateInternal(inflater, R.layout.fragment_phone_area, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by way of the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false return a detached root without parent layout params.
    return ViewDataBinding.<FragmentPhoneAreaBinding>inflateInternal(inflater, R.layout.fragment_phone_area, null, false, component);
  }

  public static FragmentPhoneAreaBinding bind(@NonNull View view) {
    // The default component is read at call time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhoneAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_phone_area for the cast to succeed.
    return (FragmentPhoneAreaBinding)bind(component, view, R.layout.fragment_phone_area);
  }
}
