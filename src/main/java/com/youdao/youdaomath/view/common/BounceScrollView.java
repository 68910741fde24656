/*
 * Handles vertical drags: when the content is already at the top or the bottom, a drag further
 * outward moves the only child with translationY instead of scrolling. mLastY and mPulling are
 * carried from one touch event to the next. A release or cancel while pulling animates the child
 * back to 0. Every event that is not used by a pull goes to the normal ScrollView handling.
 */
package com.youdao.youdaomath.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * Scroll view that lets its content be pulled past the top or bottom edge (at half the finger's
 * distance) and springs it back on release.
 */
public class BounceScrollView extends ScrollView {

    /**
     * Each pixel of finger movement moves the content by this fraction; a 40 px drag down at the
     * top moves it 20 px.
     */
    private static final float PULL_RATE = 0.5f;
    private static final long SPRING_BACK_MS = 200;

    private float mLastY;
    /**
     * True while the child is shown out of its resting place, so the moves that follow keep being
     * treated as a pull.
     */
    private boolean mPulling;

    public BounceScrollView(Context context) {
        super(context);
    }

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BounceScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a child there is nothing to move, and the view behaves as a plain ScrollView.
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Down only records the start point and still goes to super, so normal scrolling
                // and flinging keep working.
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                // The translation does not change the scroll position, so these values stay the
                // same during the whole pull.
                boolean atTop = !canScrollVertically(-1);
                boolean atBottom = !canScrollVertically(1);
                // Example at the top: moves of +40 and then -30 give translations of 20 and then
                // 5, so the pull goes on; a further -20 would give -5, which is not above 0, so
                // the pull ends and the translation is reset to 0.
                if (mPulling || (atTop && dy > 0) || (atBottom && dy < 0)) {
                    float translation = content.getTranslationY() + dy * PULL_RATE;
                    // Pulling back past the resting place ends the pull and scrolls normally.
                    if ((atTop && translation > 0) || (atBottom && translation < 0)) {
                        mPulling = true;
                        content.setTranslationY(translation);
                        return true;
                    }
                    mPulling = false;
                    content.setTranslationY(0);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    // The event is used here and not passed to super, so the release does not also
                    // start a fling.
                    content.animate().translationY(0).setDuration(SPRING_BACK_MS).start();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
