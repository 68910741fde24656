/*
 * Radio button whose click behaviour depends on the helper it is bound to. In normal mode it
 * checks itself as usual. In callback mode it only reports the click and leaves the checked state
 * to the listening code.
 */
package com.youdao.youdaomath.ui.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

public class SettingRadioButton extends AppCompatRadioButton {

    private SettingRadioHelper mHelper;
    private OnButtonPreCheckListener mListener;

    public SettingRadioButton(Context context) {
        super(context);
    }

    public SettingRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void bind(SettingRadioHelper helper) {
        mHelper = helper;
    }

    @Override
    public void toggle() {
        // bind must have been called first; SettingRadioHelper does this in initView.
        if (mHelper.getRadioClickType() == SettingRadioHelper.TYPE_NORMAL) {
            super.toggle();
        } else {
            // An already checked button reports nothing, so repeated taps don't resend the same
            // choice.
            if (mListener != null && !isChecked()) {
                mListener.onChecked(this, true);
            }
        }
    }

    public void setOnButtonPreCheckListener(OnButtonPreCheckListener listener) {
        mListener = listener;
    }

    public interface OnButtonPreCheckListener {
        void onChecked(CompoundButton button, boolean isChecked);
    }
}
