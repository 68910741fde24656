/*
 * Throttles AdapterView item clicks: onItemClick forwards to onMultiItemClick only when at least
 * 500 ms have passed since the last forwarded click. lastClickTime is static, so every instance
 * shares one window.
 */
package com.youdao.youdaomath.listener;

import android.view.View;
import android.widget.AdapterView;

public abstract class OnMultiAdapterItemClickListener implements AdapterView.OnItemClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    public abstract void onMultiItemClick(AdapterView<?> parent, View view, int position, long id);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiItemClick(parent, view, position, id);
        }
    }

}
