/*
 * Click listener that drops any click arriving less than 500 ms after the last accepted one and
 * passes the rest to onMultiClick.
 */
package com.youdao.youdaomath.ui.setting;

import android.view.View;

public abstract class OnMultiClickListener implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static final String TAG = "OnMultiClickListener";
    private long lastClickTime;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // A negative difference means the clock went back; let the click through then
        if ((currentTime - lastClickTime) >= MIN_CLICK_DELAY_TIME || (currentTime - lastClickTime) < 0) {
            // For example, after a click accepted at 1000, a click at 1300 is dropped and one at
            // 1500 passes.
            lastClickTime = currentTime;
            onMultiClick(view);
        }
    }
}
