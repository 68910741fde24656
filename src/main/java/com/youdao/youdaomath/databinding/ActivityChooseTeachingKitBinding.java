/*
 * Holds typed references to the teaching-kit purchase screen's views and builds itself from that
 * layout. Every inflate overload ends in inflateInternal with activity_choose_teaching_kit. The
 * bind overloads wrap a view already inflated from it. Forms without a component pass
 * DataBindingUtil's default component. The fields are final and set once in the constructor, which
 * the concrete subclass calls with the views it found.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.common.FoxTextButton;

public abstract class ActivityChooseTeachingKitBinding extends ViewDataBinding {
  @NonNull
  public final FoxTextButton btnBuyNextStep;

  @NonNull
  public final FoxImageButton btnNumMinus;

  @NonNull
  public final FoxImageButton btnNumPlus;

  @NonNull
  public final FoxImageButton ivBtnBack;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvDesProduct;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductNum;

  @NonNull
  public final TextView tvSaleInfo;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvTitleProduct;

  /**
   * Views arrive in the order the subclass reads them from its slot array, slots 1 to 11.
   * _localFieldCount, the number of observed fields, is passed on unchanged; the subclass gives 0.
   */
  protected ActivityChooseTeachingKitBinding(Object _bindingComponent, View _root, int _localFieldCount, FoxTextButton btnBuyNextStep, FoxImageButton btnNumMinus, FoxImageButton btnNumPlus, FoxImageButton ivBtnBack, ImageView ivProduct, TextView tvDesProduct, TextView tvPrice, TextView tvProductNum, TextView tvSaleInfo, TextView tvSalePrice, TextView tvTitleProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyNextStep = btnBuyNextStep;
    this.btnNumMinus = btnNumMinus;
    this.btnNumPlus = btnNumPlus;
    this.ivBtnBack = ivBtnBack;
    this.ivProduct = ivProduct;
    this.tvDesProduct = tvDesProduct;
    this.tvPrice = tvPrice;
    this.tvProductNum = tvProductNum;
    this.tvSaleInfo = tvSaleInfo;
    this.tvSalePrice = tvSalePrice;
    this.tvTitleProduct = tvTitleProduct;
  }

  @NonNull
  public static ActivityChooseTeachingKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseTeachingKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseTeachingKitBinding>inflateInternal(inflater, R.layout.activity_choose_teaching_kit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseTeachingKitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add the returned root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseTeachingKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseTeachingKitBinding>inflateInternal(inflater, R.layout.activity_choose_teaching_kit, null, false, component);
  }

  /**
   * Expects a view inflated from activity_choose_teaching_kit; the result is cast to this type.
   */
  public static ActivityChooseTeachingKitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseTeachingKitBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChooseTeachingKitBinding)bind(component, view, R.layout.activity_choose_teaching_kit);
  }
}
