package com.youdao.youdaomath.common.utils;

import android.os.SystemClock;

/**
 * Small helpers shared by the screens.
 */
public class CommonUtils {
    private static final long DOUBLE_CLICK_INTERVAL = 500;
    private static long sLastClickTime = 0;

    /**
     * True when called again within 500 ms of the last call, so a quick second tap is ignored.
     */
    public static synchronized boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean isDouble = now - sLastClickTime < DOUBLE_CLICK_INTERVAL;
        sLastClickTime = now;
        return isDouble;
    }
}
