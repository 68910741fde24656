/*
 * Two-option settings row built on a RadioGroup of SettingRadioButtons. initView reads the texts
 * and the radioClickType, then binds both buttons to this helper so they can ask for that type
 * when clicked. In normal mode the group's own listener is used. In callback mode clicks reach the
 * same listener without checking the button, and the selection changes only through updateItem.
 */
package com.youdao.youdaomath.ui.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.youdao.youdaomath.ui.R;
import com.youdao.youdaomath.ui.databinding.ViewItemSettingRadioBinding;

public class SettingRadioHelper extends BaseSettingHelper<Integer> {

    private ViewItemSettingRadioBinding mBinding;
    private Integer mData;

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_CALLBACK = 1;
    private int mRadioClickType = TYPE_NORMAL;

    SettingRadioHelper(ViewGroup parent, Context context) {
        super(parent, context);
    }

    @Override
    public void bindView(ViewGroup parent) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_item_setting_radio,
                parent, true);
    }

    @Override
    public void initView(TypedArray ta) {
        super.initView(ta);
        String leftRadioText = ta.getString(R.styleable.SettingItemView_leftRadioText);
        String rightRadioText = ta.getString(R.styleable.SettingItemView_rightRadioText);
        // Must be read before any listener is set, because setOnCheckedChangeListener branches on
        // it.
        mRadioClickType = ta.getInt(R.styleable.SettingItemView_radioClickType, TYPE_NORMAL);
        mBinding.leftRadio.setText(leftRadioText);
        mBinding.rightRadio.setText(rightRadioText);
        mBinding.leftRadio.bind(this);
        mBinding.rightRadio.bind(this);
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
    public void updateItem(Integer data) {
        if (data == null) return;
        mData = data;
        // 1 checks the left button and 2 the right one; any other value is stored but leaves the
        // group's selection untouched.
        if (data == 1) {
            mBinding.rgRadio.check(R.id.left_radio);
        } else if (data == 2) {
            mBinding.rgRadio.check(R.id.right_radio);
        }
    }

    @Override
    public Integer getData() {
        // Reflects only updateItem, not user clicks.
        return mData;
    }

    @Override
    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        if (mRadioClickType == TYPE_NORMAL) {
            mBinding.rgRadio.setOnCheckedChangeListener(listener);
        } else {
            // The listener gets the group and the id of the clicked button, as the group itself
            // would pass them; a tap on the right button gives R.id.right_radio.
            SettingRadioButton.OnButtonPreCheckListener onButtonPreCheckListener = (button, isChecked) -> {
                if (isChecked) {
                    listener.onCheckedChanged(mBinding.rgRadio, button.getId());
                }
            };
            mBinding.leftRadio.setOnButtonPreCheckListener(onButtonPreCheckListener);
            mBinding.rightRadio.setOnButtonPreCheckListener(onButtonPreCheckListener);
        }
    }

    public int getRadioClickType() {
        return mRadioClickType;
    }
}
