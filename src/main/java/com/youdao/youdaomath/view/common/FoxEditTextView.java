package com.youdao.youdaomath.view.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input field of the app's forms (e-mail, password, course id); a plain edit text.
 */
public class FoxEditTextView extends AppCompatEditText {

    public FoxEditTextView(Context context) {
        super(context);
    }

    public FoxEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoxEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
