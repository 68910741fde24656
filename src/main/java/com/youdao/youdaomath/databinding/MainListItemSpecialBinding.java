/*
 * Declares the binding for the item_main_list_special layout: four views (state icon, background,
 * hand image and title) and four bindable variables for a MainViewModel, a Lesson, the
 * MainActivity and a chapter index. The setters are abstract, so a subclass decides how a change
 * reaches the views, while the getters here return the stored values. The static inflate and bind
 * overloads create or attach an instance for that layout, and the shorter forms supply
 * DataBindingUtil's default component.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.activity.MainActivity;
import com.youdao.youdaomath.bean.Lesson;
import com.youdao.youdaomath.viewmodel.MainViewModel;

public abstract class MainListItemSpecialBinding extends ViewDataBinding {
    /**
     * The view fields are final and assigned once, by the constructor, from views that were
     * already located.
     */
    @NonNull
    public final ImageView icState;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivHand;
    @NonNull
    public final TextView tvTitle;

    /**
     * Protected so a subclass can assign them; each getter below returns the last stored value,
     * which is null until it is set.
     */
    @Bindable
    protected MainViewModel mVm;
    @Bindable
    protected Lesson mModel;
    @Bindable
    protected MainActivity mActivity;
    @Bindable
    protected Integer mChapterIndex;
    /**
     * The views arrive in the order icState, ivBg, ivHand, tvTitle, and _localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected MainListItemSpecialBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icState, ImageView ivBg, ImageView ivHand, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icState = icState;
        this.ivBg = ivBg;
        this.ivHand = ivHand;
        this.tvTitle = tvTitle;
    }
    public abstract void setVm(@Nullable MainViewModel Vm);

    @Nullable
    public MainViewModel getVm() {
        return mVm;
    }
    public abstract void setModel(@Nullable Lesson Model);

    @Nullable
    public Lesson getModel() {
        return mModel;
    }
    public abstract void setActivity(@Nullable MainActivity Activity);

    @Nullable
    public MainActivity getActivity() {
        return mActivity;
    }
    /**
     * The index is a boxed Integer, so null is a valid value.
     */
    public abstract void setChapterIndex(@Nullable Integer ChapterIndex);

    @Nullable
    public Integer getChapterIndex() {
        return mChapterIndex;
    }

    @NonNull
    public static MainListItemSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The deprecated overloads let a caller pass a specific binding component instead of the
     * default one.
     */
    @NonNull
    @Deprecated
    public static MainListItemSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainListItemSpecialBinding>inflateInternal(inflater, R.layout.item_main_list_special, root, attachToRoot, component);
    }
    @NonNull
    public static MainListItemSpecialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainListItemSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the view is never attached.
        return ViewDataBinding.<MainListItemSpecialBinding>inflateInternal(inflater, R.layout.item_main_list_special, null, false, component);
    }
    public static MainListItemSpecialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The result of ViewDataBinding.bind against item_main_list_special is cast to this type, so
     * the view must come from that layout.
     */
    @Deprecated
    public static MainListItemSpecialBinding bind(@NonNull View view, @Nullable Object component) {
        return (MainListItemSpecialBinding)bind(component, view, R.layout.item_main_list_special);
    }
}
