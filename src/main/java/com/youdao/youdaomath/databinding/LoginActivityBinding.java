/*
 * Declares the typed holder for the activity_login layout: the layout's view references, fixed at
 * construction, plus two bindable variables, a LoginViewModel and a LoginActivity. A concrete
 * subclass supplies the views through the protected constructor and implements setVm and
 * setActivity; callers get an instance through inflate or bind. Each convenience overload forwards
 * DataBindingUtil.getDefaultComponent() to a deprecated overload that takes the component
 * explicitly. That overload then calls ViewDataBinding with the activity_login layout id.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.activity.LoginActivity;
import com.youdao.youdaomath.ui.view.ShadowActionButton;
import com.youdao.youdaomath.viewmodel.LoginViewModel;

public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final ShadowActionButton action;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final MaterialCheckBox checkboxOneKey;

  @NonNull
  public final ImageView cvPhoneNum;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ConstraintLayout ivCard;

  @NonNull
  public final ConstraintLayout ivOneKeyLogin;

  @NonNull
  public final ImageView ivPhoneCodeIc;

  @NonNull
  public final ImageView ivPhoneNumIc;

  @NonNull
  public final ShadowActionButton oneKeyLogin;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvOneKeyAccept;

  @NonNull
  public final TextView tvOneKeyPhoneNum;

  /**
   * This field and tvPhoneNum are EditText inputs, while the other tv-named fields are plain
   * TextViews, so only these two accept typed text.
   */
  @NonNull
  public final EditText tvPhoneCode;

  @NonNull
  public final EditText tvPhoneNum;

  @NonNull
  public final TextView tvPhoneRegion;

  @NonNull
  public final TextView tvUsePhoneWay;

  @NonNull
  public final TextView tvVerificationCode;

  @NonNull
  public final View vOneKeyPhoneNumBg;

  @NonNull
  public final View vPhoneCodeBg;

  @NonNull
  public final View vPhoneNumBg;

  /**
   * The subclass's setVm stores the model here and getVm returns it as is, so it is null until a
   * caller sets it.
   */
  @Bindable
  protected LoginViewModel mVm;

  /**
   * Set through setActivity and read back by getActivity; like mVm, it stays null until assigned.
   */
  @Bindable
  protected LoginActivity mActivity;

  /**
   * Parameters follow alphabetical field order, and a subclass must pass its mapped views in
   * exactly this order. Swapping two parameters of the same type would still compile but bind the
   * wrong views.
   */
  protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowActionButton action, AppCompatButton btnBack, MaterialCheckBox checkbox,
      MaterialCheckBox checkboxOneKey, ImageView cvPhoneNum, ImageView ivBackground,
      ConstraintLayout ivCard, ConstraintLayout ivOneKeyLogin, ImageView ivPhoneCodeIc,
      ImageView ivPhoneNumIc, ShadowActionButton oneKeyLogin, TextView tvContract,
      TextView tvOneKeyAccept, TextView tvOneKeyPhoneNum, EditText tvPhoneCode,
      EditText tvPhoneNum, TextView tvPhoneRegion, TextView tvUsePhoneWay,
      TextView tvVerificationCode, View vOneKeyPhoneNumBg, View vPhoneCodeBg, View vPhoneNumBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.btnBack = btnBack;
    this.checkbox = checkbox;
    this.checkboxOneKey = checkboxOneKey;
    this.cvPhoneNum = cvPhoneNum;
    this.ivBackground = ivBackground;
    this.ivCard = ivCard;
    this.ivOneKeyLogin = ivOneKeyLogin;
    this.ivPhoneCodeIc = ivPhoneCodeIc;
    this.ivPhoneNumIc = ivPhoneNumIc;
    this.oneKeyLogin = oneKeyLogin;
    this.tvContract = tvContract;
    this.tvOneKeyAccept = tvOneKeyAccept;
    this.tvOneKeyPhoneNum = tvOneKeyPhoneNum;
    this.tvPhoneCode = tvPhoneCode;
    this.tvPhoneNum = tvPhoneNum;
    this.tvPhoneRegion = tvPhoneRegion;
    this.tvUsePhoneWay = tvUsePhoneWay;
    this.tvVerificationCode = tvVerificationCode;
    this.vOneKeyPhoneNumBg = vOneKeyPhoneNumBg;
    this.vPhoneCodeBg = vPhoneCodeBg;
    this.vPhoneNumBg = vPhoneNumBg;
  }

  /**
   * Left abstract for the subclass to implement; this class only declares the field the setter
   * fills and the getter below returns.
   */
  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  public abstract void setActivity(@Nullable LoginActivity activity);

  @Nullable
  public LoginActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root. When it is false, root
    // only supplies layout parameters, following LayoutInflater's rules.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view has no parent layout parameters until it is
    // added to a container.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_login inflation, since the base
    // bind picks the binding by that layout id.
    return (LoginActivityBinding)bind(component, view, R.layout.activity_login);
  }
}
