/*
 * Times startup. setAppStartTime stamps the start and printAppEnterMainActivityTime logs the
 * milliseconds since, so the stamp must come first.
 */
package com.youdao.youdaomath.utils;

import android.os.SystemClock;

/**
 * 记录应用启动到进入首页的耗时
 */
public class AppStartTimeUtil {
    private static final String TAG = "AppStartTimeUtil";
    /**
     * Stays 0 until set, so an early print logs the full uptime.
     */
    private static long sAppStartTime;

    public static void setAppStartTime() {
        sAppStartTime = SystemClock.elapsedRealtime();
    }

    public static void printAppEnterMainActivityTime() {
        LogHelper.e(TAG, "app enter MainActivity::" + (SystemClock.elapsedRealtime() - sAppStartTime) + "ms");
    }
}
