/*
 * Lesson video player view that keeps the screen of a given activity on while the view is attached
 * to a window. The flag is added on attach, or at once when the activity is set after attaching,
 * and cleared on detach. It has no effect until setParentActivity has been called.
 */
package com.youdao.youdaomath.view.constructor.exoplayer;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The video player of the lesson and help videos: an exoplayer PlayerView that keeps its
 * activity's screen on while it is attached.
 */
public class FoxPlayerView extends PlayerView {

    /**
     * The activity whose window gets the keep-screen-on flag; null means no flag is ever set.
     */
    private Activity mParentActivity;

    public FoxPlayerView(Context context) {
        super(context);
    }

    public FoxPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoxPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setParentActivity(Activity activity) {
        mParentActivity = activity;
        // If the view is already attached, onAttachedToWindow has already run without an activity,
        // so the flag is added here instead.
        if (isAttachedToWindow()) {
            mParentActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mParentActivity != null) {
            mParentActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears the flag before the superclass detach runs; it is the whole window's flag, so it
        // is removed even if another view wanted it kept on.
        if (mParentActivity != null) {
            mParentActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        super.onDetachedFromWindow();
    }
}
