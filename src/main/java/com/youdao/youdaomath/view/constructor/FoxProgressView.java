/*
 * A horizontal progress widget with a text label and an image bar. setProgress takes a fraction
 * from 0 to 1. It writes that fraction as a whole percent after a string-resource prefix, then
 * animates the bar's width from zero up to that fraction of a fixed dimension.
 */
package com.youdao.youdaomath.view.constructor;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youdao.youdaomath.R;

public class FoxProgressView extends LinearLayout {
    private TextView mProgressText;
    private ImageView mProgressView;

    public FoxProgressView(Context context) {
        super(context);
        initView(context);
    }

    public FoxProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.view_fox_progress, this);
        mProgressText = view.findViewById(R.id.tv_fox_progress);
        mProgressView = view.findViewById(R.id.iv_fox_progress);
    }

    public void setProgress(float progress) {
        setTextProgress(progress);
        setImageProgress(progress);
    }

    private void setTextProgress(float progress) {
        // The percent is cut off, not rounded: 0.456 becomes 45 and shows as "<prefix>45%". Values
        // outside 0..1 are still written, for example 1.5 shows 150%.
        String strProgress = getResources().getString(R.string.text_fox_progress) + ((int) (progress * 100)) + "%";
        mProgressText.setText(strProgress);
    }

    private void setImageProgress(float progress) {
        // Out-of-range progress leaves the bar as it was, so only the text changes.
        if (progress > 1.0f || progress < 0) return;
        // Each call starts again from width 0, so setting 0.5 and then 0.6 shrinks the bar to
        // nothing and regrows it to 60% of the dimension.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, (int) (progress * getResources().getDimension(R.dimen.fox_progress_width)));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                // The width has to be written into the existing layout params and then followed by
                // requestLayout; changing the params alone would not re-measure the bar.
                mProgressView.getLayoutParams().width = currentValue;
                mProgressView.requestLayout();
            }
        });
        valueAnimator.setDuration(1000);
        valueAnimator.start();

    }
}
