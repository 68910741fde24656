/*
 * Holds typed references to the eight views of the activity_shop layout, including a
 * ScrollGridView and the coin and login views. Its static methods either inflate that layout or
 * wrap a tree already inflated from it. Every one of them resolves to ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_shop. The subclass created there fills the fields
 * through the protected constructor. The shorter overloads use DataBindingUtil's default
 * component.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;
import com.youdao.youdaomath.view.common.ScrollGridView;

public abstract class ActivityShopBinding extends ViewDataBinding {
  @NonNull
  public final ScrollGridView gridShop;

  @NonNull
  public final FoxImageButton ivBtnBack;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final RelativeLayout rlCoin;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final FoxTextButton tvBtnLogin;

  @NonNull
  public final TextView tvCoin;

  /**
   * Only assigns views that were already found; the arguments are positional, so two views of the
   * same type, such as rlCoin and rlContent, would be swapped silently if a caller passed them in
   * the wrong order.
   */
  protected ActivityShopBinding(Object _bindingComponent, View _root, int _localFieldCount, ScrollGridView gridShop, FoxImageButton ivBtnBack, ImageView ivCoin, LinearLayout llLogin, RelativeLayout rlCoin, RelativeLayout rlContent, FoxTextButton tvBtnLogin, TextView tvCoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridShop = gridShop;
    this.ivBtnBack = ivBtnBack;
    this.ivCoin = ivCoin;
    this.llLogin = llLogin;
    this.rlCoin = rlCoin;
    this.rlContent = rlContent;
    this.tvBtnLogin = tvBtnLogin;
    this.tvCoin = tvCoin;
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout parameters and becomes the parent only when attachToRoot is true; the
    // default component is passed along.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShopBinding>inflateInternal(inflater, R.layout.activity_shop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the returned binding's root stays detached until
    // the caller adds it.
    return ViewDataBinding.<ActivityShopBinding>inflateInternal(inflater, R.layout.activity_shop, null, false, component);
  }

  public static ActivityShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the activity_shop layout id, so the view passed in must be the root
    // of that layout; the result is cast to this type.
    return (ActivityShopBinding)bind(component, view, R.layout.activity_shop);
  }
}
