/*
 * Exposes the five views of the view_item_setting_normal layout, an ImageView, three TextViews and
 * a plain View, as public final fields. Static factories either inflate the layout or bind a view
 * already inflated from it. Each overload without a component argument supplies DataBindingUtil's
 * default component and forwards to a deprecated overload, which passes the layout id to
 * ViewDataBinding and casts the result to this type.
 */
package com.youdao.youdaomath.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewItemSettingNormalBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivSettingArrow;

    @NonNull
    public final android.widget.TextView tvItemKey;

    @NonNull
    public final android.widget.TextView tvItemValue;

    @NonNull
    public final android.widget.TextView tvItemValueHint;

    @NonNull
    public final android.view.View vBaseLine;

    /**
     * Called by subclasses once they have found the five views; the fields are assigned once, in
     * declaration order.
     */
    protected ViewItemSettingNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView ivSettingArrow,
        android.widget.TextView tvItemKey,
        android.widget.TextView tvItemValue,
        android.widget.TextView tvItemValueHint,
        android.view.View vBaseLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSettingArrow = ivSettingArrow;
        this.tvItemKey = tvItemKey;
        this.tvItemValue = tvItemValue;
        this.tvItemValueHint = tvItemValueHint;
        this.vBaseLine = vBaseLine;
    }

@NonNull
    public static ViewItemSettingNormalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with default component.
     */
    @Deprecated
    @NonNull
    public static ViewItemSettingNormalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the binding class registered for view_item_setting_normal being a
        // subclass of this type.
        return (ViewItemSettingNormalBinding)ViewDataBinding.inflateInternal(inflater, com.youdao.youdaomath.ui.R.layout.view_item_setting_normal, root, attachToRoot, component);
    }

@NonNull
    public static ViewItemSettingNormalBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater)} with default component.
     */
    @Deprecated
    @NonNull
    public static ViewItemSettingNormalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ViewItemSettingNormalBinding)ViewDataBinding.inflateInternal(inflater, com.youdao.youdaomath.ui.R.layout.view_item_setting_normal, null, false, component);
    }

@NonNull
    public static ViewItemSettingNormalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #bind(View)} with default component.
     */
    @Deprecated
    @NonNull
    public static ViewItemSettingNormalBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the inherited static ViewDataBinding.bind, which selects the binding class from the
        // layout id.
        return (ViewItemSettingNormalBinding)bind(component, view, com.youdao.youdaomath.ui.R.layout.view_item_setting_normal);
    }
}
