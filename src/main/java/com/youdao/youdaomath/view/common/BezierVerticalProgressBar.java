/*
 * Draws a progress bar filled from the bottom up to a height and topped by a moving wavy line,
 * with bubble views rising from that line to the top. setPercentage turns the fraction into the
 * line's y in mScaleY, either at once or through a 2-second ValueAnimator whose every frame calls
 * start(). start() restarts a Timer that requests a redraw every 120 ms, and its first call also
 * adds the bubbles. Detaching halts the progress animation, the timer and the bubbles; reattaching
 * restarts the bubbles, and the wave too if it had been running.
 */
package com.youdao.youdaomath.view.common;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.youdao.youdaomath.R;
import com.youdao.youdaomath.view.formulae.QuadraticCurveEvaluator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 垂直贝塞尔进度条
 */

public class BezierVerticalProgressBar extends LinearLayout {
    private Paint mBillowPaint;
    private Path[] mPaths;
    private int[] mOffsets;
    private int[] mPitchs;
    private int[] mExtents;
    private int[] mSpeeds;
    private int disWidth;
    private int disHeight;

    private boolean mIsDrawing = false;
    private Timer mTimer = null;
    private static final long THREAD_SLEEP = 120;
    private int[] mBillowColors;

    //动画
    private static final int PROGRESS_RISE_ANIM_TIME = 2000;


    //泡泡
    private int mBubbleCount;
    private final int mMaxBubbleCount = 3;
    private int mBubbleRadius;
    private Random mBubbleRandom;

    private boolean mIsLowPerformance = false;
    private volatile float mScaleY;

    private int mCount = 1;//波浪数量
    private float mPercentage = 0f;//百分比
    private boolean mHasDrawBubble;
    /**
     * The bubble sets are kept here so they can be cancelled on detach and started again on
     * attach.
     */
    private final List<AnimatorSet> mBubbleSets = new ArrayList<>();
    private ValueAnimator mProgressAnimator;
    /**
     * Records whether the wave was running at detach, so that attach can restart it.
     */
    private boolean mWasDrawing;

    public BezierVerticalProgressBar(Context context) {
        super(context);
        mBubbleRadius = (int) getResources().getDimension(R.dimen.iv_progress_knowledge_bubble_radius);
        init(context);
    }

    public BezierVerticalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBubbleRadius = (int) getResources().getDimension(R.dimen.iv_progress_knowledge_bubble_radius);
        init(context);
    }

    void init(Context context) {
        initWave(context);
    }

    //初始化波浪
    private void initWave(Context context) {
        // Pitch is the horizontal length of one wave period, extent is the vertical reach of its
        // control points, and speed is the phase shift per frame; only index 0 is read while
        // mCount is 1.
        mPitchs = new int[]{(int) getResources().getDimension(R.dimen.pitch_1_bezier_vertical_progressbar),
                (int) getResources().getDimension(R.dimen.pitch_2_bezier_vertical_progressbar)};
        mExtents = new int[]{(int) getResources().getDimension(R.dimen.extent_1_bezier_vertical_progressbar),
                (int) getResources().getDimension(R.dimen.extent_2_bezier_vertical_progressbar)};
        mSpeeds = new int[]{(int) getResources().getDimension(R.dimen.speed_1_bezier_vertical_progressbar),
                (int) getResources().getDimension(R.dimen.speed_2_bezier_vertical_progressbar)};

        mBillowColors = new int[]{Color.parseColor("#FF9306"), Color.BLUE};
        mPaths = new Path[mCount];
        mOffsets = new int[mCount];
        for (int i = 0; i < mCount; i++) {
            mPaths[i] = new Path();
            mOffsets[i] = 0;
        }

        mBillowPaint = new Paint();
        mBillowPaint.setAntiAlias(true);

        mBubbleRandom = new Random();

        disWidth = (int) getResources().getDimension(R.dimen.iv_progress_knowledge_width);
        disHeight = (int) getResources().getDimension(R.dimen.iv_progress_knowledge_height);
        mScaleY = disHeight * 0.99f;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (disWidth == 0 || disHeight == 0) {
            disWidth = getWidth();
            disHeight = getHeight();
            mScaleY = disHeight * 0.99f;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mWasDrawing) {
            mWasDrawing = false;
            start();
        }
        // cancel() on detach leaves each set not started, so every bubble set passes this check
        // and runs again.
        for (AnimatorSet set : mBubbleSets) {
            if (!set.isStarted()) {
                set.start();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The order matters: end() jumps the animator to its final value and fires one last
        // update, which calls start() and schedules a fresh timer. Recording mWasDrawing and
        // calling stop() afterwards keeps that running state and cancels the new timer. It also
        // leaves mPercentage on the target value.
        if (mProgressAnimator != null && mProgressAnimator.isRunning()) {
            mProgressAnimator.end();
        }
        mProgressAnimator = null;
        mWasDrawing = mIsDrawing;
        stop();
        for (AnimatorSet set : mBubbleSets) {
            set.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mIsDrawing) {
            drawWave(canvas);
        }
    }

    private synchronized void start() {
        startWave();
        // Later calls, including every animation frame, only restart the wave, so the bubble count
        // comes from the percentage seen by the first call.
        if (!mHasDrawBubble) {
            startBubble();
            mHasDrawBubble = true;
        }
    }

    private void startWave() {
        mIsDrawing = true;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (BezierVerticalProgressBar.this.mIsLowPerformance) {
                    BezierVerticalProgressBar.this.stop();
                }
                BezierVerticalProgressBar.this.postInvalidate();
            }
        }, 0, THREAD_SLEEP);
    }

    public synchronized void stop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mIsDrawing = false;
    }

    /**
     * 动画设置进度
     *
     * @param percentage 百分比
     * @param isAnim     是否执行动画
     */
    public void setPercentage(float percentage, boolean isAnim) {
        if ((percentage < 0) || (percentage > 1)) {
            return;
        }
        if (isAnim) {
            // The animation starts from the current percentage, so a repeated call continues from
            // wherever the last one left mPercentage.
            final ValueAnimator animator = ValueAnimator.ofFloat(mPercentage, percentage);

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float u = (Float) valueAnimator.getAnimatedValue();
                    mPercentage = u;
                    // Example: with disHeight 200, a value of 0.3 gives dis 60 and a wave line at
                    // y 140, so y falls as progress rises.
                    int dis = (int) (disHeight * mPercentage);
                    mScaleY = disHeight - dis;
                    start();
                }
            });

            animator.setDuration(PROGRESS_RISE_ANIM_TIME);
            mProgressAnimator = animator;
            animator.start();

        } else {
            mPercentage = percentage;
            int dis = (int) (disHeight * mPercentage);
            mScaleY = disHeight - dis;
            start();
        }
    }

    /**
     * 开始执行动画 onDraw
     */
    private void drawWave(Canvas canvas) {
        for (int i = 0; i < mCount; i++) {
            // Java's % keeps the dividend's sign, so the phase stays in (-pitch, 0]; with pitch 40
            // and speed 6 it goes 0, -6, ..., -36, then -2.
            mOffsets[i] = (mOffsets[i] - mSpeeds[i]) % mPitchs[i];
            mPaths[i].reset();
            // The region starts at the bottom-left corner and rises to the wave line at x = phase,
            // which is zero or just left of the view.
            mPaths[i].moveTo(0, disHeight);
            mPaths[i].lineTo(mOffsets[i], mScaleY);
            int count = 0;
            int currentY;
            do {
                currentY = mOffsets[i] + mPitchs[i] * count;
                float perExtent = 1;
                perExtent = perExtent * mExtents[i];
                // currentY holds a horizontal coordinate here. The control points sit at
                // mid-segment, one extent above and one below the line, so each segment bends into
                // an S shape and ends on the line one pitch to the right.
                mPaths[i].cubicTo(currentY + mPitchs[i] / 2, (mScaleY - perExtent), currentY + mPitchs[i] / 2, (mScaleY + perExtent),
                        currentY + mPitchs[i], mScaleY);
                count++;
            } while (currentY < disWidth);
            mPaths[i].lineTo(disWidth, disHeight);
            mPaths[i].close();
            int clipState = canvas.save();
            canvas.clipPath(mPaths[i]);
            mBillowPaint.setColor(mBillowColors[i]);
            canvas.drawPath(mPaths[i], mBillowPaint);
            canvas.restoreToCount(clipState);
        }
    }

    /**
     * 初始化绘制泡泡
     */
    private void startBubble() {
        if (mPercentage >= 1 || mPercentage < 0) {
            return;
        }
        // A value of 0.4 gives 2 bubbles, 0.25 gives 4 capped to 3, and 0 gives Infinity cast to
        // Integer.MAX_VALUE, capped to 3; an animated call from 0 also gets 3, since its first
        // update carries the start value.
        mBubbleCount = ((int) (1 / mPercentage));
        mBubbleCount = mBubbleCount > mMaxBubbleCount ? mMaxBubbleCount : mBubbleCount;
        for (int i = 0; i < mBubbleCount; i++) {
            drawBubble();
        }
    }

    private void drawBubble() {
        // A line at y 0 means full progress with no room to rise, and 0 would also be an invalid
        // nextInt bound below.
        if (mScaleY <= 0) {
            return;
        }
        ImageView ivBubble = new ImageView(getContext());
        RelativeLayout.LayoutParams lp;
        lp = new RelativeLayout.LayoutParams(mBubbleRadius, mBubbleRadius);
        ivBubble.setBackgroundResource(R.drawable.bg_shape_bubble_vertical_progress);

        addView(ivBubble, lp);

        // Each bubble rises from a random x on the wave line to a random x on the top edge, bent
        // by a control point between them; disWidth must be positive for nextInt.
        PointF startP = new PointF(mBubbleRandom.nextInt(disWidth), mScaleY);//起始点
        PointF endP = new PointF(mBubbleRandom.nextInt(disWidth), 0);//结束点
        PointF controlP = new PointF(mBubbleRandom.nextInt(disWidth), mBubbleRandom.nextInt((int) mScaleY));//控制点

        ObjectAnimator pointXAnim = ObjectAnimator.ofObject(ivBubble,
                View.X,
                new QuadraticCurveEvaluator(controlP.x),
                startP.x,
                endP.x);
        ObjectAnimator pointYAnim = ObjectAnimator.ofObject(ivBubble,
                View.Y,
                new QuadraticCurveEvaluator(controlP.y),
                startP.y,
                endP.y);
        // X and Y get separate random durations of 3000 to 5999 ms, so the two axes run out of
        // step.
        pointXAnim.setDuration(3000 + mBubbleRandom.nextInt(3000));
        pointXAnim.setRepeatMode(ValueAnimator.RESTART);
        pointXAnim.setRepeatCount(ValueAnimator.INFINITE);

        pointYAnim.setDuration(3000 + mBubbleRandom.nextInt(3000));
        pointYAnim.setRepeatMode(ValueAnimator.RESTART);
        pointYAnim.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.playTogether(pointXAnim, pointYAnim);
        mBubbleSets.add(set);
        set.start();
    }

}
