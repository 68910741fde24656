/*
 * Declares the prize-receiving screen's eight typed views and static entry points bound to
 * R.layout.activity_receive_prize. The views are two text buttons, a back button, three texts, and
 * two RelativeLayouts named for the login and not-login states. inflate overloads end in
 * ViewDataBinding.inflateInternal, bind overloads cast the binding found for an existing view, and
 * forms without a component pass DataBindingUtil.getDefaultComponent(). The protected constructor
 * is the only place the final fields are set.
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
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;

public abstract class ActivityReceivePrizeBinding extends ViewDataBinding {
  /**
   * Field names follow the layout ids with underscores removed and each following word
   * capitalised.
   */
  @NonNull
  public final FoxTextButton btnJigsawReceivePrizeConfirm;

  @NonNull
  public final FoxTextButton btnReceivePrizeEditAddress;

  @NonNull
  public final FoxImageButton ivBtnBack;

  @NonNull
  public final TextView tvReceivePrizeDetailedAddress;

  @NonNull
  public final TextView tvReceivePrizeName;

  @NonNull
  public final TextView tvReceivePrizeNameAndNumber;

  /**
   * Both layouts are plain views here; nothing in this class switches which one is shown.
   */
  @NonNull
  public final RelativeLayout viewReceivePrizeLoginLayout;

  @NonNull
  public final RelativeLayout viewReceivePrizeNotLoginLayout;

  /**
   * Parameter order must match the subclass's argument list. Several adjacent parameters share a
   * type, so a swap would still compile.
   */
  protected ActivityReceivePrizeBinding(Object _bindingComponent, View _root, int _localFieldCount, FoxTextButton btnJigsawReceivePrizeConfirm, FoxTextButton btnReceivePrizeEditAddress, FoxImageButton ivBtnBack, TextView tvReceivePrizeDetailedAddress, TextView tvReceivePrizeName, TextView tvReceivePrizeNameAndNumber, RelativeLayout viewReceivePrizeLoginLayout, RelativeLayout viewReceivePrizeNotLoginLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJigsawReceivePrizeConfirm = btnJigsawReceivePrizeConfirm;
    this.btnReceivePrizeEditAddress = btnReceivePrizeEditAddress;
    this.ivBtnBack = ivBtnBack;
    this.tvReceivePrizeDetailedAddress = tvReceivePrizeDetailedAddress;
    this.tvReceivePrizeName = tvReceivePrizeName;
    this.tvReceivePrizeNameAndNumber = tvReceivePrizeNameAndNumber;
    this.viewReceivePrizeLoginLayout = viewReceivePrizeLoginLayout;
    this.viewReceivePrizeNotLoginLayout = viewReceivePrizeNotLoginLayout;
  }

  @NonNull
  public static ActivityReceivePrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceivePrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReceivePrizeBinding>inflateInternal(inflater, R.layout.activity_receive_prize, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReceivePrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceivePrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, leaving the caller to add the root view.
    return ViewDataBinding.<ActivityReceivePrizeBinding>inflateInternal(inflater, R.layout.activity_receive_prize, null, false, component);
  }

  public static ActivityReceivePrizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReceivePrizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to this layout's binding.
    return (ActivityReceivePrizeBinding)bind(component, view, R.layout.activity_receive_prize);
  }
}
