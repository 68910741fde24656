/*
 * Holds typed, final references to the views of the activity_pay_teaching_kit layout and offers
 * static factories that inflate that layout or attach to a view already built from it. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with the same layout id, and each bind
 * overload ends in ViewDataBinding.bind. The overloads without a component argument add the
 * default component from DataBindingUtil. The constructor receives every view already located and
 * cast, so callers reach views through the fields instead of looking them up by id.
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
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;

/**
 * Abstract, so a concrete subclass such as ActivityPayTeachingKitBindingImpl must locate the views
 * and pass them to the protected constructor.
 */
public abstract class ActivityPayTeachingKitBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it keeps the same view for
   * the life of the binding.
   */
  @NonNull
  public final FoxTextButton btnPayNow;

  @NonNull
  public final ImageView ivAddAddress;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final FoxImageButton ivBtnBack;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llAddressContent;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvAddressDes;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvDesProduct;

  @NonNull
  public final TextView tvKitNum;

  @NonNull
  public final TextView tvPayWayWeixin;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleProduct;

  /**
   * _localFieldCount goes to the superclass as the number of observable local fields the binding
   * tracks; the other arguments are stored as given, in the same order as the fields.
   */
  protected ActivityPayTeachingKitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FoxTextButton btnPayNow, ImageView ivAddAddress, ImageView ivArrow,
      FoxImageButton ivBtnBack, ImageView ivProduct, LinearLayout llAddressContent,
      RelativeLayout rlAddress, TextView tvAddAddress, TextView tvAddressDes, TextView tvAddressName,
      TextView tvDesProduct, TextView tvKitNum, TextView tvPayWayWeixin, TextView tvPrice,
      TextView tvTitle, TextView tvTitleProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayNow = btnPayNow;
    this.ivAddAddress = ivAddAddress;
    this.ivArrow = ivArrow;
    this.ivBtnBack = ivBtnBack;
    this.ivProduct = ivProduct;
    this.llAddressContent = llAddressContent;
    this.rlAddress = rlAddress;
    this.tvAddAddress = tvAddAddress;
    this.tvAddressDes = tvAddressDes;
    this.tvAddressName = tvAddressName;
    this.tvDesProduct = tvDesProduct;
    this.tvKitNum = tvKitNum;
    this.tvPayWayWeixin = tvPayWayWeixin;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvTitleProduct = tvTitleProduct;
  }

  /**
   * Supplies the process-wide default binding component and defers to the four-argument overload.
   */
  @NonNull
  public static ActivityPayTeachingKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayTeachingKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.activity_pay_teaching_kit ties the inflated tree to this binding type; with
    // attachToRoot true the new view is added to root.
    return ViewDataBinding.<ActivityPayTeachingKitBinding>inflateInternal(inflater, R.layout.activity_pay_teaching_kit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload below.
   */
  @NonNull
  public static ActivityPayTeachingKitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayTeachingKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is fixed to null and attachToRoot to false, so the caller must add the returned root
    // view to a parent itself.
    return ViewDataBinding.<ActivityPayTeachingKitBinding>inflateInternal(inflater, R.layout.activity_pay_teaching_kit, null, false, component);
  }

  /**
   * For a view that already holds this layout; uses the default component.
   */
  public static ActivityPayTeachingKitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayTeachingKitBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for the view, and the result
    // is cast back to this class.
    return (ActivityPayTeachingKitBinding)bind(component, view, R.layout.activity_pay_teaching_kit);
  }
}
