/*
 * Holds the exercise help-video screen's root layout and player view, and inflates or binds the
 * activity_exercise_video_help layout. Every inflate path goes through inflateInternal. Overloads
 * without a component fall back to DataBindingUtil's default component.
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

public abstract class ActivityExerciseVideoHelpBinding extends ViewDataBinding {
  /**
   * The root itself is exposed as a field, so callers can reach it typed as a RelativeLayout
   * without getRoot and a cast.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * The player view, taken from slot 1 of the layout's mapped views.
   */
  @NonNull
  public final FoxPlayerView videoPlayer;

  protected ActivityExerciseVideoHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlRoot, FoxPlayerView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRoot = rlRoot;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static ActivityExerciseVideoHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so callers need not create one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExerciseVideoHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExerciseVideoHelpBinding>inflateInternal(inflater, R.layout.activity_exercise_video_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExerciseVideoHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExerciseVideoHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExerciseVideoHelpBinding>inflateInternal(inflater, R.layout.activity_exercise_video_help, null, false, component);
  }

  public static ActivityExerciseVideoHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExerciseVideoHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class created for the view; the cast narrows it to this
    // type.
    return (ActivityExerciseVideoHelpBinding)bind(component, view, R.layout.activity_exercise_video_help);
  }
}
