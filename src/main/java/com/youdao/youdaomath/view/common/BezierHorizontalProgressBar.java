/*
 * Draws a progress bar whose filled part runs from the left edge to an x position and ends in a
 * moving wavy edge, with bubble views drifting through the empty part. setPercentage stores that x
 * in mScaleX and calls start(), which restarts a Timer that asks for a redraw every 120 ms. Each
 * dispatchDraw shifts the wave phase and rebuilds the filled path. Only the first start() adds the
 * bubbles, which animate forever, and stop() halts only the wave.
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

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 水平贝塞尔进度条
 */

public class BezierHorizontalProgressBar extends LinearLayout{

    private Paint mBillowPaint;
    private Path[] mPaths;
    private int[] mOffsets;
    /**
     * Pitch is the vertical length of one wave period, extent is the sideways reach of its control
     * points, and speed is the phase shift per frame; only index 0 is read while mCount is 1.
     */
    private int[] mPitchs;
    private int[] mExtents;
    private int[] mSpeeds;
    /**
     * These come from dimension resources, and onLayout replaces them with the laid-out size only
     * when one of them came out as zero.
     */
    private int disWidth;
    private int disHeight;

    private boolean mIsDrawing=false;
    private Timer mTimer = null;
    private static final long THREAD_SLEEP = 120;
    private int[] mBillowColors;

    //泡泡
    private int mBubbleCount;
    private final int mMaxBubbleCount = 3;
    private int mBubbleRadius;
    private Random mBubbleRandom;

    private boolean mIsLowPerformance = false;
    private volatile float mScaleX;

    private int mCount = 1;//波浪数量
    private float mPercentage = 0f;//百分比
    private boolean mHasDrawBubble;

    public BezierHorizontalProgressBar(Context context) {
        super(context);
        mBubbleRadius = (int) getResources().getDimension(R.dimen.iv_progress_fragment_medal_bubble_radius);
        init(context);
    }

    public BezierHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBubbleRadius = (int) getResources().getDimension(R.dimen.iv_progress_fragment_medal_bubble_radius);
        init(context);
    }

    void init(Context context) {
        initWave(context);
    }

    //初始化波浪
    private void initWave(Context context) {
        mPitchs = new int[]{(int) getResources().getDimension(R.dimen.pitch_1_bezier_horizontal_progressbar),
                (int) getResources().getDimension(R.dimen.pitch_2_bezier_horizontal_progressbar)};
        mExtents = new int[]{(int) getResources().getDimension(R.dimen.extent_1_bezier_horizontal_progressbar),
                (int) getResources().getDimension(R.dimen.extent_2_bezier_horizontal_progressbar)};
        mSpeeds = new int[]{(int) getResources().getDimension(R.dimen.speed_1_bezier_horizontal_progressbar),
                (int) getResources().getDimension(R.dimen.speed_2_bezier_horizontal_progressbar)};
        mBillowColors = new int[]{Color.parseColor("#00D4D8"), Color.BLUE};
        mPaths=new Path[mCount];
        mOffsets=new int[mCount];
        for(int i=0;i<mCount;i++) {
            mPaths[i] = new Path();
            mOffsets[i] = 0;
        }

        mBillowPaint = new Paint();
        mBillowPaint.setAntiAlias(true);

        mBubbleRandom = new Random();

        disWidth = (int) getResources().getDimension(R.dimen.iv_progress_fragment_medal_width);;
        disHeight = (int) getResources().getDimension(R.dimen.iv_progress_fragment_medal_height);;
        mScaleX = disWidth * 0.99f;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if(disWidth == 0 || disHeight == 0){
            disWidth = getWidth();
            disHeight = getHeight();
            mScaleX = disWidth * 0.99f;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if(mIsDrawing) {
            drawWave(canvas);
        }
    }

    private synchronized void start(){
        startWave();
        // Later calls only restart the wave, so the bubble count stays the one computed from the
        // first percentage.
        if (!mHasDrawBubble) {
            startBubble();
            mHasDrawBubble = true;
        }
    }

    private void startWave(){
        mIsDrawing = true;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (BezierHorizontalProgressBar.this.mIsLowPerformance) {
                    BezierHorizontalProgressBar.this.stop();
                }
                // The task runs on the Timer's own thread, so it queues the redraw with
                // postInvalidate instead of calling invalidate.
                BezierHorizontalProgressBar.this.postInvalidate();
            }
        }, 0, THREAD_SLEEP);
    }

    public synchronized void stop(){
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mIsDrawing = false;
    }

    public void setPercentage(float percentage) {
        if ((percentage < 0)||(percentage > 1)){
            return;
        }
        mPercentage = percentage;
        // Example: with disWidth 300, a percentage of 0.4 puts the edge at x 120.
        mScaleX = disWidth * mPercentage;
        // Every call restarts the timer; only the first adds bubble views.
        start();
    }

    /**
     * 开始执行动画 onDraw
     */
    private void drawWave(Canvas canvas) {
        for (int i = 0; i < mCount; i++) {
            // Java's % keeps the dividend's sign, so the phase walks negative and wraps; with
            // pitch 40 and speed 6 it goes 0, -6, ..., -36, then -42 % 40 = -2.
            mOffsets[i] = (mOffsets[i] - mSpeeds[i]) % mPitchs[i];
            mPaths[i].reset();
            mPaths[i].moveTo(0 , 0);
            mPaths[i].lineTo(mScaleX, mOffsets[i]);
            int count = 0;
            int currentX;
            do {
                // currentX holds a vertical coordinate here, the top of segment number count.
                currentX = mOffsets[i] + mPitchs[i] * count;
                float perExtent = 1 ;
                perExtent = perExtent * mExtents[i];
                // Both control points sit at mid-segment height, one extent on either side of the
                // edge, so each segment bends into an S shape and ends back on the edge one pitch
                // lower; pitch / 2 is integer division.
                mPaths[i].cubicTo(mScaleX - perExtent, currentX + mPitchs[i] / 2, mScaleX + perExtent, currentX + mPitchs[i] / 2,
                        mScaleX, currentX + mPitchs[i]);
                count++;
            } while (currentX < disHeight);
            mPaths[i].lineTo(0, disHeight);
            mPaths[i].close();
            int clipState = canvas.save();
            canvas.clipPath(mPaths[i]);//裁剪画布
            mBillowPaint.setColor(mBillowColors[i]);
            canvas.drawPath(mPaths[i], mBillowPaint);
            canvas.restoreToCount(clipState);
        }
    }

    /**
     * 初始化绘制泡泡
     */
    private void startBubble(){
        if (mPercentage >= 1 || mPercentage < 0){
            return;
        }
        // More progress gives fewer bubbles: 0.4 gives (int) 2.5 = 2, 0.25 gives 4 capped to 3,
        // and 0 gives 1 / 0f = Infinity, which casts to Integer.MAX_VALUE and is capped to 3.
        mBubbleCount = ((int) (1 / mPercentage));
        mBubbleCount = mBubbleCount > mMaxBubbleCount ? mMaxBubbleCount : mBubbleCount;
        for (int i = 0;i < mBubbleCount; i++){
            drawBubble();
        }
    }

    private void drawBubble(){
        // count is the empty width to the right of the edge, and skipping when it is zero keeps
        // the nextInt(count) bound positive; disHeight must be positive for the same reason.
        int count = (int) (disWidth - mScaleX);
        if (count <= 0) return;
        ImageView ivBubble = new ImageView(getContext());
        RelativeLayout.LayoutParams lp;
        lp = new RelativeLayout.LayoutParams(mBubbleRadius, mBubbleRadius);
        ivBubble.setBackgroundResource(R.drawable.bg_shape_bubble_horizontal_progress);

        addView(ivBubble, lp);

        // Each bubble travels from a random height on the wave edge to a random height on the
        // right side, bent by a control point inside the empty part.
        PointF startP = new PointF(mScaleX, mBubbleRandom.nextInt(disHeight));//起始点
        PointF endP = new PointF(disWidth, mBubbleRandom.nextInt(disHeight));//结束点
        PointF controlP = new PointF(mBubbleRandom.nextInt(count) + mScaleX, mBubbleRandom.nextInt(disHeight));//控制点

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
        set.start();
    }
}
