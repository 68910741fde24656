package com.youdao.youdaomath.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Image button of the app. It shrinks a little while pressed and springs back on release; the
 * click sound is played by the click listeners themselves.
 */
public class FoxImageButton extends AppCompatImageButton {

    /** Scale of a pressed Fox button. */
    static final float PRESSED_SCALE = 0.9f;

    private static final long PRESS_DURATION_MS = 100;

    public FoxImageButton(Context context) {
        super(context);
    }

    public FoxImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoxImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        animatePress(this);
    }

    /**
     * Scales a Fox view to PRESSED_SCALE while it is pressed, and back to 1 when it is not.
     */
    static void animatePress(View view) {
        float scale = view.isPressed() ? PRESSED_SCALE : 1f;
        if (view.getScaleX() != scale) {
            view.animate().scaleX(scale).scaleY(scale).setDuration(PRESS_DURATION_MS).start();
        }
    }
}
