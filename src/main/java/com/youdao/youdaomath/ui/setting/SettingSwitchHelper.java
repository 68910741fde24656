/*
 * Settings row with an on/off switch. The android:checked attribute gives the starting state, and
 * updateItem pushes each new non-null state to the switch. A CompoundButton listener is handed to
 * the switch unchanged.
 */
package com.youdao.youdaomath.ui.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.youdao.youdaomath.ui.R;
import com.youdao.youdaomath.ui.databinding.ViewItemSettingSwitchBinding;

public class SettingSwitchHelper extends BaseSettingHelper<Boolean> {

    private ViewItemSettingSwitchBinding mBinding;
    private Boolean mData;

    SettingSwitchHelper(ViewGroup parent, Context context) {
        super(parent,context);
    }

    @Override
    public void bindView(ViewGroup parent) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_item_setting_switch,
                parent, true);
    }

    @Override
    public void initView(TypedArray ta) {
        super.initView(ta);
        // Defaults to false when the attribute is absent; the value goes to the switch's setDefOff
        // as it is.
        boolean checked = ta.getBoolean(R.styleable.SettingItemView_android_checked, false);
        mBinding.switchSetting.setDefOff(checked);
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
    public void updateItem(Boolean data) {
        // Null is ignored, leaving both the switch and the stored value as they were.
        if (data == null) return;
        mData = data;
        mBinding.switchSetting.setDefOff(data);
    }

    @Override
    public Boolean getData() {
        // Null until updateItem accepts a value; the user's taps on the switch don't change it.
        return mData;
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        mBinding.switchSetting.setCheckBoxCall(listener);
    }
}
