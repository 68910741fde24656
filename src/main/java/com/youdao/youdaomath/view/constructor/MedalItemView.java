/*
 * Inflates the medal item layout through data binding and attaches it to this RelativeLayout. Both
 * constructors run the same inflation, so the view works whether it is created in code or from
 * XML. Callers fill in the content through the binding returned by getBinding.
 */
package com.youdao.youdaomath.view.constructor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ViewItemMedalBinding;

public class MedalItemView extends RelativeLayout {

    private ViewItemMedalBinding mBinding;

    public MedalItemView(Context context) {
        super(context);
        initView(context);
    }

    public MedalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // With attachToParent set to true, the layout's root becomes a child of this view. The
        // binding is non-null once either constructor returns.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_item_medal, this, true);
    }

    public ViewItemMedalBinding getBinding() {
        return mBinding;
    }
}
