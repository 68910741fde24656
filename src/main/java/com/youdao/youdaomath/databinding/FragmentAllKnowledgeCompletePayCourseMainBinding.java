/*
 * Gives typed access to the single root RelativeLayout of the
 * fragment_all_knowledge_complete_pay_course_main layout. Its static methods either inflate that
 * layout or wrap a tree already inflated from it. Each one ends in ViewDataBinding's
 * inflateInternal or bind with that layout id. They use DataBindingUtil's default component when
 * none is given.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;

public abstract class FragmentAllKnowledgeCompletePayCourseMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Only stores the root view that the subclass found; _localFieldCount goes to ViewDataBinding.
   */
  protected FragmentAllKnowledgeCompletePayCourseMainBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRoot = rlRoot;
  }

  @NonNull
  public static FragmentAllKnowledgeCompletePayCourseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllKnowledgeCompletePayCourseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllKnowledgeCompletePayCourseMainBinding>inflateInternal(inflater, R.layout.fragment_all_knowledge_complete_pay_course_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllKnowledgeCompletePayCourseMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllKnowledgeCompletePayCourseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentAllKnowledgeCompletePayCourseMainBinding>inflateInternal(inflater, R.layout.fragment_all_knowledge_complete_pay_course_main, null, false, component);
  }

  public static FragmentAllKnowledgeCompletePayCourseMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllKnowledgeCompletePayCourseMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the lookup is keyed by its layout id.
    return (FragmentAllKnowledgeCompletePayCourseMainBinding)bind(component, view, R.layout.fragment_all_knowledge_complete_pay_course_main);
  }
}
