/*
 * Holds typed references to thirty-six views of the activity_pay_course_introduction layout, among
 * them one WebView and three kinds of custom Fox button, and offers static factories that inflate
 * that layout or bind a view already holding it. Each factory without a component argument adds
 * DataBindingUtil's default component and calls a component-taking overload, so inflation always
 * goes through ViewDataBinding.inflateInternal and binding through ViewDataBinding.bind, both with
 * R.layout.activity_pay_course_introduction. The fields are final and set only in the protected
 * constructor, so a concrete subclass must supply every view when it is built.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import com.youdao.youdaomath.view.common.FoxRelativeLayoutButton;
import com.youdao.youdaomath.view.common.FoxTextButton;

public abstract class ActivityPayCourseIntroductionBinding extends ViewDataBinding {
  /**
   * btnBuyNow is typed FoxRelativeLayoutButton, while the other four btn fields are FoxTextButton.
   */
  @NonNull
  public final FoxRelativeLayoutButton btnBuyNow;

  @NonNull
  public final FoxTextButton btnCopyServicePlatFormStep2;

  @NonNull
  public final FoxTextButton btnCopyTeacherStep3;

  @NonNull
  public final FoxTextButton btnJoinExperienceCourse;

  @NonNull
  public final FoxTextButton btnTestStep1;

  @NonNull
  public final FoxImageButton ivBtnBack;

  @NonNull
  public final ImageView ivOrCodeTeacherStep2;

  @NonNull
  public final ImageView ivOrCodeTeacherStep3;

  @NonNull
  public final LinearLayout llBuyCourse;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Prefixes decide the type where names otherwise match: llStep2Des1 is a LinearLayout but
   * tvStep2Des1 is a TextView, and the same pairing holds for llStep3Des1 with tvStep3Des1 and
   * llStep3Des2 with tvStep3Des2.
   */
  @NonNull
  public final LinearLayout llStep2Des1;

  @NonNull
  public final LinearLayout llStep3Des1;

  @NonNull
  public final LinearLayout llStep3Des2;

  /**
   * The only WebView among the fields; nothing in this class configures it or loads content into
   * it.
   */
  @NonNull
  public final WebView mvPayCourseIntroduction;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlStep1;

  @NonNull
  public final RelativeLayout rlStep2;

  @NonNull
  public final RelativeLayout rlStep3;

  @NonNull
  public final TextView tvBubbleDesPayCourse;

  @NonNull
  public final TextView tvCurrentPlan;

  @NonNull
  public final TextView tvDesPricePayCourse;

  @NonNull
  public final TextView tvNameStep2;

  @NonNull
  public final TextView tvNameStep3;

  @NonNull
  public final TextView tvPricePayCourse;

  @NonNull
  public final TextView tvStep1Des1;

  @NonNull
  public final TextView tvStep1Des2;

  @NonNull
  public final TextView tvStep1Des3;

  @NonNull
  public final TextView tvStep2Des1;

  @NonNull
  public final TextView tvStep2Des2;

  @NonNull
  public final TextView tvStep3Des1;

  @NonNull
  public final TextView tvStep3Des2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleStep1;

  @NonNull
  public final TextView tvTitleStep2;

  @NonNull
  public final TextView tvTitleStep3;

  @NonNull
  public final TextView tvToBeContinued;

  /**
   * Thirty-six view parameters follow the three base arguments in alphabetical field order; since
   * many share a type (eighteen TextViews, five LinearLayouts, four RelativeLayouts), swapping two
   * same-typed arguments still compiles but points fields at the wrong views.
   */
  protected ActivityPayCourseIntroductionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FoxRelativeLayoutButton btnBuyNow,
      FoxTextButton btnCopyServicePlatFormStep2, FoxTextButton btnCopyTeacherStep3,
      FoxTextButton btnJoinExperienceCourse, FoxTextButton btnTestStep1, FoxImageButton ivBtnBack,
      ImageView ivOrCodeTeacherStep2, ImageView ivOrCodeTeacherStep3, LinearLayout llBuyCourse,
      LinearLayout llContent, LinearLayout llStep2Des1, LinearLayout llStep3Des1,
      LinearLayout llStep3Des2, WebView mvPayCourseIntroduction, RelativeLayout rlRoot,
      RelativeLayout rlStep1, RelativeLayout rlStep2, RelativeLayout rlStep3,
      TextView tvBubbleDesPayCourse, TextView tvCurrentPlan, TextView tvDesPricePayCourse,
      TextView tvNameStep2, TextView tvNameStep3, TextView tvPricePayCourse, TextView tvStep1Des1,
      TextView tvStep1Des2, TextView tvStep1Des3, TextView tvStep2Des1, TextView tvStep2Des2,
      TextView tvStep3Des1, TextView tvStep3Des2, TextView tvTitle, TextView tvTitleStep1,
      TextView tvTitleStep2, TextView tvTitleStep3, TextView tvToBeContinued) {
    // The base class gets the component, root view and observable-field count before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyNow = btnBuyNow;
    this.btnCopyServicePlatFormStep2 = btnCopyServicePlatFormStep2;
    this.btnCopyTeacherStep3 = btnCopyTeacherStep3;
    this.btnJoinExperienceCourse = btnJoinExperienceCourse;
    this.btnTestStep1 = btnTestStep1;
    this.ivBtnBack = ivBtnBack;
    this.ivOrCodeTeacherStep2 = ivOrCodeTeacherStep2;
    this.ivOrCodeTeacherStep3 = ivOrCodeTeacherStep3;
    this.llBuyCourse = llBuyCourse;
    this.llContent = llContent;
    this.llStep2Des1 = llStep2Des1;
    this.llStep3Des1 = llStep3Des1;
    this.llStep3Des2 = llStep3Des2;
    this.mvPayCourseIntroduction = mvPayCourseIntroduction;
    this.rlRoot = rlRoot;
    this.rlStep1 = rlStep1;
    this.rlStep2 = rlStep2;
    this.rlStep3 = rlStep3;
    this.tvBubbleDesPayCourse = tvBubbleDesPayCourse;
    this.tvCurrentPlan = tvCurrentPlan;
    this.tvDesPricePayCourse = tvDesPricePayCourse;
    this.tvNameStep2 = tvNameStep2;
    this.tvNameStep3 = tvNameStep3;
    this.tvPricePayCourse = tvPricePayCourse;
    this.tvStep1Des1 = tvStep1Des1;
    this.tvStep1Des2 = tvStep1Des2;
    this.tvStep1Des3 = tvStep1Des3;
    this.tvStep2Des1 = tvStep2Des1;
    this.tvStep2Des2 = tvStep2Des2;
    this.tvStep3Des1 = tvStep3Des1;
    this.tvStep3Des2 = tvStep3Des2;
    this.tvTitle = tvTitle;
    this.tvTitleStep1 = tvTitleStep1;
    this.tvTitleStep2 = tvTitleStep2;
    this.tvTitleStep3 = tvTitleStep3;
    this.tvToBeContinued = tvToBeContinued;
  }

  @NonNull
  public static ActivityPayCourseIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the two-argument overload, so the root returned has no parent
    // and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPayCourseIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayCourseIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation of this layout ends here or in the next overload, both calling
    // inflateInternal with the same layout id and differing only in parent and attach flag.
    return ViewDataBinding.<ActivityPayCourseIntroductionBinding>inflateInternal(inflater, R.layout.activity_pay_course_introduction, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPayCourseIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPayCourseIntroductionBinding>inflateInternal(inflater, R.layout.activity_pay_course_introduction, null, false, component);
  }

  public static ActivityPayCourseIntroductionBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; fills in the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayCourseIntroductionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base ViewDataBinding result to this type, using the same layout id as the
    // inflate overloads.
    return (ActivityPayCourseIntroductionBinding)bind(component, view, R.layout.activity_pay_course_introduction);
  }
}
