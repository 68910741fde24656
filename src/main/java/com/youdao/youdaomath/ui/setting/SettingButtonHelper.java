/*
 * Settings row with a key label, an introduction text and a button. initView fills all three from
 * attributes, and updateItem later replaces the introduction text. The click listener is attached
 * to the button's text view.
 */
package com.youdao.youdaomath.ui.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.youdao.youdaomath.ui.R;
import com.youdao.youdaomath.ui.databinding.ViewItemSettingButtonBinding;

public class SettingButtonHelper extends BaseSettingHelper<String> {

    private ViewItemSettingButtonBinding mBinding;
    private String mData;

    SettingButtonHelper(ViewGroup parent, Context context) {
        super(parent, context);
    }

    @Override
    public void bindView(ViewGroup parent) {
        // Attaches the inflated layout to the parent, so its views become children of the row
        // itself.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_item_setting_button,
                parent, true);
    }

    @Override
    public void initView(TypedArray ta) {
        super.initView(ta);
        String introduceText = ta.getString(R.styleable.SettingItemView_introduceText);
        mBinding.tvItemIntroduce.setText(introduceText);
        String buttonText = ta.getString(R.styleable.SettingItemView_buttonText);
        mBinding.tvBtnCopy.setText(buttonText);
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
        // Null or empty text is ignored and the previous text and data stay in place, so the
        // introduction can't be cleared this way.
        if (TextUtils.isEmpty(data)) return;
        mData = data;
        mBinding.tvItemIntroduce.setText(mData);
    }

    @Override
    public String getData() {
        // Null until updateItem has accepted a value.
        return mData;
    }

    @Override
    public void setOnButtonClickListener(View.OnClickListener listener) {
        mBinding.tvBtnCopy.setOnClickListener(listener);
    }
}
