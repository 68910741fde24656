/*
 * Holds typed references to the views of the view_item_setting_switch layout and offers two ways
 * to get one: the inflate overloads create the layout, and the bind overloads wrap a root that is
 * already inflated. The overloads without a component pass DataBindingUtil.getDefaultComponent to
 * the deprecated ones, which go through ViewDataBinding. A subclass such as
 * ViewItemSettingSwitchBindingImpl finds the three views and hands them to the constructor.
 */
package com.youdao.youdaomath.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of view_item_setting_switch: a key text, an on/off switch and a base line.
 */
public abstract class ViewItemSettingSwitchBinding extends ViewDataBinding {
    /**
     * Set once by the constructor and never reassigned; callers may rely on it being non-null.
     */
    @NonNull
    public final com.youdao.youdaomath.ui.view.OnOffView switchSetting;

    @NonNull
    public final android.widget.TextView tvItemKey;

    @NonNull
    public final android.view.View vBaseLine;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
     * must come in the same order as the fields.
     */
    protected ViewItemSettingSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.youdao.youdaomath.ui.view.OnOffView switchSetting,
        android.widget.TextView tvItemKey,
        android.view.View vBaseLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchSetting = switchSetting;
        this.tvItemKey = tvItemKey;
        this.vBaseLine = vBaseLine;
    }

    @NonNull
    public static ViewItemSettingSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewItemSettingSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewItemSettingSwitchBinding>inflateInternal(inflater, com.youdao.youdaomath.ui.R.layout.view_item_setting_switch, root, attachToRoot, component);
    }

    @NonNull
    public static ViewItemSettingSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new root gets no layout parameters from a container
        // until one adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewItemSettingSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewItemSettingSwitchBinding>inflateInternal(inflater, com.youdao.youdaomath.ui.R.layout.view_item_setting_switch, null, false, component);
    }

    @NonNull
    public static ViewItemSettingSwitchBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads without one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewItemSettingSwitchBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of view_item_setting_switch.
        return (ViewItemSettingSwitchBinding)bind(component, view, com.youdao.youdaomath.ui.R.layout.view_item_setting_switch);
    }
}
