/*
 * Declares the views of the fragment_account_selecting layout, which pair a current-account set
 * with a binding-account set of name, study counts, study days and course information views. It
 * also declares the bindable click listener that the concrete subclass wires to the buttons.
 * Static methods inflate that layout or wrap a tree already inflated from it, both through
 * ViewDataBinding with R.layout.fragment_account_selecting. They use DataBindingUtil's default
 * component unless one is supplied. The subclass passes every view through the protected
 * constructor and implements setOnClickListener, and getOnClickListener reads the same
 * mOnClickListener field.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.listener.AccountSelectingFragmentListener;
import com.youdao.youdaomath.view.common.FoxImageButton;

public abstract class FragmentAccountSelectingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bindingAccount;

  @NonNull
  public final TextView bindingUsername;

  @NonNull
  public final RelativeLayout currentAccount;

  @NonNull
  public final TextView currentUsername;

  @NonNull
  public final FrameLayout flContentBindingAccount;

  @NonNull
  public final FrameLayout flContentCurrentAccount;

  @NonNull
  public final FoxImageButton ivBtnBindingAccountExtend;

  @NonNull
  public final FoxImageButton ivBtnClose;

  @NonNull
  public final FoxImageButton ivBtnCurrentAccountExtend;

  @NonNull
  public final LinearLayout llBtnGiveupBind;

  @NonNull
  public final LinearLayout llBtnSureBind;

  @NonNull
  public final LinearLayout llContentBindingAccount;

  @NonNull
  public final LinearLayout llContentCurrentAccount;

  @NonNull
  public final TextView selectText;

  @NonNull
  public final TextView studyCountsBinding;

  @NonNull
  public final TextView studyCountsCurrent;

  @NonNull
  public final TextView studyDaysBinding;

  @NonNull
  public final TextView studyDaysCurrent;

  @NonNull
  public final TextView tvBindPayCourseInfo;

  @NonNull
  public final TextView tvLocalAccountType;

  @NonNull
  public final TextView tvLocalPayCourseInfo;

  @Bindable
  protected AccountSelectingFragmentListener mOnClickListener;

  /**
   * Stores the twenty-one views in declaration order; the many TextView parameters are positional,
   * so two of them swapped by a caller would be stored under each other's names without any error.
   */
  protected FragmentAccountSelectingBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout bindingAccount, TextView bindingUsername, RelativeLayout currentAccount, TextView currentUsername, FrameLayout flContentBindingAccount, FrameLayout flContentCurrentAccount, FoxImageButton ivBtnBindingAccountExtend, FoxImageButton ivBtnClose, FoxImageButton ivBtnCurrentAccountExtend, LinearLayout llBtnGiveupBind, LinearLayout llBtnSureBind, LinearLayout llContentBindingAccount, LinearLayout llContentCurrentAccount, TextView selectText, TextView studyCountsBinding, TextView studyCountsCurrent, TextView studyDaysBinding, TextView studyDaysCurrent, TextView tvBindPayCourseInfo, TextView tvLocalAccountType, TextView tvLocalPayCourseInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindingAccount = bindingAccount;
    this.bindingUsername = bindingUsername;
    this.currentAccount = currentAccount;
    this.currentUsername = currentUsername;
    this.flContentBindingAccount = flContentBindingAccount;
    this.flContentCurrentAccount = flContentCurrentAccount;
    this.ivBtnBindingAccountExtend = ivBtnBindingAccountExtend;
    this.ivBtnClose = ivBtnClose;
    this.ivBtnCurrentAccountExtend = ivBtnCurrentAccountExtend;
    this.llBtnGiveupBind = llBtnGiveupBind;
    this.llBtnSureBind = llBtnSureBind;
    this.llContentBindingAccount = llContentBindingAccount;
    this.llContentCurrentAccount = llContentCurrentAccount;
    this.selectText = selectText;
    this.studyCountsBinding = studyCountsBinding;
    this.studyCountsCurrent = studyCountsCurrent;
    this.studyDaysBinding = studyDaysBinding;
    this.studyDaysCurrent = studyDaysCurrent;
    this.tvBindPayCourseInfo = tvBindPayCourseInfo;
    this.tvLocalAccountType = tvLocalAccountType;
    this.tvLocalPayCourseInfo = tvLocalPayCourseInfo;
  }

  /**
   * The subclass in this package stores the listener, sets a dirty bit and requests a rebind, so
   * the views receive it on the next binding pass rather than at once.
   */
  public abstract void setOnClickListener(@Nullable AccountSelectingFragmentListener onClickListener);

  @Nullable
  public AccountSelectingFragmentListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentAccountSelectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout parameters and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountSelectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_account_selecting and returns the binding created for it,
    // typed by the type argument.
    return ViewDataBinding.<FragmentAccountSelectingBinding>inflateInternal(inflater, R.layout.fragment_account_selecting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountSelectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountSelectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root to a hierarchy itself.
    return ViewDataBinding.<FragmentAccountSelectingBinding>inflateInternal(inflater, R.layout.fragment_account_selecting, null, false, component);
  }

  public static FragmentAccountSelectingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountSelectingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from fragment_account_selecting, because the
    // lookup is keyed by that layout id.
    return (FragmentAccountSelectingBinding)bind(component, view, R.layout.fragment_account_selecting);
  }
}
