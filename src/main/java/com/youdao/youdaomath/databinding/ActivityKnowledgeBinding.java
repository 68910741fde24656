/*
 * Binds the activity_knowledge layout, keeping the back button, the root RelativeLayout and a
 * KnowledgeScrollView, plus one bindable variable that holds a KnowledgeActivityOnClickListener.
 * The setter is left to the concrete subclass, and the getter returns whatever is held in
 * mOnClickListener. The inflate and bind factories either build from R.layout.activity_knowledge
 * or wrap a tree that already exists. The overloads without a component forward the default
 * component.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.listener.KnowledgeActivityOnClickListener;
import com.youdao.youdaomath.view.common.FoxImageButton;
import com.youdao.youdaomath.view.constructor.KnowledgeScrollView;

public abstract class ActivityKnowledgeBinding extends ViewDataBinding {
  @NonNull
  public final FoxImageButton btnBack;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final KnowledgeScrollView scrollviewKnowledge;

  @Bindable
  protected KnowledgeActivityOnClickListener mOnClickListener;

  protected ActivityKnowledgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FoxImageButton btnBack, RelativeLayout rlRoot, KnowledgeScrollView scrollviewKnowledge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.rlRoot = rlRoot;
    this.scrollviewKnowledge = scrollviewKnowledge;
  }

  /**
   * The subclass decides how the listener is stored, and null is an allowed value.
   */
  public abstract void setOnClickListener(@Nullable KnowledgeActivityOnClickListener onClickListener);

  @Nullable
  public KnowledgeActivityOnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the tree is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_knowledge and returns its binding, cast to this type; a null component is
    // accepted.
    return ViewDataBinding.<ActivityKnowledgeBinding>inflateInternal(inflater, R.layout.activity_knowledge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityKnowledgeBinding>inflateInternal(inflater, R.layout.activity_knowledge, null, false, component);
  }

  /**
   * For a tree already inflated from activity_knowledge, for example through setContentView.
   */
  public static ActivityKnowledgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKnowledgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the cast relies on the view coming from
    // activity_knowledge.
    return (ActivityKnowledgeBinding)bind(component, view, R.layout.activity_knowledge);
  }
}
