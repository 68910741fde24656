/*
 * Gives typed access to four views of the ring-match exercise layout: a ConstraintLayout cover
 * with a Lottie animation, a CardView, and a MatchExerciseWebView. It also offers static
 * factories. The inflate overloads without a component fill in DataBindingUtil's default component
 * and forward to deprecated forms, which pass the layout id to ViewDataBinding.inflateInternal.
 * The bind overloads do the same for an existing view. All four fields are final and set only in
 * the protected constructor, so the subclass must supply every view at construction.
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
 * This is the binding for fragment_ring_match_exercise: the card, the exercise web view and the round-won cover.
 */
public abstract class FragmentRingMatchExerciseBinding extends ViewDataBinding {
    /**
     * The cover layout that holds the round-won animation; this binding holds the reference but
     * never changes its visibility.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clFoxRoundSuccess;

    /**
     * Typed as a CardView, so code using this field gets CardView methods, not ConstraintLayout
     * ones.
     */
    @NonNull
    public final androidx.cardview.widget.CardView clLayout;

    /**
     * A Lottie view from com.airbnb.lottie; starting or stopping the animation is left to the
     * caller.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lvFoxRoundSuccess;

    /**
     * The app's MatchExerciseWebView; this binding holds it but loads no content into it.
     */
    @NonNull
    public final com.youdao.youdaomath.view.MatchExerciseWebView wvRingMatch;

    /**
     * The subclass must pass the views in this declared order, each cast to the matching type.
     */
    protected FragmentRingMatchExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout clFoxRoundSuccess,
        androidx.cardview.widget.CardView clLayout,
        com.airbnb.lottie.LottieAnimationView lvFoxRoundSuccess,
        com.youdao.youdaomath.view.MatchExerciseWebView wvRingMatch
    ) {
        // The local field count tells the base class how many observable fields to watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.clFoxRoundSuccess = clFoxRoundSuccess;
        this.clLayout = clLayout;
        this.lvFoxRoundSuccess = lvFoxRoundSuccess;
        this.wvRingMatch = wvRingMatch;
    }

    @NonNull
    public static FragmentRingMatchExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRingMatchExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated root is added to root before the binding is
        // returned.
        return ViewDataBinding.<FragmentRingMatchExerciseBinding>inflateInternal(inflater, com.youdao.youdaomath.R.layout.fragment_ring_match_exercise, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRingMatchExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRingMatchExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and no attach: the caller places the returned root in a container.
        return ViewDataBinding.<FragmentRingMatchExerciseBinding>inflateInternal(inflater, com.youdao.youdaomath.R.layout.fragment_ring_match_exercise, null, false, component);
    }

    @NonNull
    public static FragmentRingMatchExerciseBinding bind(@NonNull View view) {
        // The default component is looked up on each call and is not cached.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRingMatchExerciseBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_ring_match_exercise.
        return (FragmentRingMatchExerciseBinding)bind(component, view, com.youdao.youdaomath.R.layout.fragment_ring_match_exercise);
    }
}
