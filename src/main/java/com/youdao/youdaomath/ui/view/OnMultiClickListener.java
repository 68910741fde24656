/*
 * Accepts a click only if at least 500 ms have passed since the last accepted one, and forwards it
 * to onMultiClick.
 */
package com.youdao.youdaomath.ui.view;

import android.view.View;

/**
 * 防快速点击
 */
public abstract class OnMultiClickListener implements View.OnClickListener {
    private static final String TAG = "OnMultiClickListener";
    private long lastClickTime;
    /**
     * 快速点击间隔
     **/
    private static final int MIN_CLICK_DELAY_TIME = 500;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // A negative gap means the clock went backwards, and the click is accepted so the view
        // cannot stay blocked. Example: last 1000, now 1300 gives 300, which is ignored.
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME || currentTime - lastClickTime < 0) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }

    public abstract void onMultiClick(View v);
}
