/*
 * Declares the typed view fields and the static entry points through which a screen gets a binding
 * for old_activity_setting. Every inflate and bind overload ends in a ViewDataBinding call with
 * this layout id, and the shorter overloads pass DataBindingUtil's default component. The
 * generated subclass picks the views out of the inflated tree, casts them into these fields and
 * implements the listener setter. A caller inflates or binds first and then sets the listener,
 * which reaches the views at the next scheduled bind pass.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.listener.SettingActivityOnClickListener;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;

/**
 * Typed handle on R.layout.old_activity_setting, the settings page of the older version
 * (view.SettingActivity). The name ActivitySettingBinding belongs to the current
 * setting.activity.SettingActivity. The click listener is the only bindable state; it goes to the
 * back button, the five rows and the logout button.
 */
public abstract class OldActivitySettingBinding extends ViewDataBinding {
  /**
   * The constructor fills each field once from views the subclass has already located, and each
   * field is final, so a binding never switches to a different view.
   */
  @NonNull
  public final FoxImageButton ivBtnBack;

  @NonNull
  public final RelativeLayout rlSettingAccount;

  @NonNull
  public final RelativeLayout rlSettingCache;

  @NonNull
  public final RelativeLayout rlSettingCopyUserInfo;

  @NonNull
  public final RelativeLayout rlSettingEyeShield;

  @NonNull
  public final RelativeLayout rlSettingFeedback;

  @NonNull
  public final RelativeLayout rlSettingVersion;

  /**
   * No bound expression touches the four switches, so their checked state is read and written only
   * by code that holds this binding.
   */
  @NonNull
  public final Switch switchSettingBgm;

  @NonNull
  public final Switch switchSettingHelp;

  @NonNull
  public final Switch switchSettingSound;

  @NonNull
  public final Switch switchSettingTrainingVoice;

  @NonNull
  public final FoxTextButton tvBtnLogout;

  /**
   * Sits inside the version row; no bound expression writes its text.
   */
  @NonNull
  public final TextView tvVersionName;

  /**
   * The subclass setter assigns this and requests a rebind, so the clickable views get the new
   * listener.
   */
  @Bindable
  protected SettingActivityOnClickListener mOnClickListener;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0.
   */
  protected OldActivitySettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FoxImageButton ivBtnBack, RelativeLayout rlSettingAccount,
      RelativeLayout rlSettingCache, RelativeLayout rlSettingCopyUserInfo,
      RelativeLayout rlSettingEyeShield, RelativeLayout rlSettingFeedback,
      RelativeLayout rlSettingVersion, Switch switchSettingBgm, Switch switchSettingHelp,
      Switch switchSettingSound, Switch switchSettingTrainingVoice, FoxTextButton tvBtnLogout,
      TextView tvVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtnBack = ivBtnBack;
    this.rlSettingAccount = rlSettingAccount;
    this.rlSettingCache = rlSettingCache;
    this.rlSettingCopyUserInfo = rlSettingCopyUserInfo;
    this.rlSettingEyeShield = rlSettingEyeShield;
    this.rlSettingFeedback = rlSettingFeedback;
    this.rlSettingVersion = rlSettingVersion;
    this.switchSettingBgm = switchSettingBgm;
    this.switchSettingHelp = switchSettingHelp;
    this.switchSettingSound = switchSettingSound;
    this.switchSettingTrainingVoice = switchSettingTrainingVoice;
    this.tvBtnLogout = tvBtnLogout;
    this.tvVersionName = tvVersionName;
  }

  /**
   * The subclass stores the value, sets a dirty bit and schedules a rebind; a null value leaves
   * the seven clickable views with no handler after that pass.
   */
  public abstract void setOnClickListener(@Nullable SettingActivityOnClickListener onClickListener);

  @Nullable
  public SettingActivityOnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params and the returned root is not
   * added to it.
   */
  @NonNull
  public static OldActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OldActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding through the given component in a single step.
    return ViewDataBinding.<OldActivitySettingBinding>inflateInternal(inflater, R.layout.old_activity_setting, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout_ attributes on the layout's root view are not resolved against any
   * container.
   */
  @NonNull
  public static OldActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OldActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OldActivitySettingBinding>inflateInternal(inflater, R.layout.old_activity_setting, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from old_activity_setting instead of inflating a new
   * one.
   */
  public static OldActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OldActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of old_activity_setting for this cast to hold.
    return (OldActivitySettingBinding)bind(component, view, R.layout.old_activity_setting);
  }
}
