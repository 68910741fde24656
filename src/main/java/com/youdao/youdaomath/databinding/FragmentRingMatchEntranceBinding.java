/*
 * Gives typed access to the start ShadowLayout2 and slogan TextView of the ring-match entrance
 * layout, plus static factories. The inflate overloads without a component pass DataBindingUtil's
 * default component on to deprecated forms that call ViewDataBinding.inflateInternal with the
 * layout id. The bind overloads work the same way for a view that already exists. Both fields are
 * final and set only in the protected constructor, so the concrete subclass must pass both views
 * when it is built.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * This is the binding for fragment_ring_match_entrance: the start button and its slogan.
 */
public abstract class FragmentRingMatchEntranceBinding extends ViewDataBinding {
    /**
     * A ShadowLayout2 from the app's ui.view package; only its reference is held here.
     */
    @NonNull
    public final com.youdao.youdaomath.ui.view.ShadowLayout2 slStart;

    @NonNull
    public final android.widget.TextView tvSlogan;

    /**
     * The subclass passes the views in this order; swapping them would fail at the casts it makes
     * before this call.
     */
    protected FragmentRingMatchEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.youdao.youdaomath.ui.view.ShadowLayout2 slStart,
        android.widget.TextView tvSlogan
    ) {
        // The local field count tells the base class how many observable fields to watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.slStart = slStart;
        this.tvSlogan = tvSlogan;
    }

    @NonNull
    public static FragmentRingMatchEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRingMatchEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout params even when attachToRoot is false.
        return ViewDataBinding.<FragmentRingMatchEntranceBinding>inflateInternal(inflater, com.youdao.youdaomath.R.layout.fragment_ring_match_entrance, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRingMatchEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRingMatchEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The returned root is detached and must be added to a container by the caller.
        return ViewDataBinding.<FragmentRingMatchEntranceBinding>inflateInternal(inflater, com.youdao.youdaomath.R.layout.fragment_ring_match_entrance, null, false, component);
    }

    @NonNull
    public static FragmentRingMatchEntranceBinding bind(@NonNull View view) {
        // Uses the default component current at call time, so a default set earlier through
        // DataBindingUtil applies.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRingMatchEntranceBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_ring_match_entrance.
        return (FragmentRingMatchEntranceBinding)bind(component, view, com.youdao.youdaomath.R.layout.fragment_ring_match_entrance);
    }
}
