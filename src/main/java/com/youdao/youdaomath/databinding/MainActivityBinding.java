/*
 * Declares the typed binding for the main screen layout R.layout.activity_main. Each view the
 * caller works with is a public final field, filled once by the constructor. Two bindable
 * variables, the MainViewModel and the MainActivity, sit in protected fields. The static inflate
 * and bind factories all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id, using DataBindingUtil's default component unless one is passed. Setting the variables
 * is left to a subclass, which stores them in mVm and mActivity so the getters can return them.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.activity.MainActivity;
import com.youdao.youdaomath.ui.view.ShadowActionButton;
import com.youdao.youdaomath.view.FilterView;
import com.youdao.youdaomath.view.ScrollToTargetView;
import com.youdao.youdaomath.viewmodel.MainViewModel;

/**
 * Abstract so that a concrete subclass supplies the variable setters and the change tracking that
 * redraws the views.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final FilterView filterView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarVip;

  @NonNull
  public final ImageView ivBookList;

  @NonNull
  public final ImageView ivBrainList;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivCourseList;

  @NonNull
  public final ImageView ivHeaderAd;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LottieAnimationView ltPointHand;

  @NonNull
  public final ShadowActionButton profileWrapper;

  @NonNull
  public final RecyclerView rvBackground;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final ScrollToTargetView scrollLeft;

  @NonNull
  public final ScrollToTargetView scrollRight;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvContainFamily;

  @NonNull
  public final TextView tvDebugText;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final View vCoinBg;

  @NonNull
  public final View vFocus;

  /**
   * The subclass's setVm fills this field and getVm returns it unchanged, so it is null until a
   * view model is set.
   */
  @Bindable
  protected MainViewModel mVm;

  /**
   * Read only when a click arrives, and null until setActivity is called.
   */
  @Bindable
  protected MainActivity mActivity;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. The view arguments
   * must come in the same order as the fields, because each one is stored as is.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, FilterView filterView, ImageView ivAvatar, ImageView ivAvatarVip,
      ImageView ivBookList, ImageView ivBrainList, ImageView ivCoin, ImageView ivCourseList,
      ImageView ivHeaderAd, ImageView ivSettings, ImageView ivVip, LottieAnimationView ltPointHand,
      ShadowActionButton profileWrapper, RecyclerView rvBackground, RecyclerView rvMain,
      ScrollToTargetView scrollLeft, ScrollToTargetView scrollRight, TextView tvCoin,
      TextView tvContainFamily, TextView tvDebugText, TextView tvUsername, View vCoinBg,
      View vFocus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.filterView = filterView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarVip = ivAvatarVip;
    this.ivBookList = ivBookList;
    this.ivBrainList = ivBrainList;
    this.ivCoin = ivCoin;
    this.ivCourseList = ivCourseList;
    this.ivHeaderAd = ivHeaderAd;
    this.ivSettings = ivSettings;
    this.ivVip = ivVip;
    this.ltPointHand = ltPointHand;
    this.profileWrapper = profileWrapper;
    this.rvBackground = rvBackground;
    this.rvMain = rvMain;
    this.scrollLeft = scrollLeft;
    this.scrollRight = scrollRight;
    this.tvCoin = tvCoin;
    this.tvContainFamily = tvContainFamily;
    this.tvDebugText = tvDebugText;
    this.tvUsername = tvUsername;
    this.vCoinBg = vCoinBg;
    this.vFocus = vFocus;
  }

  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }

  public abstract void setActivity(@Nullable MainActivity activity);

  @Nullable
  public MainActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true, the inflated layout is
   * added to root.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_main and returns its binding, typed as this class.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, by way of the two-argument form below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_main. The cast in the overload below relies on the
   * view coming from that layout.
   */
  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivityBinding)bind(component, view, R.layout.activity_main);
  }
}
