/*
 * Defines the binding type for the item_main_list_start layout. It exposes three views (container,
 * tvDescription and tvTitle) and holds three bindable inputs: a MainViewModel, a Chapter and a
 * position. The setters are abstract; a subclass stores each value and performs the actual view
 * updates, while the getters here simply return the stored fields. The static inflate and bind
 * methods either inflate that layout or attach to a view that already uses it, and cast the result
 * to this type.
 */
package com.youdao.youdaomath.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.bean.Chapter;
import com.youdao.youdaomath.viewmodel.MainViewModel;

public abstract class MainListItemStartBinding extends ViewDataBinding {

    @NonNull
    public final com.youdao.youdaomath.view.MainListItemView container;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * These fields are protected so that the concrete subclass can write them in its setters and
     * read them when binding.
     */
    @Bindable
    protected MainViewModel mVm;
    @Bindable
    protected Chapter mModel;
    @Bindable
    protected Integer mPosition;

    /**
     * The subclass passes in the views it has located and the number of observed fields it needs.
     */
    protected MainListItemStartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.youdao.youdaomath.view.MainListItemView container
        , android.widget.TextView tvDescription
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }
    /**
     * Only the subclass knows which views each input affects, so the setters stay abstract.
     */
    public abstract void setVm(@Nullable com.youdao.youdaomath.viewmodel.MainViewModel vm);
    @Nullable
    public com.youdao.youdaomath.viewmodel.MainViewModel getVm() {
        return mVm;
    }
    public abstract void setModel(@Nullable com.youdao.youdaomath.bean.Chapter model);
    @Nullable
    public com.youdao.youdaomath.bean.Chapter getModel() {
        return mModel;
    }
    public abstract void setPosition(@Nullable java.lang.Integer position);
    @Nullable
    public java.lang.Integer getPosition() {
        return mPosition;
    }
    @NonNull
    public static MainListItemStartBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This overload falls back to the default component set in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainListItemStartBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path uses the item_main_list_start layout, so the cast holds whenever that
        // layout is bound to this type.
        return (MainListItemStartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_main_list_start, root, attachToRoot, component);
    }
    @NonNull
    public static MainListItemStartBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainListItemStartBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Here the view is inflated without a parent and is not attached.
        return (MainListItemStartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_main_list_start, null, false, component);
    }
    @NonNull
    public static MainListItemStartBinding bind(@NonNull android.view.View view) {
        // bind attaches the binding to an existing view instead of inflating a new one, again
        // using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainListItemStartBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (MainListItemStartBinding)bind(component, view, R.layout.item_main_list_start);
    }
}
