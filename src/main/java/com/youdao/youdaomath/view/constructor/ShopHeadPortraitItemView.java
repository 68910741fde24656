/*
 * A RelativeLayout that inflates the head-portrait item layout into itself through data binding
 * and hands the generated binding to callers, who fill the item through it. Both constructors run
 * the same inflation, so the binding exists whether the view is built in code or from XML.
 */
package com.youdao.youdaomath.view.constructor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ViewItemHeadPortraitBinding;

public class ShopHeadPortraitItemView extends RelativeLayout {

    private ViewItemHeadPortraitBinding mBinding;

    public ShopHeadPortraitItemView(Context context) {
        super(context);
        initView(context);
    }

    public ShopHeadPortraitItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_item_head_portrait, this, true);
    }

    public ViewItemHeadPortraitBinding getBinding() {
        return mBinding;
    }

}
