/*
 * Base for the per-type content of a settings row. The constructor has the subclass inflate its
 * layout, and then the owning view calls initView to set the key label and the base line.
 * Subclasses carry a typed value through updateItem and getData. The listener and arrow methods do
 * nothing unless a subtype overrides them.
 */
package com.youdao.youdaomath.ui.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.youdao.youdaomath.ui.R;

public abstract class BaseSettingHelper<T> {

    /**
     * Indexed by the baseLineVisible value, which must be 0 to 2; the default 0 means VISIBLE and
     * 2 means GONE.
     */
    private static final int[] VISIBILITY_FLAGS = new int[]{View.VISIBLE, View.INVISIBLE, View.GONE};
    protected Context mContext;

    BaseSettingHelper(ViewGroup parent, Context context) {
        this.mContext = context;
        // Runs before subclass field initializers, so a binding field set in bindView must have no
        // initializer, or it would be reset afterwards.
        bindView(parent);
    }

    public void initView(TypedArray ta) {
        String keyText = ta.getString(R.styleable.SettingItemView_keyText);
        getKeyTextView().setText(keyText);
        int baseLineVisibility = ta.getInt(R.styleable.SettingItemView_baseLineVisible, 0);
        getBaseLine().setVisibility(VISIBILITY_FLAGS[baseLineVisibility]);
    }

    public abstract void bindView(ViewGroup parent);

    public void setRightArrowStatus(boolean enabled) {
    }

    public abstract TextView getKeyTextView();

    public abstract View getBaseLine();

    public abstract void updateItem(T result);

    public abstract T getData();

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
    }

    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
    }
}
