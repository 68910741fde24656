/*
 * Exposes the views of the medal share layout, R.layout.fragment_medal_share, as public final
 * fields: back and share buttons, several images, the share card container and its title and
 * description texts. The static inflate and bind methods produce a binding for this layout.
 * Overloads without a component use DataBindingUtil's default component and pass it on to the
 * deprecated forms, which call inflateInternal or bind with this layout. The data binding library
 * supplies the concrete instance, and the protected constructor sets each field exactly once.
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

public abstract class FragmentMedalShareBinding extends ViewDataBinding {
  @NonNull
  public final FoxImageButton ivBtnBack;

  @NonNull
  public final FoxImageButton ivBtnShare;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivFoxLauncher;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivTop;

  /**
   * The container that holds the card's images and the texts tvCardTitle and tvCardDes.
   */
  @NonNull
  public final LinearLayout llShareCard;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCardDes;

  @NonNull
  public final TextView tvCardTitle;

  /**
   * Parameters arrive in the same order as the fields are assigned; a subclass must pass its
   * resolved views in this order.
   */
  protected FragmentMedalShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FoxImageButton ivBtnBack, FoxImageButton ivBtnShare, ImageView ivCenter,
      ImageView ivFoxLauncher, ImageView ivMedal, ImageView ivTop, LinearLayout llShareCard,
      RelativeLayout rlRoot, TextView tvCardDes, TextView tvCardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtnBack = ivBtnBack;
    this.ivBtnShare = ivBtnShare;
    this.ivCenter = ivCenter;
    this.ivFoxLauncher = ivFoxLauncher;
    this.ivMedal = ivMedal;
    this.ivTop = ivTop;
    this.llShareCard = llShareCard;
    this.rlRoot = rlRoot;
    this.tvCardDes = tvCardDes;
    this.tvCardTitle = tvCardTitle;
  }

  @NonNull
  public static FragmentMedalShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated layout joins it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMedalShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate forms that take a component end in inflateInternal with fragment_medal_share;
    // the other form passes no parent.
    return ViewDataBinding.<FragmentMedalShareBinding>inflateInternal(inflater, R.layout.fragment_medal_share, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMedalShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMedalShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree is returned unattached.
    return ViewDataBinding.<FragmentMedalShareBinding>inflateInternal(inflater, R.layout.fragment_medal_share, null, false, component);
  }

  public static FragmentMedalShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMedalShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic binding to this type, so view must come from fragment_medal_share.
    return (FragmentMedalShareBinding)bind(component, view, R.layout.fragment_medal_share);
  }
}
