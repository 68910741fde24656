/*
 * Exposes the four views of the view_item_setting_button layout, a FoxTextButton, two TextViews
 * and a plain View, as public final fields. Static factories inflate that layout or bind an
 * existing view. The non-deprecated factories add DataBindingUtil's default component and forward
 * to the deprecated overloads, which pass the layout id to ViewDataBinding and cast what comes
 * back.
 */
package com.youdao.youdaomath.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewItemSettingButtonBinding extends ViewDataBinding {

    @NonNull
    public final com.youdao.youdaomath.view.common.FoxTextButton tvBtnCopy;

    @NonNull
    public final android.widget.TextView tvItemIntroduce;

    @NonNull
    public final android.widget.TextView tvItemKey;

    @NonNull
    public final android.view.View vBaseLine;

    /**
     * Subclasses must locate the four views first; the constructor assigns them once, in field
     * order, after passing the first three values to ViewDataBinding.
     */
    protected ViewItemSettingButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.youdao.youdaomath.view.common.FoxTextButton tvBtnCopy,
        android.widget.TextView tvItemIntroduce,
        android.widget.TextView tvItemKey,
        android.view.View vBaseLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBtnCopy = tvBtnCopy;
        this.tvItemIntroduce = tvItemIntroduce;
        this.tvItemKey = tvItemKey;
        this.vBaseLine = vBaseLine;
    }

@NonNull
    public static ViewItemSettingButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with default component.
     */
    @Deprecated
    @NonNull
    public static ViewItemSettingButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding class registered for view_item_setting_button extends
        // this type.
        return (ViewItemSettingButtonBinding)ViewDataBinding.inflateInternal(inflater, com.youdao.youdaomath.ui.R.layout.view_item_setting_button, root, attachToRoot, component);
    }

@NonNull
    public static ViewItemSettingButtonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater)} with default component.
     */
    @Deprecated
    @NonNull
    public static ViewItemSettingButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ViewItemSettingButtonBinding)ViewDataBinding.inflateInternal(inflater, com.youdao.youdaomath.ui.R.layout.view_item_setting_button, null, false, component);
    }

@NonNull
    public static ViewItemSettingButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #bind(View)} with default component.
     */
    @Deprecated
    @NonNull
    public static ViewItemSettingButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the inherited static ViewDataBinding.bind, which chooses the binding class
        // by layout id.
        return (ViewItemSettingButtonBinding)bind(component, view, com.youdao.youdaomath.ui.R.layout.view_item_setting_button);
    }
}
