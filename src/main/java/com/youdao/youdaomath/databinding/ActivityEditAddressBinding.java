/*
 * Holds typed references to the address-editing screen's views: a save button, three edit fields,
 * a back button, the area row and its text. Every inflate overload resolves to inflateInternal
 * with activity_edit_address, and bind wraps an existing view of that layout. The overloads
 * without a component use DataBindingUtil's default. The subclass fills the final fields once,
 * through the constructor.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxEditTextView;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;

public abstract class ActivityEditAddressBinding extends ViewDataBinding {
  @NonNull
  public final FoxTextButton btnSaveAddress;

  @NonNull
  public final FoxEditTextView etDetailAddress;

  @NonNull
  public final FoxEditTextView etName;

  @NonNull
  public final FoxEditTextView etPhone;

  @NonNull
  public final FoxImageButton ivBtnBack;

  @NonNull
  public final RelativeLayout rlAddressArea;

  @NonNull
  public final TextView tvArea;

  /**
   * Views come in slot order 1 to 7, as the subclass reads them; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected ActivityEditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, FoxTextButton btnSaveAddress, FoxEditTextView etDetailAddress, FoxEditTextView etName, FoxEditTextView etPhone, FoxImageButton ivBtnBack, RelativeLayout rlAddressArea, TextView tvArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveAddress = btnSaveAddress;
    this.etDetailAddress = etDetailAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivBtnBack = ivBtnBack;
    this.rlAddressArea = rlAddressArea;
    this.tvArea = tvArea;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through to inflation: with attachToRoot true the root view
    // is added to root, and with false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityEditAddressBinding>inflateInternal(inflater, R.layout.activity_edit_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, so the caller places the returned root view itself.
    return ViewDataBinding.<ActivityEditAddressBinding>inflateInternal(inflater, R.layout.activity_edit_address, null, false, component);
  }

  public static ActivityEditAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is created for the view; the cast then narrows it
    // to this type.
    return (ActivityEditAddressBinding)bind(component, view, R.layout.activity_edit_address);
  }
}
