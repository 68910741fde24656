/*
 * Declares the binding for the item_main_list_next layout: the ivBg image view, three bindable
 * variables for the next course, the view model and the previous chapter, and getters for them.
 * The setters are abstract, so a subclass decides how a change reaches the views. The static
 * inflate and bind overloads create or attach an instance for that layout, and the shorter forms
 * supply DataBindingUtil's default component.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.bean.Chapter;
import com.youdao.youdaomath.bean.Course;
import com.youdao.youdaomath.viewmodel.MainViewModel;

public abstract class MainListItemNextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBg;

    @Bindable
    protected Course mNextCourse;
    @Bindable
    protected MainViewModel mVm;
    @Bindable
    protected Chapter mPrevChapter;
    /**
     * ivBg is handed in already located; _localFieldCount goes straight to ViewDataBinding as the
     * number of observed fields.
     */
    protected MainListItemNextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
    }
    public abstract void setNextCourse(@Nullable Course NextCourse);

    @Nullable
    public Course getNextCourse() {
        return mNextCourse;
    }
    public abstract void setVm(@Nullable MainViewModel Vm);

    @Nullable
    public MainViewModel getVm() {
        return mVm;
    }
    public abstract void setPrevChapter(@Nullable Chapter PrevChapter);

    @Nullable
    public Chapter getPrevChapter() {
        return mPrevChapter;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root, and root may be null.
     */
    @NonNull
    public static MainListItemNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainListItemNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainListItemNextBinding>inflateInternal(inflater, R.layout.item_main_list_next, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the result is never attached.
     */
    @NonNull
    public static MainListItemNextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainListItemNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MainListItemNextBinding>inflateInternal(inflater, R.layout.item_main_list_next, null, false, component);
    }
    /**
     * Only valid for a view inflated from item_main_list_next; the result of bind is cast to this
     * type.
     */
    public static MainListItemNextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MainListItemNextBinding bind(@NonNull View view, @Nullable Object component) {
        return (MainListItemNextBinding)bind(component, view, R.layout.item_main_list_next);
    }
}
