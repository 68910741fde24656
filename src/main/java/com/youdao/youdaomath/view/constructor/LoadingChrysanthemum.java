/*
 * Loading indicator view: it inflates the chrysanthemum loading layout through data binding,
 * attached to itself, and keeps the generated binding. Callers can make the rlLoadingData
 * background transparent or reach the bound views through getBinding.
 */
package com.youdao.youdaomath.view.constructor;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.databinding.ViewChrysanthemumLoadingBinding;

public class LoadingChrysanthemum extends RelativeLayout {
    private ViewChrysanthemumLoadingBinding mBinding;

    public LoadingChrysanthemum(Context context) {
        super(context);
        initView(context);
    }

    public LoadingChrysanthemum(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Passing true attaches the inflated layout as this view's child, so the binding's root
        // lives inside this RelativeLayout.
        mBinding = (ViewChrysanthemumLoadingBinding) DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.view_chrysanthemum_loading, this, true);
    }

    public void setBackgroundTransparent() {
        mBinding.rlLoadingData.setBackgroundColor(Color.TRANSPARENT);
    }

    public ViewChrysanthemumLoadingBinding getBinding() {
        return mBinding;
    }
}
