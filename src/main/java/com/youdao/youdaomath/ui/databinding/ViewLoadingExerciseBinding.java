/*
 * Holds typed references to the four views of the view_loading_exercise layout and offers two ways
 * to get one: the inflate overloads create the layout, and the bind overloads wrap a root that is
 * already inflated. The overloads without a component pass DataBindingUtil.getDefaultComponent to
 * the deprecated ones, which go through ViewDataBinding. A subclass such as
 * ViewLoadingExerciseBindingImpl finds the views and hands them to the constructor.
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
 * Typed holder for the views of view_loading_exercise, the cover shown while an exercise loads.
 */
public abstract class ViewLoadingExerciseBinding extends ViewDataBinding {
    /**
     * Set once by the constructor and never reassigned; callers may rely on it being non-null.
     */
    @NonNull
    public final android.widget.ImageView ivExercise;

    /**
     * In ViewLoadingExerciseBindingImpl this is the layout's root view itself, not a child.
     */
    @NonNull
    public final android.widget.RelativeLayout rlLayer;

    @NonNull
    public final android.widget.TextView tvDescriptionExercise;

    @NonNull
    public final android.widget.TextView tvExercise;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
     * must come in the same order as the fields.
     */
    protected ViewLoadingExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView ivExercise,
        android.widget.RelativeLayout rlLayer,
        android.widget.TextView tvDescriptionExercise,
        android.widget.TextView tvExercise
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivExercise = ivExercise;
        this.rlLayer = rlLayer;
        this.tvDescriptionExercise = tvDescriptionExercise;
        this.tvExercise = tvExercise;
    }

    @NonNull
    public static ViewLoadingExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewLoadingExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewLoadingExerciseBinding>inflateInternal(inflater, com.youdao.youdaomath.ui.R.layout.view_loading_exercise, root, attachToRoot, component);
    }

    @NonNull
    public static ViewLoadingExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new root gets no layout parameters from a container
        // until one adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewLoadingExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewLoadingExerciseBinding>inflateInternal(inflater, com.youdao.youdaomath.ui.R.layout.view_loading_exercise, null, false, component);
    }

    @NonNull
    public static ViewLoadingExerciseBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads without one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewLoadingExerciseBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of view_loading_exercise.
        return (ViewLoadingExerciseBinding)bind(component, view, com.youdao.youdaomath.ui.R.layout.view_loading_exercise);
    }
}
