/*
 * Holds typed references to the main screen's views from old_activity_main, plus one bindable
 * MainActivityOnClickListener variable. Subclasses receive the resolved views through the
 * constructor and implement setOnClickListener. ActivityMainBindingImpl's version stores the value
 * in mOnClickListener, where getOnClickListener reads it. The static inflate and bind overloads
 * are the entry points. The short forms supply DataBindingUtil's default component and delegate to
 * the deprecated forms, which ask ViewDataBinding for the concrete binding of that layout.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.listener.MainActivityOnClickListener;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bgRlCurriculum;

  @NonNull
  public final RelativeLayout btnCurriculum;

  @NonNull
  public final RelativeLayout btnDailyTraining;

  @NonNull
  public final ImageView btnMedal;

  @NonNull
  public final RelativeLayout btnPayCourse;

  @NonNull
  public final ImageView btnServicePlatform;

  @NonNull
  public final TextView btnVip;

  @NonNull
  public final ImageView icHeadPortrait;

  @NonNull
  public final ImageView ivCoin;

  /**
   * A Lottie animation view, so animation playback is driven through this field.
   */
  @NonNull
  public final LottieAnimationView ivLottieGuideServicePlatform;

  @NonNull
  public final ImageView ivPjMasks;

  /**
   * Typed as plain View, so a caller needs a cast to use layout-specific methods.
   */
  @NonNull
  public final View llCenterContentMain;

  @NonNull
  public final LinearLayout llCurriculumVipTipInfo;

  @NonNull
  public final TextView mainNickName;

  @NonNull
  public final RelativeLayout rlCoin;

  @NonNull
  public final RelativeLayout rlContentMain;

  @NonNull
  public final RelativeLayout rlPayCourse;

  @NonNull
  public final RelativeLayout rlPersonalCenter;

  @NonNull
  public final RelativeLayout rlTitleRight;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCurriculumVipTipInfo;

  @NonNull
  public final TextView tvMainCurriculumDes;

  @NonNull
  public final TextView tvMainCurriculumName;

  @NonNull
  public final TextView tvPayCourse;

  @NonNull
  public final RelativeLayout viewInviteFriend;

  @Bindable
  protected MainActivityOnClickListener mOnClickListener;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bgRlCurriculum, RelativeLayout btnCurriculum, RelativeLayout btnDailyTraining,
      ImageView btnMedal, RelativeLayout btnPayCourse, ImageView btnServicePlatform, TextView btnVip,
      ImageView icHeadPortrait, ImageView ivCoin, LottieAnimationView ivLottieGuideServicePlatform,
      ImageView ivPjMasks, View llCenterContentMain, LinearLayout llCurriculumVipTipInfo,
      TextView mainNickName, RelativeLayout rlCoin, RelativeLayout rlContentMain,
      RelativeLayout rlPayCourse, RelativeLayout rlPersonalCenter, RelativeLayout rlTitleRight,
      TextView titleName, TextView tvCoin, TextView tvCurriculumVipTipInfo,
      TextView tvMainCurriculumDes, TextView tvMainCurriculumName, TextView tvPayCourse,
      RelativeLayout viewInviteFriend) {
    // The subclass passes 0 for _localFieldCount, so the base class tracks no observable fields
    // for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgRlCurriculum = bgRlCurriculum;
    this.btnCurriculum = btnCurriculum;
    this.btnDailyTraining = btnDailyTraining;
    this.btnMedal = btnMedal;
    this.btnPayCourse = btnPayCourse;
    this.btnServicePlatform = btnServicePlatform;
    this.btnVip = btnVip;
    this.icHeadPortrait = icHeadPortrait;
    this.ivCoin = ivCoin;
    this.ivLottieGuideServicePlatform = ivLottieGuideServicePlatform;
    this.ivPjMasks = ivPjMasks;
    this.llCenterContentMain = llCenterContentMain;
    this.llCurriculumVipTipInfo = llCurriculumVipTipInfo;
    this.mainNickName = mainNickName;
    this.rlCoin = rlCoin;
    this.rlContentMain = rlContentMain;
    this.rlPayCourse = rlPayCourse;
    this.rlPersonalCenter = rlPersonalCenter;
    this.rlTitleRight = rlTitleRight;
    this.titleName = titleName;
    this.tvCoin = tvCoin;
    this.tvCurriculumVipTipInfo = tvCurriculumVipTipInfo;
    this.tvMainCurriculumDes = tvMainCurriculumDes;
    this.tvMainCurriculumName = tvMainCurriculumName;
    this.tvPayCourse = tvPayCourse;
    this.viewInviteFriend = viewInviteFriend;
  }

  /**
   * The implementation stores the listener and schedules a rebind. Passing null detaches clicks
   * from every bound view.
   */
  public abstract void setOnClickListener(@Nullable MainActivityOnClickListener onClickListener);

  @Nullable
  public MainActivityOnClickListener getOnClickListener() {
    // Returns the last value set, or null if nothing has been set.
    return mOnClickListener;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: when true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates old_activity_main and binds it in one step, so every view field is populated on
    // return.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.old_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, then binds with the supplied component.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.old_activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Binds a view tree that was already inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an old_activity_main tree.
    return (ActivityMainBinding)bind(component, view, R.layout.old_activity_main);
  }
}
