/*
 * Declares the typed view handle for one row of the settings dialog list, layout
 * R.layout.dialog_eye_protection_setting_item, with a single TextView and no bindable variables.
 * Every inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with that layout
 * id. Callers get the row's text view without a findViewById lookup.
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

public abstract class EyeProtectionSettingDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv;

  /**
   * The subclass passes the root view itself as tv, since the row's root is that TextView.
   */
  protected EyeProtectionSettingDialogItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  @NonNull
  public static EyeProtectionSettingDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument form forwards here with DataBindingUtil's default component.
   */
  @NonNull
  @Deprecated
  public static EyeProtectionSettingDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EyeProtectionSettingDialogItemBinding>inflateInternal(inflater, R.layout.dialog_eye_protection_setting_item, root, attachToRoot, component);
  }

  @NonNull
  public static EyeProtectionSettingDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EyeProtectionSettingDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EyeProtectionSettingDialogItemBinding>inflateInternal(inflater, R.layout.dialog_eye_protection_setting_item, null, false, component);
  }

  public static EyeProtectionSettingDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result, so the view should be the root of a
   * dialog_eye_protection_setting_item layout.
   */
  @Deprecated
  public static EyeProtectionSettingDialogItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EyeProtectionSettingDialogItemBinding)bind(component, view, R.layout.dialog_eye_protection_setting_item);
  }
}
