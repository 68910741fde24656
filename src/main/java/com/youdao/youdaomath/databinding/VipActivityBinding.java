/*
 * Abstract data binding for the VIP activity layout. It holds nine views as final fields along
 * with three bindable variables: a VIP view model, the activity and a payment view model. The
 * setters are abstract, so a concrete subclass decides how setting a variable marks the binding
 * dirty. The getters return the stored fields directly. The static inflate and bind overloads lead
 * to ViewDataBinding's inflateInternal or bind with the activity_vip layout, using
 * DataBindingUtil's default component unless a component is given.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.activity.VipActivity;
import com.youdao.youdaomath.viewmodel.vip.VipViewModel;
import com.youdao.youdaomath.viewmodel.vip.WeChatPayViewModel;

public abstract class VipActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final MaterialCheckBox invisibleCheckbox;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final RecyclerView rvVipType;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final ImageView vipWebView;

  @Bindable
  protected VipViewModel mVm;

  @Bindable
  protected VipActivity mActivity;

  @Bindable
  protected WeChatPayViewModel mWxVm;

  protected VipActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout avatarContainer, AppCompatButton btnBack, MaterialCheckBox checkbox,
      MaterialCheckBox invisibleCheckbox, ImageView ivBackground, RecyclerView rvVipType,
      TextView tvContract, TextView tvUsername, ImageView vipWebView) {
    // The view arguments are stored in the order the subclass passes them, so it must match the
    // parameter list.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarContainer = avatarContainer;
    this.btnBack = btnBack;
    this.checkbox = checkbox;
    this.invisibleCheckbox = invisibleCheckbox;
    this.ivBackground = ivBackground;
    this.rvVipType = rvVipType;
    this.tvContract = tvContract;
    this.tvUsername = tvUsername;
    this.vipWebView = vipWebView;
  }

  /**
   * Implemented by the concrete subclass, which stores the model in mVm.
   */
  public abstract void setVm(@Nullable VipViewModel vm);

  @Nullable
  public VipViewModel getVm() {
    // Returns whatever setVm last stored, or null if nothing was set.
    return mVm;
  }

  public abstract void setActivity(@Nullable VipActivity activity);

  @Nullable
  public VipActivity getActivity() {
    return mActivity;
  }

  public abstract void setWxVm(@Nullable WeChatPayViewModel wxVm);

  @Nullable
  public WeChatPayViewModel getWxVm() {
    return mWxVm;
  }

  @NonNull
  public static VipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the component as a plain Object lets this overload accept any binding component
    // without a typed parameter.
    return ViewDataBinding.<VipActivityBinding>inflateInternal(inflater, R.layout.activity_vip, root, attachToRoot, component);
  }

  @NonNull
  public static VipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return ViewDataBinding.<VipActivityBinding>inflateInternal(inflater, R.layout.activity_vip, null, false, component);
  }

  public static VipActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_vip.
    return (VipActivityBinding)bind(component, view, R.layout.activity_vip);
  }
}
