/*
 * Holds typed references to the views of the activity_invite_friend layout and offers static
 * factories that produce a binding for it. The inflate overloads build the view tree from
 * R.layout.activity_invite_friend through ViewDataBinding.inflateInternal, and the bind overloads
 * attach to a tree that already exists. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the ones that take one. The abstract class only stores
 * the views handed to its constructor, and the concrete subclass finds those views and supplies
 * them. No binding variables are declared, so the class serves purely as a view holder.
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
import com.youdao.youdaomath.view.common.BounceScrollView;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.constructor.NetWorkErrorView;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * view objects for its whole life; to get views from a fresh tree, inflate or bind again.
 */
public abstract class ActivityInviteFriendBinding extends ViewDataBinding {
  @NonNull
  public final FoxImageButton ivBtnBack;

  @NonNull
  public final ImageView ivInviteFriendPlaybill;

  @NonNull
  public final ImageView ivInviteFriendUserCord;

  @NonNull
  public final TextView tvInviteFriendBtn;

  @NonNull
  public final TextView tvInviteFriendDay;

  @NonNull
  public final TextView tvInviteFriendDayTitle;

  @NonNull
  public final TextView tvInviteFriendGe;

  @NonNull
  public final TextView tvInviteFriendNum;

  /**
   * Despite the tv prefix, this field is typed as a LinearLayout and holds a container, not a text
   * view.
   */
  @NonNull
  public final LinearLayout tvInviteFriendNumLayout;

  @NonNull
  public final TextView tvInviteFriendNumTitle;

  @NonNull
  public final TextView tvInviteFriendTian;

  @NonNull
  public final TextView tvInviteFriendTips;

  @NonNull
  public final TextView tvInviteFriendUserName;

  @NonNull
  public final RelativeLayout viewInviteFriendDayLayout;

  @NonNull
  public final RelativeLayout viewInviteFriendNumLayout;

  @NonNull
  public final BounceScrollView viewInviteFriendScrollView;

  @NonNull
  public final RelativeLayout viewInviteFriendShareCard;

  @NonNull
  public final RelativeLayout viewInviteFriendTitleLayout;

  @NonNull
  public final NetWorkErrorView viewNetworkError;

  /**
   * The root of the layout; the subclass passes slot 0 of its bindings array here, which is the
   * root view given to mapBindings, so this is the same object the base class keeps as its root.
   */
  @NonNull
  public final RelativeLayout viewRootLayout;

  /**
   * The view arguments must come in exactly the order the subclass passes them from its bindings
   * array, because they are matched by position, not by name. _localFieldCount tells the base
   * class how many observable fields to track, and the subclass passes 0.
   */
  protected ActivityInviteFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FoxImageButton ivBtnBack, ImageView ivInviteFriendPlaybill, ImageView ivInviteFriendUserCord,
      TextView tvInviteFriendBtn, TextView tvInviteFriendDay, TextView tvInviteFriendDayTitle,
      TextView tvInviteFriendGe, TextView tvInviteFriendNum,
      LinearLayout tvInviteFriendNumLayout, TextView tvInviteFriendNumTitle,
      TextView tvInviteFriendTian, TextView tvInviteFriendTips, TextView tvInviteFriendUserName,
      RelativeLayout viewInviteFriendDayLayout, RelativeLayout viewInviteFriendNumLayout,
      BounceScrollView viewInviteFriendScrollView, RelativeLayout viewInviteFriendShareCard,
      RelativeLayout viewInviteFriendTitleLayout, NetWorkErrorView viewNetworkError,
      RelativeLayout viewRootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtnBack = ivBtnBack;
    this.ivInviteFriendPlaybill = ivInviteFriendPlaybill;
    this.ivInviteFriendUserCord = ivInviteFriendUserCord;
    this.tvInviteFriendBtn = tvInviteFriendBtn;
    this.tvInviteFriendDay = tvInviteFriendDay;
    this.tvInviteFriendDayTitle = tvInviteFriendDayTitle;
    this.tvInviteFriendGe = tvInviteFriendGe;
    this.tvInviteFriendNum = tvInviteFriendNum;
    this.tvInviteFriendNumLayout = tvInviteFriendNumLayout;
    this.tvInviteFriendNumTitle = tvInviteFriendNumTitle;
    this.tvInviteFriendTian = tvInviteFriendTian;
    this.tvInviteFriendTips = tvInviteFriendTips;
    this.tvInviteFriendUserName = tvInviteFriendUserName;
    this.viewInviteFriendDayLayout = viewInviteFriendDayLayout;
    this.viewInviteFriendNumLayout = viewInviteFriendNumLayout;
    this.viewInviteFriendScrollView = viewInviteFriendScrollView;
    this.viewInviteFriendShareCard = viewInviteFriendShareCard;
    this.viewInviteFriendTitleLayout = viewInviteFriendTitleLayout;
    this.viewNetworkError = viewNetworkError;
    this.viewRootLayout = viewRootLayout;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new tree is not added to
   * it; with true, the tree is added to root.
   */
  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_invite_friend and returns the binding created for
    // that layout, cast to this type; a null component is accepted.
    return ViewDataBinding.<ActivityInviteFriendBinding>inflateInternal(inflater, R.layout.activity_invite_friend, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no layout parameters from a container until it is
   * attached somewhere.
   */
  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form called with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityInviteFriendBinding>inflateInternal(inflater, R.layout.activity_invite_friend, null, false, component);
  }

  /**
   * Wraps a tree that was already inflated from activity_invite_friend, for example one set
   * through setContentView.
   */
  public static ActivityInviteFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class is built for the view, and the cast relies on that
    // view really coming from activity_invite_friend.
    return (ActivityInviteFriendBinding)bind(component, view, R.layout.activity_invite_friend);
  }
}
