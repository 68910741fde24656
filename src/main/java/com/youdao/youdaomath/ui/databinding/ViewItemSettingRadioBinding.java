/*
 * Exposes the five views of the view_item_setting_radio layout as public final fields. Two are
 * SettingRadioButtons, alongside a RadioGroup, a TextView and a plain View. Static factories
 * inflate the layout or bind an already inflated view. The overloads without a component add
 * DataBindingUtil's default component and forward to deprecated overloads, which pass the layout
 * id to ViewDataBinding and cast the result.
 */
package com.youdao.youdaomath.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewItemSettingRadioBinding extends ViewDataBinding {

    @NonNull
    public final com.youdao.youdaomath.ui.setting.SettingRadioButton leftRadio;

    @NonNull
    public final android.widget.RadioGroup rgRadio;

    @NonNull
    public final com.youdao.youdaomath.ui.setting.SettingRadioButton rightRadio;

    @NonNull
    public final android.widget.TextView tvItemKey;

    @NonNull
    public final android.view.View vBaseLine;

    /**
     * Subclasses pass the views they found; they are stored once, in field order, after the base
     * ViewDataBinding values.
     */
    protected ViewItemSettingRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.youdao.youdaomath.ui.setting.SettingRadioButton leftRadio,
        android.widget.RadioGroup rgRadio,
        com.youdao.youdaomath.ui.setting.SettingRadioButton rightRadio,
        android.widget.TextView tvItemKey,
        android.view.View vBaseLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftRadio = leftRadio;
        this.rgRadio = rgRadio;
        this.rightRadio = rightRadio;
        this.tvItemKey = tvItemKey;
        this.vBaseLine = vBaseLine;
    }

@NonNull
    public static ViewItemSettingRadioBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with default component.
     */
    @Deprecated
    @NonNull
    public static ViewItemSettingRadioBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast requires the binding class registered for view_item_setting_radio to extend
        // this type.
        return (ViewItemSettingRadioBinding)ViewDataBinding.inflateInternal(inflater, com.youdao.youdaomath.ui.R.layout.view_item_setting_radio, root, attachToRoot, component);
    }

@NonNull
    public static ViewItemSettingRadioBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater)} with default component.
     */
    @Deprecated
    @NonNull
    public static ViewItemSettingRadioBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ViewItemSettingRadioBinding)ViewDataBinding.inflateInternal(inflater, com.youdao.youdaomath.ui.R.layout.view_item_setting_radio, null, false, component);
    }

@NonNull
    public static ViewItemSettingRadioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #bind(View)} with default component.
     */
    @Deprecated
    @NonNull
    public static ViewItemSettingRadioBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the inherited static ViewDataBinding.bind, which chooses the binding class by the
        // layout id.
        return (ViewItemSettingRadioBinding)bind(component, view, com.youdao.youdaomath.ui.R.layout.view_item_setting_radio);
    }
}
