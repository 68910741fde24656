/*
 * Builds a card-like layout from view_shadow_layout: a rounded content container drawn over a
 * coloured shadow image, plus an optional control shadow bar. init reads styled attributes into
 * fields and paints the three pieces with GradientDrawables. A one-shot global layout listener
 * then sizes them from the fixed width and height in this view's layout params. Children added
 * after inflation go into the content container, and click, enabled and clickable calls are passed
 * to it too. The public setters only repaint drawables, because sizes are computed once.
 */
package com.youdao.youdaomath.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.youdao.youdaomath.common.utils.DensityUtils;
import com.youdao.youdaomath.common.utils.LogHelper;
import com.youdao.youdaomath.ui.R;

public class ShadowLayout2 extends ConstraintLayout {
    private static final String TAG = "ShadowLayout2";

    private ImageView ivContentShadow;
    private ConstraintLayout clContentContainer;
    private ImageView ivControlShadow;

    private int mBackgroundColor;
    private int mBackgroundRadius;

    /**
     * init reads the shadowColor attribute only while this is still 0, so a value that is already
     * set before init is kept.
     */
    protected int mShadowColor;
    /**
     * Spread of the shadow around the content in pixels, default 0; it drives both the content
     * shrink and the shadow growth.
     */
    private int mShadowEffect;
    private int mShadowRadius;
    private int mShadowOffsetX;
    private int mShadowOffsetY;

    /**
     * Values of the shadowShape attribute; any value other than SHAPE_ROUND gives a rounded
     * rectangle.
     */
    public static final int SHAPE_ROUND = 1;

    public static final int SHAPE_RECTANGLE = 2;

    private int mShadowShape;

    private int mControlShadowColor;

    private int mControlShadowRadius;
    private int mControlShadowOffsetY;
    private int mControlShadowWidth;
    private int mControlShadowHeight;
    private int mEffectTop;
    private int mEffectBottom;
    /**
     * Fixed size in pixels, copied from the layout params during the first layout pass; it stays 0
     * before that.
     */
    private int mWidth;
    private int mHeight;

    public ShadowLayout2(Context context) {
        this(context, null);
    }

    public ShadowLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ShadowLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    protected void init(Context context, AttributeSet attrs) {
        // clContentContainer is still null during this inflate, so addView places the layout's own
        // pieces in this view and not in the container.
        View.inflate(context, R.layout.view_shadow_layout, this);
        ivContentShadow = findViewById(R.id.iv_content_shadow);
        ivControlShadow = findViewById(R.id.iv_control_shadow);
        clContentContainer = findViewById(R.id.cl_content_container);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ShadowLayout2);

        // Defaults: a white background and a 21dp corner radius; every other dimension defaults to
        // 0.
        mBackgroundColor = typedArray.getColor(R.styleable.ShadowLayout2_backgroundColor, ContextCompat.getColor(context, com.youdao.keuirepos.R.color.white));
        mBackgroundRadius = typedArray.getDimensionPixelOffset(R.styleable.ShadowLayout2_backgroundRadius, DensityUtils.INSTANCE.dp2px(context, 21f));
        if (mShadowColor == 0) {
            mShadowColor = typedArray.getColor(R.styleable.ShadowLayout2_shadowColor, Color.parseColor("#80777777"));
        }

        mShadowEffect = typedArray.getDimensionPixelOffset(R.styleable.ShadowLayout2_shadowEffect, 0);
        mShadowOffsetX = typedArray.getDimensionPixelOffset(R.styleable.ShadowLayout2_shadowOffsetX, 0);
        mShadowOffsetY = typedArray.getDimensionPixelOffset(R.styleable.ShadowLayout2_shadowOffsetY, 0);
        mShadowRadius = typedArray.getDimensionPixelOffset(R.styleable.ShadowLayout2_shadowRadius, 0);
        mShadowShape = typedArray.getInt(R.styleable.ShadowLayout2_shadowShape, SHAPE_RECTANGLE);
        mControlShadowColor = typedArray.getColor(R.styleable.ShadowLayout2_controlShadowColor, android.graphics.Color.WHITE);
        mControlShadowRadius = typedArray.getDimensionPixelOffset(R.styleable.ShadowLayout2_controlShadowRadius, 0);
        mControlShadowOffsetY = typedArray.getDimensionPixelOffset(R.styleable.ShadowLayout2_controlShadowOffsetY, 0);

        mControlShadowWidth = typedArray.getDimensionPixelOffset(R.styleable.ShadowLayout2_controlShadowWidth, 0);
        mControlShadowHeight = typedArray.getDimensionPixelOffset(R.styleable.ShadowLayout2_controlShadowHeight, 0);

        // Recycled only after every attribute has been read; reading from it later is not allowed.
        typedArray.recycle();
        // Drawables are painted now, but the pieces are sized later, because the fixed size is
        // read from the layout params in the layout listener.
        setContentBackground();
        setContentShadow();
        setControlShadow();
        LogHelper.INSTANCE.i(TAG, "mShadowEffect = " + mShadowEffect);
        // The spread minus and plus the vertical offset, clamped at 0. Example: effect 10 and
        // offsetY 4 give top 6 and bottom 14.
        mEffectTop = mShadowEffect - mShadowOffsetY >= 0 ? mShadowEffect - mShadowOffsetY : 0;
        mEffectBottom = mShadowEffect + mShadowOffsetY >= 0 ? mShadowEffect + mShadowOffsetY : 0;

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so sizing runs on the first layout only and
                // later size changes are not applied.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                // WRAP_CONTENT and MATCH_PARENT are negative, so only explicit pixel sizes pass
                // this check; anything else throws during layout.
                if (layoutParams.width >= 0 && layoutParams.height >= 0) {
                    mWidth = layoutParams.width;
                    mHeight = layoutParams.height;
                    // setContentParam must run before setContentShadowParam, which reads the
                    // container's new width and height.
                    setContentParam();
                    setControlShadowParam();
                    setContentShadowParam();
                } else {
                    throw new IllegalArgumentException("ShadowLayout2 必须设置固定宽高");
                }
            }
        });
    }

    private void setControlShadow() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(mControlShadowColor);
        gradientDrawable.setCornerRadius(mControlShadowRadius);
        ivControlShadow.setBackground(gradientDrawable);
    }

    /**
     * The bar is sized and shown only when both of its size attributes are positive. Its top
     * margin is the height minus the bar height: 200 and 20 give 180.
     */
    private void setControlShadowParam() {
        if (mControlShadowWidth > 0 && mControlShadowHeight > 0) {
            ConstraintLayout.LayoutParams controlLayoutParams = (LayoutParams) ivControlShadow.getLayoutParams();
            controlLayoutParams.width = mControlShadowWidth;
            controlLayoutParams.height = mControlShadowHeight;
            controlLayoutParams.setMargins(0, mHeight - mControlShadowHeight, 0, 0);
            ivControlShadow.setLayoutParams(controlLayoutParams);
        } else {
            ivControlShadow.setVisibility(GONE);
        }
    }

    /**
     * Shrinks the content by the spread on both sides, or by spread plus offset when the offset is
     * at least the spread. Example: width 300, effect 10, offsetX 4 gives 280; offsetX 15 gives
     * 275.
     */
    private void setContentParam() {
        ConstraintLayout.LayoutParams contentLayoutParams = (LayoutParams) clContentContainer.getLayoutParams();
        if (mShadowEffect > Math.abs(mShadowOffsetX)) {
            contentLayoutParams.width = mWidth - (mShadowEffect * 2);
        } else {
            contentLayoutParams.width = mWidth - (mShadowEffect + Math.abs(mShadowOffsetX));
        }

        if (mShadowEffect > Math.abs(mShadowOffsetY)) {
            contentLayoutParams.height = mHeight - (mShadowEffect * 2);
        } else {
            // When the control bar is shown, its offset is also taken from the height. Example:
            // height 200, effect 10, offsetY 12, bar offset 8 gives a margin of 30 and a height of
            // 170.
            int margin = mShadowEffect + Math.abs(mShadowOffsetY);
            if (mControlShadowWidth > 0 && mControlShadowHeight > 0) {
                margin += mControlShadowOffsetY;
            }
            contentLayoutParams.height = mHeight - margin;
        }
        clContentContainer.setLayoutParams(contentLayoutParams);
    }


    /**
     * The shadow is the content size plus the spread on every side, shifted by the offsets through
     * its left and top margins. Example: content 280x180 with effect 10 gives a 300x200 shadow.
     */
    private void setContentShadowParam() {
        ConstraintLayout.LayoutParams contentLayoutParams = (LayoutParams) clContentContainer.getLayoutParams();
        ConstraintLayout.LayoutParams contentShadowLayoutParams = (LayoutParams) ivContentShadow.getLayoutParams();
        contentShadowLayoutParams.width = contentLayoutParams.width + (mShadowEffect * 2);
        contentShadowLayoutParams.height = contentLayoutParams.height + (mShadowEffect * 2);
        contentShadowLayoutParams.setMargins(mShadowOffsetX, mShadowOffsetY, 0, 0);
        ivContentShadow.setLayoutParams(contentShadowLayoutParams);
    }

    private void setContentBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(mBackgroundColor);
        gradientDrawable.setCornerRadius(mBackgroundRadius);
        clContentContainer.setBackground(gradientDrawable);
    }

    /**
     * Colours the content container's drawable and keeps its corner radius; this view's own
     * background is not changed.
     */
    @Override
    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
        setContentBackground();
    }

    public void setBackgroundRadius(int radius) {
        mBackgroundRadius = radius;
        setContentBackground();
    }

    private void setContentShadow() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(mShadowColor);
        if (mShadowShape == SHAPE_ROUND) {
            // An oval ignores mShadowRadius; the radius applies only to the rectangle branch.
            gradientDrawable.setShape(GradientDrawable.OVAL);

        } else {
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadius(mShadowRadius);
        }

        ivContentShadow.setBackground(gradientDrawable);
    }

    /**
     * Rebuilds the shadow drawable only; its size and margins stay as the layout listener set
     * them.
     */
    public void setShadowRadius(int radius) {
        mShadowRadius = radius;
        setContentShadow();

    }

    public void setShadowColor(int color) {
        mShadowColor = color;
        setContentShadow();

    }

    public void setShape(int shape) {
        mShadowShape = shape;
        setContentShadow();

    }

    public void setControlShadowColor(int color) {
        mControlShadowColor = color;
        setControlShadow();
    }

    /**
     * clContentContainer is null only during the inflate in init. After that, children declared
     * inside this view in XML or added in code land in the container.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (clContentContainer == null) {
            super.addView(child, index, params);
        } else {
            clContentContainer.addView(child, index, params);
        }
    }

    @Override
    public void removeAllViewsInLayout() {
        if (clContentContainer == null) {
            super.removeAllViewsInLayout();
        } else {
            clContentContainer.removeAllViewsInLayout();
        }
    }

    /**
     * Like the other removal overrides, this clears only the container's children once it exists,
     * so the shadow images stay in place.
     */
    @Override
    public void removeAllViews() {
        if (clContentContainer == null) {
            super.removeAllViews();
        } else {
            clContentContainer.removeAllViews();
        }
    }

    @Override
    public void removeView(View view) {
        if (clContentContainer == null) {
            super.removeView(view);
        } else {
            clContentContainer.removeView(view);
        }
    }

    /**
     * The listener and the states below go to the content container, and this outer view's own are
     * left unchanged. Taps on the shadow area outside the container do not reach the listener.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        clContentContainer.setOnClickListener(l);
    }

    @Override
    public void setEnabled(boolean enabled) {
        clContentContainer.setEnabled(enabled);
    }

    @Override
    public void setClickable(boolean clickable) {
        clContentContainer.setClickable(clickable);
    }
}
