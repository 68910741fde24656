/*
 * Declares typed handles to the nine views of the pay-knowledge-item layout, together with static
 * helpers that inflate or bind it. The protected constructor, called by a concrete subclass,
 * stores each view once in a final field. The non-deprecated inflate and bind overloads fetch
 * DataBindingUtil's default component. They forward to overloads that pass
 * R.layout.activity_pay_knowledge_item to ViewDataBinding.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.common.FoxImageButton;

public abstract class ActivityPayKnowledgeItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final RelativeLayout rlBottom;
    @NonNull
    public final RelativeLayout rlCoin;
    @NonNull
    public final RelativeLayout rlRoot;
    /**
     * Exposed as-is; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvPayKnowledgeItem;
    @NonNull
    public final FoxImageButton tvBtnBack;
    @NonNull
    public final TextView tvCoin;
    @NonNull
    public final TextView tvJigsawCount;
    @NonNull
    public final RelativeLayout viewJigsaw;

    /**
     * Views arrive in field order. _localFieldCount goes straight to ViewDataBinding as the number
     * of observable fields tracked.
     */
    protected ActivityPayKnowledgeItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout llTop, RelativeLayout rlBottom, RelativeLayout rlCoin,
        RelativeLayout rlRoot, RecyclerView rvPayKnowledgeItem, FoxImageButton tvBtnBack,
        TextView tvCoin, TextView tvJigsawCount, RelativeLayout viewJigsaw) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTop = llTop;
        this.rlBottom = rlBottom;
        this.rlCoin = rlCoin;
        this.rlRoot = rlRoot;
        this.rvPayKnowledgeItem = rvPayKnowledgeItem;
        this.tvBtnBack = tvBtnBack;
        this.tvCoin = tvCoin;
        this.tvJigsawCount = tvJigsawCount;
        this.viewJigsaw = viewJigsaw;
    }

    @NonNull
    public static ActivityPayKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; attachToRoot true adds the inflated
        // layout to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPayKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPayKnowledgeItemBinding>inflateInternal(inflater, R.layout.activity_pay_knowledge_item, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPayKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPayKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with root null and attachToRoot false, so the caller must add the returned root
        // view to a parent.
        return ViewDataBinding.<ActivityPayKnowledgeItemBinding>inflateInternal(inflater, R.layout.activity_pay_knowledge_item, null, false, component);
    }

    public static ActivityPayKnowledgeItemBinding bind(@NonNull View view) {
        // Binds an existing view tree instead of inflating, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPayKnowledgeItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes view is the root of activity_pay_knowledge_item; another layout would
        // yield a different binding class.
        return (ActivityPayKnowledgeItemBinding)bind(component, view, R.layout.activity_pay_knowledge_item);
    }
}
