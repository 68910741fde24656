/*
 * Holds typed references to the seven views of the view_third_star layout: three ImageView and
 * LottieAnimationView pairs, matched by the number in their names, and a ProgressBar. The inflate
 * overloads create the layout, and the bind overloads wrap a root that is already inflated. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent to the deprecated ones,
 * which go through ViewDataBinding. A subclass such as ViewThirdStarBindingImpl finds the views
 * and hands them to the constructor.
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
 * Typed holder for the views of view_third_star: three static stars, their Lottie animations and the progress bar.
 */
public abstract class ViewThirdStarBinding extends ViewDataBinding {
    /**
     * Set once by the constructor and never reassigned; callers may rely on it being non-null.
     */
    @NonNull
    public final android.widget.ImageView ivStar1;

    @NonNull
    public final android.widget.ImageView ivStar2;

    @NonNull
    public final android.widget.ImageView ivStar3;

    /**
     * Animation view paired with ivStar1; the Impl fills it from the slot right after that image.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieStar1;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieStar2;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieStar3;

    /**
     * The only non-star view held here.
     */
    @NonNull
    public final android.widget.ProgressBar pbLessonProgress;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the seven view
     * arguments must come in the same order as the fields, all images first, then all animations,
     * then the bar.
     */
    protected ViewThirdStarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView ivStar1,
        android.widget.ImageView ivStar2,
        android.widget.ImageView ivStar3,
        com.airbnb.lottie.LottieAnimationView lottieStar1,
        com.airbnb.lottie.LottieAnimationView lottieStar2,
        com.airbnb.lottie.LottieAnimationView lottieStar3,
        android.widget.ProgressBar pbLessonProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivStar1 = ivStar1;
        this.ivStar2 = ivStar2;
        this.ivStar3 = ivStar3;
        this.lottieStar1 = lottieStar1;
        this.lottieStar2 = lottieStar2;
        this.lottieStar3 = lottieStar3;
        this.pbLessonProgress = pbLessonProgress;
    }

    @NonNull
    public static ViewThirdStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewThirdStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewThirdStarBinding>inflateInternal(inflater, com.youdao.youdaomath.ui.R.layout.view_third_star, root, attachToRoot, component);
    }

    @NonNull
    public static ViewThirdStarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new root gets no layout parameters from a container
        // until one adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewThirdStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewThirdStarBinding>inflateInternal(inflater, com.youdao.youdaomath.ui.R.layout.view_third_star, null, false, component);
    }

    @NonNull
    public static ViewThirdStarBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads without one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewThirdStarBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of view_third_star.
        return (ViewThirdStarBinding)bind(component, view, com.youdao.youdaomath.ui.R.layout.view_third_star);
    }
}
