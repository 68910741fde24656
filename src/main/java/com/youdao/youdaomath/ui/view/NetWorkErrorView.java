/*
 * Inflates the network error layout into this view through data binding and gives the base class
 * the layout's error button as its refresh view. Both constructors call initView right after
 * super, so mBinding is set by the time construction returns.
 */
package com.youdao.youdaomath.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.youdao.youdaomath.ui.R;
import com.youdao.youdaomath.databinding.ViewNetworkErrorBinding;

public class NetWorkErrorView extends BaseNetWorkErrorView {
    private ViewNetworkErrorBinding mBinding;
    public NetWorkErrorView(Context context) {
        super(context);
        initView(context);
    }

    public NetWorkErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    protected View getRefreshView() {
        return mBinding.ivBtnError;
    }

    private void initView(Context context) {
        // Passing this with attachToRoot true adds the inflated layout as a child of this view,
        // and the returned binding holds its views, including the button that getRefreshView
        // returns.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_network_error, this, true);
    }

    public ViewNetworkErrorBinding getBinding(){
        return mBinding;
    }
}
