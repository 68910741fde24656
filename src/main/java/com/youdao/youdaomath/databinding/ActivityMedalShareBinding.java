/*
 * Holds typed references to ten views of the activity_medal_share layout: two FoxImageButtons,
 * four ImageViews, one LinearLayout, the RelativeLayout rlRoot and two TextViews. Static factories
 * either inflate that layout or bind a view already holding it. Overloads without a component
 * argument add DataBindingUtil's default component and delegate to a component-taking overload,
 * which passes R.layout.activity_medal_share to ViewDataBinding. All view fields are final and set
 * once, through the protected constructor that ActivityMedalShareBindingImpl calls.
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

public abstract class ActivityMedalShareBinding extends ViewDataBinding {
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

  @NonNull
  public final LinearLayout llShareCard;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCardDes;

  @NonNull
  public final TextView tvCardTitle;

  /**
   * View parameters come in alphabetical field order; ivBtnBack and ivBtnShare share one type and
   * four ImageViews sit side by side, so two swapped arguments would still compile but wire views
   * to the wrong fields.
   */
  protected ActivityMedalShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ActivityMedalShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument component overload, which inflates with a null parent and
    // attachToRoot false, giving a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMedalShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag through unchanged and adds only the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedalShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated component overloads end in inflateInternal with the same layout id; they
    // differ only in the parent and attach flag given.
    return ViewDataBinding.<ActivityMedalShareBinding>inflateInternal(inflater, R.layout.activity_medal_share, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMedalShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMedalShareBinding>inflateInternal(inflater, R.layout.activity_medal_share, null, false, component);
  }

  public static ActivityMedalShareBinding bind(@NonNull View view) {
    // For a view already inflated from activity_medal_share; supplies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedalShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding returned for this layout id to this class.
    return (ActivityMedalShareBinding)bind(component, view, R.layout.activity_medal_share);
  }
}
