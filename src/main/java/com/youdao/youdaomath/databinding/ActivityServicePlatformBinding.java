/*
 * Exposes the views of the activity_service_platform layout as final fields and offers static ways
 * to obtain them. Each inflate overload inflates that layout. Each bind overload wraps a view tree
 * already inflated from it. Both routes return a concrete subclass whose constructor supplies the
 * view references. The overloads without a component argument pass DataBindingUtil's default
 * component and otherwise behave like the deprecated forms they delegate to.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;

public abstract class ActivityServicePlatformBinding extends ViewDataBinding {
  @NonNull
  public final FoxImageButton ivBtnBack;

  @NonNull
  public final ImageView ivWxVipQrCode;

  @NonNull
  public final RelativeLayout rlBtnVip;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final FoxTextButton tvBtnCopyServicePlatformQrCode;

  @NonNull
  public final FoxTextButton tvBtnCopyVipQrCode;

  /**
   * Receives the views that the subclass has already located and only stores them;
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
   * fields.
   */
  protected ActivityServicePlatformBinding(Object _bindingComponent, View _root, int _localFieldCount, FoxImageButton ivBtnBack, ImageView ivWxVipQrCode, RelativeLayout rlBtnVip, RelativeLayout rlRoot, FoxTextButton tvBtnCopyServicePlatformQrCode, FoxTextButton tvBtnCopyVipQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtnBack = ivBtnBack;
    this.ivWxVipQrCode = ivWxVipQrCode;
    this.rlBtnVip = rlBtnVip;
    this.rlRoot = rlRoot;
    this.tvBtnCopyServicePlatformQrCode = tvBtnCopyServicePlatformQrCode;
    this.tvBtnCopyVipQrCode = tvBtnCopyVipQrCode;
  }

  @NonNull
  public static ActivityServicePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root supplies layout parameters and becomes the parent
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServicePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityServicePlatformBinding>inflateInternal(inflater, R.layout.activity_service_platform, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServicePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServicePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivityServicePlatformBinding>inflateInternal(inflater, R.layout.activity_service_platform, null, false, component);
  }

  public static ActivityServicePlatformBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServicePlatformBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_service_platform, because the
    // lookup is keyed by that layout id; the result is cast to this type.
    return (ActivityServicePlatformBinding)bind(component, view, R.layout.activity_service_platform);
  }
}
