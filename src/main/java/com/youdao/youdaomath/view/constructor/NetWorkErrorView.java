/*
 * Inflates the network-error layout through data binding and attaches it to this LinearLayout.
 * Both the code constructor and the XML constructor inflate it, so getBinding is usable once
 * construction finishes. Callers reach the layout's views, such as handlers for the error content,
 * only through that binding.
 */
package com.youdao.youdaomath.view.constructor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ViewNetworkErrorBinding;

public class NetWorkErrorView extends LinearLayout {

    private ViewNetworkErrorBinding mBinding;

    public NetWorkErrorView(Context context) {
        super(context);
        initView(context);
    }

    public NetWorkErrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Passing true attaches the inflated root under this view immediately, so no separate
        // addView call is needed.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_network_error, this, true);
    }

    public ViewNetworkErrorBinding getBinding() {
        return mBinding;
    }
}
