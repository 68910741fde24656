/*
 * Declares the prize logistics info layout's views as public final fields and offers inflate and
 * bind factories for R.layout.activity_prize_logistics_info. The layout has no bindable variables
 * and its binding pass sets nothing, so any text or click handling on these views goes through the
 * fields directly. The inflate overloads differ only in whether a parent ViewGroup and attach flag
 * are given, and each defaults to DataBindingUtil's component.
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
import com.youdao.youdaomath.view.constructor.NetWorkErrorView;

public abstract class ActivityPrizeLogisticsInfoBinding extends ViewDataBinding {
  @NonNull
  public final FoxImageButton ivBtnBack;

  @NonNull
  public final TextView tvPrizeCopyLogisticsId;

  @NonNull
  public final TextView tvPrizeCopyOrderId;

  @NonNull
  public final TextView tvPrizeLogisticsInfo;

  @NonNull
  public final TextView tvPrizeLogisticsInfoTitle;

  @NonNull
  public final TextView tvPrizeLogisticsStatus;

  @NonNull
  public final TextView tvPrizeName;

  @NonNull
  public final TextView tvPrizeOrderId;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NetWorkErrorView viewNetworkError;

  @NonNull
  public final RelativeLayout viewRootLayout;

  /**
   * Each field is assigned once here from a view the concrete binding takes out of its mapped
   * array. The parameters come in alphabetical order of field name, from ivBtnBack to
   * viewRootLayout.
   */
  protected ActivityPrizeLogisticsInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FoxImageButton ivBtnBack, TextView tvPrizeCopyLogisticsId,
      TextView tvPrizeCopyOrderId, TextView tvPrizeLogisticsInfo, TextView tvPrizeLogisticsInfoTitle,
      TextView tvPrizeLogisticsStatus, TextView tvPrizeName, TextView tvPrizeOrderId,
      TextView tvTitle, NetWorkErrorView viewNetworkError, RelativeLayout viewRootLayout) {
    // Passes the local field count on unchanged; the concrete binding uses 0, as it observes no
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtnBack = ivBtnBack;
    this.tvPrizeCopyLogisticsId = tvPrizeCopyLogisticsId;
    this.tvPrizeCopyOrderId = tvPrizeCopyOrderId;
    this.tvPrizeLogisticsInfo = tvPrizeLogisticsInfo;
    this.tvPrizeLogisticsInfoTitle = tvPrizeLogisticsInfoTitle;
    this.tvPrizeLogisticsStatus = tvPrizeLogisticsStatus;
    this.tvPrizeName = tvPrizeName;
    this.tvPrizeOrderId = tvPrizeOrderId;
    this.tvTitle = tvTitle;
    this.viewNetworkError = viewNetworkError;
    this.viewRootLayout = viewRootLayout;
  }

  @NonNull
  public static ActivityPrizeLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this matches the deprecated overload called with that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrizeLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ActivityPrizeLogisticsInfoBinding>inflateInternal(inflater, R.layout.activity_prize_logistics_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrizeLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrizeLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag give a detached root with no container layout
    // parameters.
    return ViewDataBinding.<ActivityPrizeLogisticsInfoBinding>inflateInternal(inflater, R.layout.activity_prize_logistics_info, null, false, component);
  }

  public static ActivityPrizeLogisticsInfoBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrizeLogisticsInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the generic result of the inherited bind to this layout's binding type.
    return (ActivityPrizeLogisticsInfoBinding)bind(component, view, R.layout.activity_prize_logistics_info);
  }
}
