/*
 * Declares the typed view fields for the knowledge-woods pay-course screen and the static entry
 * points that create them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_pay_course_knowledge_woods. The bind overloads wrap a view already inflated
 * from that layout, and overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the four views through the protected
 * constructor, which stores each of them once in a final field.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.constructor.PayCourseKnowledgeWoodsWebView;

public abstract class ActivityPayCourseKnowledgeWoodsBinding extends ViewDataBinding {
  @NonNull
  public final FoxImageButton ivBtnBack;

  @NonNull
  public final PayCourseKnowledgeWoodsWebView knowledgeWoods;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes to the base class as the number of observable fields the subclass
   * tracks.
   */
  protected ActivityPayCourseKnowledgeWoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, FoxImageButton ivBtnBack, PayCourseKnowledgeWoodsWebView knowledgeWoods, RelativeLayout rlRoot, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtnBack = ivBtnBack;
    this.knowledgeWoods = knowledgeWoods;
    this.rlRoot = rlRoot;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPayCourseKnowledgeWoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form, so both forms inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayCourseKnowledgeWoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayCourseKnowledgeWoodsBinding>inflateInternal(inflater, R.layout.activity_pay_course_knowledge_woods, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayCourseKnowledgeWoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayCourseKnowledgeWoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPayCourseKnowledgeWoodsBinding>inflateInternal(inflater, R.layout.activity_pay_course_knowledge_woods, null, false, component);
  }

  /**
   * The view should be the root of a tree inflated from this layout, because the cast assumes the
   * binding found for it is of this type.
   */
  public static ActivityPayCourseKnowledgeWoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayCourseKnowledgeWoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here must match the one used by inflate so that bind and inflate agree
    // on the binding type.
    return (ActivityPayCourseKnowledgeWoodsBinding)bind(component, view, R.layout.activity_pay_course_knowledge_woods);
  }
}
