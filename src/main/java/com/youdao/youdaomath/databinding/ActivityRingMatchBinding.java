/*
 * Declares the typed views of the ring match screen as an abstract data-binding class: a challenge
 * bar, a frame container, a back button, a next-question button and a title text. The constructor
 * only stores views that a concrete subclass has already mapped. The static inflate and bind
 * methods delegate to ViewDataBinding for activity_ring_match. The non-deprecated overloads supply
 * DataBindingUtil's default component, and the deprecated ones let the caller pass their own.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxTextButton;
import com.youdao.youdaomath.ui.view.ChallengeBar;

public abstract class ActivityRingMatchBinding extends ViewDataBinding {
  @NonNull
  public final ChallengeBar cbBloodVolume;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FoxImageButton ivBtnBack;

  @NonNull
  public final FoxTextButton tvNextQuestion;

  @NonNull
  public final TextView tvRingMatchTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the view arguments are stored as given,
   * with no null checks here.
   */
  protected ActivityRingMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChallengeBar cbBloodVolume, FrameLayout flContainer, FoxImageButton ivBtnBack,
      FoxTextButton tvNextQuestion, TextView tvRingMatchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbBloodVolume = cbBloodVolume;
    this.flContainer = flContainer;
    this.ivBtnBack = ivBtnBack;
    this.tvNextQuestion = tvNextQuestion;
    this.tvRingMatchTitle = tvRingMatchTitle;
  }

  @NonNull
  public static ActivityRingMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRingMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root, so root must then be non-null.
    return ViewDataBinding.<ActivityRingMatchBinding>inflateInternal(inflater, R.layout.activity_ring_match, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRingMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRingMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRingMatchBinding>inflateInternal(inflater, R.layout.activity_ring_match, null, false, component);
  }

  public static ActivityRingMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRingMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding; it holds as long
    // as the layout id resolves to a subclass of this type.
    return (ActivityRingMatchBinding)bind(component, view, R.layout.activity_ring_match);
  }
}
