/*
 * Holds typed references to the feedback screen's text field, back button and submit button, and
 * creates itself from activity_feed_back. Inflate overloads go through inflateInternal, and bind
 * wraps a view already inflated from that layout. Overloads without a component use
 * DataBindingUtil's default.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxEditTextView;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final FoxEditTextView etFeedback;

  @NonNull
  public final FoxImageButton ivBtnBack;

  @NonNull
  public final FoxTextButton tvBtnSubmit;

  /**
   * The views are stored as final fields, so they are set once, here.
   */
  protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount, FoxEditTextView etFeedback, FoxImageButton ivBtnBack, FoxTextButton tvBtnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFeedback = etFeedback;
    this.ivBtnBack = ivBtnBack;
    this.tvBtnSubmit = tvBtnSubmit;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller adds the returned root view itself.
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
  }

  public static ActivityFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class built for the view; the cast narrows it to this one.
    return (ActivityFeedBackBinding)bind(component, view, R.layout.activity_feed_back);
  }
}
