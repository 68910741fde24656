package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxImageButton;

/**
 * Typed handles to the views of old_fragment_verify, the parent gate of the older version
 * (view.VerifyDialogFragment). The layout name fragment_verify belongs to the current
 * ui.dialog.VerifyDialogFragment. The binding has no variables; the fragment sets its own
 * listeners.
 */
public abstract class FragmentVerifyBinding extends ViewDataBinding {
  @NonNull
  public final GridView gvVerify;

  @NonNull
  public final FoxImageButton ivBtnClose;

  @NonNull
  public final RelativeLayout rlDialog;

  @NonNull
  public final TextView tvQuestion;

  protected FragmentVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gvVerify, FoxImageButton ivBtnClose, RelativeLayout rlDialog, TextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvVerify = gvVerify;
    this.ivBtnClose = ivBtnClose;
    this.rlDialog = rlDialog;
    this.tvQuestion = tvQuestion;
  }

  @NonNull
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the view is added to root. Otherwise root only provides layout
    // params.
    return ViewDataBinding.<FragmentVerifyBinding>inflateInternal(inflater, R.layout.old_fragment_verify, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVerifyBinding>inflateInternal(inflater, R.layout.old_fragment_verify, null, false, component);
  }

  public static FragmentVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an old_fragment_verify layout, or the lookup or cast
    // fails.
    return (FragmentVerifyBinding)bind(component, view, R.layout.old_fragment_verify);
  }
}
