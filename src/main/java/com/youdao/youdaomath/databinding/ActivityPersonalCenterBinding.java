/*
 * Declares the view fields and factory methods for the personal center layout. The concrete
 * binding implements setOnClickListener and fills these fields through the protected constructor.
 * All inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.activity_personal_center, using DataBindingUtil's default component when none is given.
 * bind attaches to a view of that layout that is already inflated. Callers reach the views
 * directly through the public final fields, which are assigned once in the constructor.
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
import com.youdao.youdaomath.listener.PersonalCenterActivityOnClickListener;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;

public abstract class ActivityPersonalCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrowBirthDay;

  @NonNull
  public final ImageView ivArrowGender;

  @NonNull
  public final ImageView ivArrowNickName;

  @NonNull
  public final FoxImageButton ivBtnBackPersonalCenterActivity;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final FoxImageButton ivSetting;

  @NonNull
  public final RelativeLayout rlBirthDay;

  @NonNull
  public final RelativeLayout rlGender;

  @NonNull
  public final RelativeLayout rlNickName;

  @NonNull
  public final TextView tvBirthDay;

  @NonNull
  public final TextView tvDesBirthDay;

  @NonNull
  public final TextView tvDesGender;

  @NonNull
  public final TextView tvDesNickName;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final FoxTextButton tvStudyReport;

  @Bindable
  protected PersonalCenterActivityOnClickListener mOnClickListener;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the concrete binding
   * passes 0. The views arrive in alphabetical order of field name, not in layout order.
   */
  protected ActivityPersonalCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrowBirthDay, ImageView ivArrowGender, ImageView ivArrowNickName,
      FoxImageButton ivBtnBackPersonalCenterActivity, ImageView ivPortrait,
      FoxImageButton ivSetting, RelativeLayout rlBirthDay, RelativeLayout rlGender,
      RelativeLayout rlNickName, TextView tvBirthDay, TextView tvDesBirthDay, TextView tvDesGender,
      TextView tvDesNickName, TextView tvGender, TextView tvNickName, FoxTextButton tvStudyReport) {
    // The views are only stored, never reassigned, so the fields keep pointing at the views
    // captured when the binding was built.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowBirthDay = ivArrowBirthDay;
    this.ivArrowGender = ivArrowGender;
    this.ivArrowNickName = ivArrowNickName;
    this.ivBtnBackPersonalCenterActivity = ivBtnBackPersonalCenterActivity;
    this.ivPortrait = ivPortrait;
    this.ivSetting = ivSetting;
    this.rlBirthDay = rlBirthDay;
    this.rlGender = rlGender;
    this.rlNickName = rlNickName;
    this.tvBirthDay = tvBirthDay;
    this.tvDesBirthDay = tvDesBirthDay;
    this.tvDesGender = tvDesGender;
    this.tvDesNickName = tvDesNickName;
    this.tvGender = tvGender;
    this.tvNickName = tvNickName;
    this.tvStudyReport = tvStudyReport;
  }

  /**
   * The concrete binding stores the listener, marks it dirty and schedules a rebind that attaches
   * it to the clickable views.
   */
  public abstract void setOnClickListener(@Nullable PersonalCenterActivityOnClickListener onClickListener);

  @Nullable
  public PersonalCenterActivityOnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this overload behaves exactly like the deprecated
    // four-argument one given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ActivityPersonalCenterBinding>inflateInternal(inflater, R.layout.activity_personal_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no layout parameters
    // from a container.
    return ViewDataBinding.<ActivityPersonalCenterBinding>inflateInternal(inflater, R.layout.activity_personal_center, null, false, component);
  }

  public static ActivityPersonalCenterBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result of the inherited bind to this layout's binding type.
    return (ActivityPersonalCenterBinding)bind(component, view, R.layout.activity_personal_center);
  }
}
