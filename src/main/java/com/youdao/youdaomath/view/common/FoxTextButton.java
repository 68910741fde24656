/*
 * Text button that scales down while pressed and back up on release, using the animation shared
 * with FoxImageButton.
 */
package com.youdao.youdaomath.view.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text button of the app, with the same press animation as FoxImageButton.
 */
public class FoxTextButton extends AppCompatTextView {

    public FoxTextButton(Context context) {
        super(context);
    }

    public FoxTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoxTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Runs on every drawable state change; animatePress starts an animation only when the
        // current scale differs from the one needed for the pressed state.
        FoxImageButton.animatePress(this);
    }
}
