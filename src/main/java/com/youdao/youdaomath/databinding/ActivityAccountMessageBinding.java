/*
 * Abstract data-binding class for the account-message screen. Its fields hold the views found in
 * the inflated activity_account_message layout, and it keeps one bindable click listener that the
 * concrete subclass writes and applies to views. The static inflate and bind factories all end in
 * ViewDataBinding calls that pick the concrete class from the layout id. The overloads without a
 * component fill it in from DataBindingUtil.getDefaultComponent().
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.listener.AccountMessageActivityListener;
import com.youdao.youdaomath.view.common.BounceScrollView;
import com.youdao.youdaomath.view.common.FoxImageButton;

public abstract class ActivityAccountMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView addCellphoneArea;

  @NonNull
  public final BounceScrollView bsvContent;

  @NonNull
  public final TextView cellphoneNotBind;

  @NonNull
  public final TextView icNotBind;

  @NonNull
  public final ImageView ivArrowArea;

  @NonNull
  public final FoxImageButton ivBtnBack;

  @NonNull
  public final TextView ivTitleCellphone;

  @NonNull
  public final TextView ivTitleLoginType;

  @NonNull
  public final TextView ivTitleUsername;

  @NonNull
  public final RelativeLayout rlAddressArea;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvHideCellphone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the subclass's setOnClickListener writes this field, and that also marks the binding
   * dirty; getOnClickListener just reads it back.
   */
  @Bindable
  protected AccountMessageActivityListener mOnClickListener;

  /**
   * Receives views that the subclass has already taken from the inflated tree. _localFieldCount is
   * the number of observable fields the binding watches, and the subclass passes 0.
   */
  protected ActivityAccountMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addCellphoneArea, BounceScrollView bsvContent,
      TextView cellphoneNotBind, TextView icNotBind, ImageView ivArrowArea,
      FoxImageButton ivBtnBack, TextView ivTitleCellphone, TextView ivTitleLoginType,
      TextView ivTitleUsername, RelativeLayout rlAddressArea, RelativeLayout rlRoot,
      TextView tvHideCellphone, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCellphoneArea = addCellphoneArea;
    this.bsvContent = bsvContent;
    this.cellphoneNotBind = cellphoneNotBind;
    this.icNotBind = icNotBind;
    this.ivArrowArea = ivArrowArea;
    this.ivBtnBack = ivBtnBack;
    this.ivTitleCellphone = ivTitleCellphone;
    this.ivTitleLoginType = ivTitleLoginType;
    this.ivTitleUsername = ivTitleUsername;
    this.rlAddressArea = rlAddressArea;
    this.rlRoot = rlRoot;
    this.tvHideCellphone = tvHideCellphone;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the listener and schedule a rebind, so the views pick it up on the
   * next executeBindings.
   */
  public abstract void setOnClickListener(@Nullable AccountMessageActivityListener onClickListener);

  @Nullable
  public AccountMessageActivityListener getOnClickListener() {
    // Returns null until a listener has been set.
    return mOnClickListener;
  }

  @NonNull
  public static ActivityAccountMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, so no custom adapters are supplied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
    // hierarchy itself.
    return (ActivityAccountMessageBinding)ViewDataBinding.<ActivityAccountMessageBinding>inflateInternal(inflater, R.layout.activity_account_message, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityAccountMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this overload when layout params should come from the parent, or when the view should be
    // attached to it at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ActivityAccountMessageBinding)ViewDataBinding.<ActivityAccountMessageBinding>inflateInternal(inflater, R.layout.activity_account_message, root, attachToRoot, _bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityAccountMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountMessageBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Passes the layout id so ViewDataBinding can check the view against this layout and return
    // the matching concrete binding.
    return (ActivityAccountMessageBinding)bind(_bindingComponent, view, R.layout.activity_account_message);
  }
}
