/*
 * Declares the views of the fragment_ring_match_round layout as public final fields and gives
 * static entry points that produce a binding for it. Each inflate overload either passes
 * DataBindingUtil's default component or takes one explicitly, and ends in inflateInternal with
 * the layout id, which picks the concrete binding class. bind does the same for a view that is
 * already inflated. The constructor only stores the views it is handed, so which view lands in
 * which field is decided by the subclass that calls it.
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
 * This is the binding for fragment_ring_match_round: the two sides, the fighters, the round number and the VS mark.
 */
public abstract class FragmentRingMatchRoundBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivLeft;

    @NonNull
    public final android.widget.ImageView ivRight;

    @NonNull
    public final android.widget.ImageView ivRound;

    @NonNull
    public final android.widget.ImageView ivRoundEnemy;

    @NonNull
    public final android.widget.ImageView ivRoundFox;

    @NonNull
    public final android.widget.ImageView ivRoundVs;

    /**
     * _localFieldCount is the number of observable fields the binding watches;
     * FragmentRingMatchRoundBindingImpl passes 0.
     */
    protected FragmentRingMatchRoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView ivLeft,
        android.widget.ImageView ivRight,
        android.widget.ImageView ivRound,
        android.widget.ImageView ivRoundEnemy,
        android.widget.ImageView ivRoundFox,
        android.widget.ImageView ivRoundVs
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.ivRound = ivRound;
        this.ivRoundEnemy = ivRoundEnemy;
        this.ivRoundFox = ivRoundFox;
        this.ivRoundVs = ivRoundVs;
    }

    @NonNull
    public static FragmentRingMatchRoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRingMatchRoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRingMatchRoundBinding>inflateInternal(inflater, com.youdao.youdaomath.R.layout.fragment_ring_match_round, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRingMatchRoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRingMatchRoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the root view gets no layout params from a
        // parent.
        return ViewDataBinding.<FragmentRingMatchRoundBinding>inflateInternal(inflater, com.youdao.youdaomath.R.layout.fragment_ring_match_round, null, false, component);
    }

    @NonNull
    public static FragmentRingMatchRoundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRingMatchRoundBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_ring_match_round.
        return (FragmentRingMatchRoundBinding)bind(component, view, com.youdao.youdaomath.R.layout.fragment_ring_match_round);
    }
}
