/*
 * Declares the views and bindable variables for the vip_type_item layout and leaves the variable
 * setters to a concrete subclass. The static bind and inflate overloads use the default binding
 * component where none is given, resolve the layout id, and cast the base result to this type.
 */
package com.youdao.youdaomath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.activity.VipActivity;
import com.youdao.youdaomath.bean.Goods;
import com.youdao.youdaomath.view.VipTypeSelector;
import com.youdao.youdaomath.viewmodel.vip.VipViewModel;

/**
 * Getters return the stored activity, goods model and vm; the abstract setters define how each is
 * assigned.
 */
public abstract class VipItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected VipActivity mActivity;
    @Bindable
    protected Goods mModel;
    @Bindable
    protected VipViewModel mVm;
    // views
    @NonNull
    public final TextView tvMarkPrice;
    @NonNull
    public final TextView tvPriceType;
    @NonNull
    public final TextView tvTitleType;
    @NonNull
    public final VipTypeSelector typeSelector;

    /**
     * localFieldCount goes straight to ViewDataBinding, and the four views are stored as given.
     */
    protected VipItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                             TextView tvMarkPrice, TextView tvPriceType, TextView tvTitleType, VipTypeSelector typeSelector) {
        super(bindingComponent, root, localFieldCount);
        this.tvMarkPrice = tvMarkPrice;
        this.tvPriceType = tvPriceType;
        this.tvTitleType = tvTitleType;
        this.typeSelector = typeSelector;
    }

    /**
     * Binds an already inflated view using the default binding component.
     */
    public static VipItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param bindingComponent The DataBindingComponent to use while binding.
     */
    @Deprecated
    public static VipItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (VipItemBinding) bind(bindingComponent, view, R.layout.vip_type_item);
    }

    public static VipItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root and attachToRoot behave as in LayoutInflater.inflate.
     */
    public static VipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching.
        return (VipItemBinding) inflateInternal(inflater, R.layout.vip_type_item, null, false, bindingComponent);
    }

    /**
     * @param bindingComponent The DataBindingComponent to use while binding.
     */
    @Deprecated
    public static VipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                         @Nullable Object bindingComponent) {
        return (VipItemBinding) inflateInternal(inflater, R.layout.vip_type_item, root, attachToRoot, bindingComponent);
    }

    public VipViewModel getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable VipViewModel vm);

    public Goods getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable Goods model);

    public VipActivity getActivity() {
        return mActivity;
    }

    public abstract void setActivity(@Nullable VipActivity activity);
}
