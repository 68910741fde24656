/*
 * Exposes the views of the view_challenge_bar layout as public final fields. Static factories
 * either inflate that layout or bind a view that is already inflated. Each factory without a
 * component argument fetches DataBindingUtil's default component and forwards to its deprecated
 * overload. That overload calls ViewDataBinding.inflateInternal or bind with the layout id and
 * casts the result. The fields are set once, in the constructor, so a binding never changes which
 * view a field refers to.
 */
package com.youdao.youdaomath.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewChallengeBarBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivBearArm;

    @NonNull
    public final android.widget.ImageView ivBearFist;

    @NonNull
    public final android.widget.ImageView ivBearSpark;

    @NonNull
    public final android.widget.ImageView ivFoxArm;

    @NonNull
    public final android.widget.ImageView ivFoxFist;

    @NonNull
    public final android.widget.ImageView ivFoxSpark;

    @NonNull
    public final android.widget.ImageView ivTimerBg;

    /**
     * Unlike the plain ImageView fields above, the two lv fields are Lottie animation views.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lvBear;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lvFox;

    /**
     * Space views take part in layout but draw nothing.
     */
    @NonNull
    public final android.widget.Space space1;

    @NonNull
    public final android.widget.Space space2;

    @NonNull
    public final android.widget.TextView tvEnemyAddBlood;

    @NonNull
    public final android.widget.TextView tvFoxAddBlood;

    @NonNull
    public final android.widget.TextView tvTimeCountDown;

    @NonNull
    public final android.view.View vBearPlaceholder;

    @NonNull
    public final android.view.View vFoxPlaceholder;

    /**
     * Takes the sixteen views in field order, after the three values the ViewDataBinding
     * constructor needs; _localFieldCount tells the base class how many observable fields the
     * subclass tracks.
     */
    protected ViewChallengeBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView ivBearArm,
        android.widget.ImageView ivBearFist,
        android.widget.ImageView ivBearSpark,
        android.widget.ImageView ivFoxArm,
        android.widget.ImageView ivFoxFist,
        android.widget.ImageView ivFoxSpark,
        android.widget.ImageView ivTimerBg,
        com.airbnb.lottie.LottieAnimationView lvBear,
        com.airbnb.lottie.LottieAnimationView lvFox,
        android.widget.Space space1,
        android.widget.Space space2,
        android.widget.TextView tvEnemyAddBlood,
        android.widget.TextView tvFoxAddBlood,
        android.widget.TextView tvTimeCountDown,
        android.view.View vBearPlaceholder,
        android.view.View vFoxPlaceholder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBearArm = ivBearArm;
        this.ivBearFist = ivBearFist;
        this.ivBearSpark = ivBearSpark;
        this.ivFoxArm = ivFoxArm;
        this.ivFoxFist = ivFoxFist;
        this.ivFoxSpark = ivFoxSpark;
        this.ivTimerBg = ivTimerBg;
        this.lvBear = lvBear;
        this.lvFox = lvFox;
        this.space1 = space1;
        this.space2 = space2;
        this.tvEnemyAddBlood = tvEnemyAddBlood;
        this.tvFoxAddBlood = tvFoxAddBlood;
        this.tvTimeCountDown = tvTimeCountDown;
        this.vBearPlaceholder = vBearPlaceholder;
        this.vFoxPlaceholder = vFoxPlaceholder;
    }

@NonNull
    public static ViewChallengeBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with default component.
     */
    @Deprecated
    @NonNull
    public static ViewChallengeBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding class registered for this layout id is a subclass of this
        // type; the returned object holds the inflated root.
        return (ViewChallengeBarBinding)ViewDataBinding.inflateInternal(inflater, com.youdao.youdaomath.ui.R.layout.view_challenge_bar, root, attachToRoot, component);
    }

@NonNull
    public static ViewChallengeBarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater)} with default component.
     */
    @Deprecated
    @NonNull
    public static ViewChallengeBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ViewChallengeBarBinding)ViewDataBinding.inflateInternal(inflater, com.youdao.youdaomath.ui.R.layout.view_challenge_bar, null, false, component);
    }

@NonNull
    public static ViewChallengeBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #bind(View)} with default component.
     */
    @Deprecated
    @NonNull
    public static ViewChallengeBarBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the inherited static ViewDataBinding.bind with the layout id, which picks the
        // binding class for that layout.
        return (ViewChallengeBarBinding)bind(component, view, com.youdao.youdaomath.ui.R.layout.view_challenge_bar);
    }
}
