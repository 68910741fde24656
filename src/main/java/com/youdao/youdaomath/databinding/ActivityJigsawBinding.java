/*
 * Holds typed references to the views of activity_jigsaw, among them a RecyclerView, a
 * LottieAnimationView and a network error view, and gives static factories that build or attach a
 * binding. The inflate overloads create the tree from R.layout.activity_jigsaw through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing tree. The shorter forms
 * forward DataBindingUtil.getDefaultComponent() to the longer ones. The concrete subclass locates
 * each view and passes it to the constructor, which only stores it. The root layout gets no public
 * field here, and no variables are declared.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;
import com.youdao.youdaomath.view.constructor.NetWorkErrorView;

/**
 * Fields are final and assigned once, so each binding stays tied to the view tree it was made
 * from.
 */
public abstract class ActivityJigsawBinding extends ViewDataBinding {
  @NonNull
  public final ImageView boxBaseImg;

  @NonNull
  public final LottieAnimationView guideClickLottieView;

  @NonNull
  public final ImageView ivJigsawBackSmallPlank;

  @NonNull
  public final ImageView ivJigsawBox;

  @NonNull
  public final ImageView ivJigsawCountIcon;

  @NonNull
  public final RelativeLayout jigsawBackBoard;

  @NonNull
  public final TextView jigsawBoxTitle;

  @NonNull
  public final LinearLayout jigsawBoxTitleImage;

  @NonNull
  public final ImageView jigsawImgNext;

  @NonNull
  public final ImageView jigsawImgPre;

  @NonNull
  public final FoxTextButton jigsawLoginButton;

  @NonNull
  public final LinearLayout jigsawLoginLayout;

  @NonNull
  public final TextView jigsawTitle;

  @NonNull
  public final RecyclerView jigsawView;

  /**
   * Typed as FoxImageButton despite its tv prefix.
   */
  @NonNull
  public final FoxImageButton tvBtnBack;

  @NonNull
  public final TextView tvJigsawCount;

  @NonNull
  public final TextView tvJigsawLoginTips;

  @NonNull
  public final FrameLayout viewJigsawBox;

  @NonNull
  public final NetWorkErrorView viewJigsawNetworkError;

  /**
   * Views arrive by position, in the order the subclass passes them from its bindings array, so
   * adding or reordering a parameter must be mirrored there. The subclass passes 0 for
   * _localFieldCount because nothing is observed.
   */
  protected ActivityJigsawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView boxBaseImg, LottieAnimationView guideClickLottieView, ImageView ivJigsawBackSmallPlank,
      ImageView ivJigsawBox, ImageView ivJigsawCountIcon, RelativeLayout jigsawBackBoard,
      TextView jigsawBoxTitle, LinearLayout jigsawBoxTitleImage, ImageView jigsawImgNext,
      ImageView jigsawImgPre, FoxTextButton jigsawLoginButton, LinearLayout jigsawLoginLayout,
      TextView jigsawTitle, RecyclerView jigsawView, FoxImageButton tvBtnBack, TextView tvJigsawCount,
      TextView tvJigsawLoginTips, FrameLayout viewJigsawBox, NetWorkErrorView viewJigsawNetworkError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxBaseImg = boxBaseImg;
    this.guideClickLottieView = guideClickLottieView;
    this.ivJigsawBackSmallPlank = ivJigsawBackSmallPlank;
    this.ivJigsawBox = ivJigsawBox;
    this.ivJigsawCountIcon = ivJigsawCountIcon;
    this.jigsawBackBoard = jigsawBackBoard;
    this.jigsawBoxTitle = jigsawBoxTitle;
    this.jigsawBoxTitleImage = jigsawBoxTitleImage;
    this.jigsawImgNext = jigsawImgNext;
    this.jigsawImgPre = jigsawImgPre;
    this.jigsawLoginButton = jigsawLoginButton;
    this.jigsawLoginLayout = jigsawLoginLayout;
    this.jigsawTitle = jigsawTitle;
    this.jigsawView = jigsawView;
    this.tvBtnBack = tvBtnBack;
    this.tvJigsawCount = tvJigsawCount;
    this.tvJigsawLoginTips = tvJigsawLoginTips;
    this.viewJigsawBox = viewJigsawBox;
    this.viewJigsawNetworkError = viewJigsawNetworkError;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated tree is
   * added to root.
   */
  @NonNull
  public static ActivityJigsawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJigsawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_jigsaw and returns the binding made for it, cast to this type; a null
    // component is allowed.
    return ViewDataBinding.<ActivityJigsawBinding>inflateInternal(inflater, R.layout.activity_jigsaw, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityJigsawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJigsawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityJigsawBinding>inflateInternal(inflater, R.layout.activity_jigsaw, null, false, component);
  }

  /**
   * For a tree already inflated from activity_jigsaw, for example through setContentView.
   */
  public static ActivityJigsawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJigsawBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built, and the cast depends on the view's
    // layout being activity_jigsaw.
    return (ActivityJigsawBinding)bind(component, view, R.layout.activity_jigsaw);
  }
}
