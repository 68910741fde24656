/*
 * Inflates a data-binding layout for one head-portrait choice and attaches it to this
 * RelativeLayout. Callers fill the item in through getBinding, because the view itself sets no
 * data.
 */
package com.youdao.youdaomath.view.constructor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ViewItemSelectorHeadPortraitBinding;

public class HeadPortraitItemView extends RelativeLayout {

    private ViewItemSelectorHeadPortraitBinding mBinding;

    public HeadPortraitItemView(Context context) {
        super(context);
        initView(context);
    }

    public HeadPortraitItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // The final true attaches the inflated root to this view, so the binding's root sits
        // inside the view.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_item_selector_head_portrait, this, true);
    }

    public ViewItemSelectorHeadPortraitBinding getBinding() {
        return mBinding;
    }
}
