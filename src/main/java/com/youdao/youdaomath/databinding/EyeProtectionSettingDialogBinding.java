/*
 * Declares the typed view handle for the settings dialog layout,
 * R.layout.dialog_eye_protection_setting. It holds cancel and confirm buttons, a container, a
 * RecyclerView and a title text, plus one bindable slot for the dialog itself. Every inflate and
 * bind factory reaches ViewDataBinding.inflateInternal or bind with that layout id.
 * EyeProtectionSettingDialogBindingImpl implements setView and routes the two button taps to the
 * stored dialog.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.dialog.EyeProtectionSettingDialog;
import com.youdao.youdaomath.ui.view.ShadowActionButton;

public abstract class EyeProtectionSettingDialogBinding extends ViewDataBinding {
  @NonNull
  public final ShadowActionButton cancel;

  @NonNull
  public final ShadowActionButton confirm;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set through setView. The subclass's click handler reads it at tap time to dismiss or confirm,
   * so a null value makes both buttons do nothing.
   */
  @Bindable
  protected EyeProtectionSettingDialog mView;

  /**
   * The subclass passes 0 for _localFieldCount because this binding watches no observable fields.
   */
  protected EyeProtectionSettingDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShadowActionButton cancel, ShadowActionButton confirm,
      ConstraintLayout container, RecyclerView rv, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.container = container;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  public abstract void setView(@Nullable EyeProtectionSettingDialog view);

  @Nullable
  public EyeProtectionSettingDialog getView() {
    return mView;
  }

  @NonNull
  public static EyeProtectionSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument inflate forwards here with the default component. The layout id is fixed,
   * so every factory yields the same view tree.
   */
  @NonNull
  @Deprecated
  public static EyeProtectionSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EyeProtectionSettingDialogBinding>inflateInternal(inflater, R.layout.dialog_eye_protection_setting, root, attachToRoot, component);
  }

  @NonNull
  public static EyeProtectionSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EyeProtectionSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EyeProtectionSettingDialogBinding>inflateInternal(inflater, R.layout.dialog_eye_protection_setting, null, false, component);
  }

  public static EyeProtectionSettingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result, so the view should be the root of a dialog_eye_protection_setting
   * layout.
   */
  @Deprecated
  public static EyeProtectionSettingDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EyeProtectionSettingDialogBinding)bind(component, view, R.layout.dialog_eye_protection_setting);
  }
}
