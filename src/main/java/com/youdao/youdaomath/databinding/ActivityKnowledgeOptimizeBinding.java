/*
 * Holds typed references to the activity_knowledge_optimize layout's back button, root
 * RelativeLayout and RecyclerView. Static entry points either inflate that layout or bind an
 * existing view tree to it. Each shorter overload supplies DataBindingUtil's default component and
 * delegates to a longer one. The longer one passes the layout id to ViewDataBinding, which returns
 * the concrete binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxImageButton;

public abstract class ActivityKnowledgeOptimizeBinding extends ViewDataBinding {
  @NonNull
  public final FoxImageButton btnBack;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvKnowledge;

  /**
   * The views arrive already resolved. The subclass's constructor decides which mapped slot fills
   * each field.
   */
  protected ActivityKnowledgeOptimizeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FoxImageButton btnBack, RelativeLayout rlRoot, RecyclerView rvKnowledge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.rlRoot = rlRoot;
    this.rvKnowledge = rvKnowledge;
  }

  @NonNull
  public static ActivityKnowledgeOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: when attachToRoot is true, the inflated views are added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKnowledgeOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step, so the returned object's fields already point at the new
    // views.
    return ViewDataBinding.<ActivityKnowledgeOptimizeBinding>inflateInternal(inflater, R.layout.activity_knowledge_optimize, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKnowledgeOptimizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKnowledgeOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The new root is returned detached, for the
    // caller to add where needed.
    return ViewDataBinding.<ActivityKnowledgeOptimizeBinding>inflateInternal(inflater, R.layout.activity_knowledge_optimize, null, false, component);
  }

  /**
   * Binds a view tree that already exists.
   */
  public static ActivityKnowledgeOptimizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKnowledgeOptimizeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view was inflated from activity_knowledge_optimize.
    return (ActivityKnowledgeOptimizeBinding)bind(component, view, R.layout.activity_knowledge_optimize);
  }
}
