package com.youdao.youdaomath.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A button made of a layout (e.g. a background with a price and a label), with the same press
 * animation as FoxImageButton.
 */
public class FoxRelativeLayoutButton extends RelativeLayout {

    public FoxRelativeLayoutButton(Context context) {
        super(context);
    }

    public FoxRelativeLayoutButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoxRelativeLayoutButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        FoxImageButton.animatePress(this);
    }
}
