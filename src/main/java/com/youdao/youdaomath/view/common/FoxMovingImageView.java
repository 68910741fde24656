package com.youdao.youdaomath.view.common;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view whose picture can be shifted inside its bounds, for the parallax layers of a map.
 */
public class FoxMovingImageView extends AppCompatImageView {

    private float mOffsetX;
    private float mOffsetY;

    public FoxMovingImageView(Context context) {
        super(context);
    }

    public FoxMovingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoxMovingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Draws the picture shifted by (x, y) from its resting place; the offset is absolute, not
     * added to the previous one.
     */
    public void translate(float x, float y) {
        mOffsetX = x;
        mOffsetY = y;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(mOffsetX, mOffsetY);
        super.onDraw(canvas);
        canvas.restore();
    }
}
