/*
 * Drops View clicks that come within 500 ms of the last accepted one; the static timestamp is
 * shared by every subclass instance, and accepted clicks go on to onMultiClick.
 */
package com.youdao.youdaomath.listener;

import android.view.View;

public abstract class OnMultiClickListener implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Dropped clicks leave the stored time alone: after a click accepted at 1000, a tap at
        // 1300 is dropped and a tap at 1500 passes.
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }

}
