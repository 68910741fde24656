/*
 * Settings row view that reads its itemType attribute once, at construction. It creates the
 * matching helper to inflate and fill its content, then forwards data and listener calls to that
 * helper. The helper is fixed for the view's life, so the row type can't change after inflation.
 * Calls that the helper doesn't override have no effect.
 */
package com.youdao.youdaomath.ui.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.youdao.youdaomath.common.utils.LogHelper;
import com.youdao.youdaomath.ui.R;

public class SettingItemView extends ConstraintLayout {

    private static final String TAG = "SettingItemView";
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_RADIO = 2;
    public static final int TYPE_SWITCH = 3;
    public static final int TYPE_BUTTON = 4;
    /**
     * Raw type, so one field can hold any helper; the type of the data is checked only at run
     * time, in updateItem.
     */
    private BaseSettingHelper mHelper;

    private int mType = TYPE_NORMAL;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        mType = ta.getInt(R.styleable.SettingItemView_itemType, TYPE_NORMAL);
        switch (mType) {
            case TYPE_NORMAL:
                mHelper = new SettingNormalHelper(this, context);
                break;
            case TYPE_RADIO:
                mHelper = new SettingRadioHelper(this, context);
                break;
            case TYPE_SWITCH:
                mHelper = new SettingSwitchHelper(this, context);
                break;
            case TYPE_BUTTON:
                mHelper = new SettingButtonHelper(this, context);
                break;
            // Unknown type values fall back to a normal row, the same as the default of 1.
            default:
                mHelper = new SettingNormalHelper(this, context);
                break;
        }
        // The helper must read everything it needs here, because the array is released by recycle
        // right after.
        mHelper.initView(ta);
        ta.recycle();
    }

    public void setRightArrowStatus(boolean enabled) {
        if (mHelper != null) {
            mHelper.setRightArrowStatus(enabled);
        }
    }

    public void updateItem(Object data) {
        if (mHelper != null) {
            try {
                // A value of the wrong type, such as a String for a switch row, fails the cast
                // into the helper's type. The exception is caught and logged, and the row stays
                // unchanged.
                mHelper.updateItem(data);
            } catch (Exception e) {
                LogHelper.INSTANCE.e(TAG, "e =" + e.getMessage());
            }
        }
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        if (mHelper != null) {
            mHelper.setOnCheckedChangeListener(listener);
        }
    }

    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        if (mHelper != null) {
            mHelper.setOnCheckedChangeListener(listener);
        }
    }

    /**
     * Takes the debouncing listener, so button taps closer than 500 ms apart are dropped; only
     * button rows attach it to anything.
     */
    public void setOnButtonClickListener(OnMultiClickListener listener) {
        if (mHelper != null) {
            mHelper.setOnButtonClickListener(listener);
        }
    }

    public Object getData() {
        if (mHelper != null) {
            // Returns the last value accepted by updateItem, or null if there is none. User taps
            // on radio and switch rows are not recorded there.
            return mHelper.getData();
        }
        return null;
    }
}
