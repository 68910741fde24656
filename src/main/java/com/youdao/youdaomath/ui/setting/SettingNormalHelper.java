/*
 * Plain settings row showing a key, either a value or a placeholder hint, and an optional right
 * arrow. initView chooses between the value and hint text views by whether valueText is empty.
 * Once updateItem gets a non-empty string, the row switches to the value view for good.
 */
package com.youdao.youdaomath.ui.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.youdao.youdaomath.ui.R;
import com.youdao.youdaomath.ui.databinding.ViewItemSettingNormalBinding;

public class SettingNormalHelper extends BaseSettingHelper<String> {

    private ViewItemSettingNormalBinding mBinding;
    private boolean mIsShowRightArrow;
    private String mData;

    SettingNormalHelper(ViewGroup parent, Context context) {
        super(parent,context);
    }

    @Override
    public void bindView(ViewGroup parent) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_item_setting_normal,
                parent, true);
    }

    @Override
    public void initView(TypedArray ta) {
        super.initView(ta);
        // The arrow shows unless the attribute turns it off.
        boolean showArrow = ta.getBoolean(R.styleable.SettingItemView_showRightArrow, true);
        setRightArrowStatus(showArrow);
        String valueText = ta.getString(R.styleable.SettingItemView_valueText);
        // Both the value colour and the hint colour default to #333333 when their attribute is
        // absent.
        int valueColor = ta.getColor(R.styleable.SettingItemView_valueTextColor,
                Color.parseColor("#333333"));
        // Only one of the two text views is visible at a time. When valueText is empty, the hint
        // is shown instead, with its own text and colour.
        if (TextUtils.isEmpty(valueText)) {
            String hintText = ta.getString(R.styleable.SettingItemView_valueHintText);
            int hintColor = ta.getColor(R.styleable.SettingItemView_valueHintTextColor,
                    Color.parseColor("#333333"));
            mBinding.tvItemValue.setVisibility(View.GONE);
            mBinding.tvItemValueHint.setVisibility(View.VISIBLE);
            mBinding.tvItemValueHint.setText(hintText);
            mBinding.tvItemValueHint.setTextColor(hintColor);
        } else {
            mBinding.tvItemValue.setVisibility(View.VISIBLE);
            mBinding.tvItemValueHint.setVisibility(View.GONE);
            mBinding.tvItemValue.setText(valueText);
            mBinding.tvItemValue.setTextColor(valueColor);
        }
    }

    @Override
    public void setRightArrowStatus(boolean enabled) {
        // The base method does nothing. GONE rather than INVISIBLE means a hidden arrow takes no
        // space.
        super.setRightArrowStatus(enabled);
        mIsShowRightArrow = enabled;
        mBinding.ivSettingArrow.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public TextView getKeyTextView() {
        return mBinding.tvItemKey;
    }

    @Override
    public View getBaseLine() {
        return mBinding.vBaseLine;
    }

    @Override
    public void updateItem(String data) {
        // Empty or null strings are ignored, so a value once shown can't be cleared back to the
        // hint here.
        if (TextUtils.isEmpty(data)) return;
        mData = data;
        mBinding.tvItemValueHint.setVisibility(View.GONE);
        mBinding.tvItemValue.setVisibility(View.VISIBLE);
        mBinding.tvItemValue.setText(data);
    }

    @Override
    public String getData() {
        return mData;
    }
}
