/*
 * Binds the activity_pay_course_video layout and exposes its root RelativeLayout and a
 * FoxPlayerView as fields. Callers use the static factories. inflate creates the tree from the
 * layout id, and bind wraps a view that already exists. The overloads without a component pick
 * DataBindingUtil's default component before reaching inflateInternal or the base bind. A subclass
 * supplies the two views through the protected constructor.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.constructor.exoplayer.FoxPlayerView;

public abstract class ActivityPayCourseVideoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final FoxPlayerView videoPlayer;

  /**
   * The root layout comes first and the player second; the subclass must pass them in that order.
   */
  protected ActivityPayCourseVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlRoot, FoxPlayerView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRoot = rlRoot;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static ActivityPayCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call and is not cached here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayCourseVideoBinding>inflateInternal(inflater, R.layout.activity_pay_course_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayCourseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is not attached to any parent, so adding getRoot() to a view tree is up to the
    // caller.
    return ViewDataBinding.<ActivityPayCourseVideoBinding>inflateInternal(inflater, R.layout.activity_pay_course_video, null, false, component);
  }

  public static ActivityPayCourseVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayCourseVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the base lookup returns for activity_pay_course_video to this type.
    return (ActivityPayCourseVideoBinding)bind(component, view, R.layout.activity_pay_course_video);
  }
}
