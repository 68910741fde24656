/*
 * Thin wrappers over android.util.Log that print only when tag and message are both non-empty and
 * the tracker's log config is in debug mode. The emptiness check comes first, so the config is not
 * read for empty input. Debug mode is read again on every call, so switching it takes effect at
 * once.
 */
package com.youdao.pgslog.util;

import android.text.TextUtils;
import android.util.Log;

import com.youdao.pgslog.manager.YDLogTracker;

public class Logcat {
    public static void d(String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            if (YDLogTracker.getLogConfig().isDebugMode()) {
                Log.d(tag, msg);
            }
        }

    }

    public static void e(String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            if (YDLogTracker.getLogConfig().isDebugMode()) {
                Log.e(tag, msg);
            }
        }

    }

    /**
     * The throwable alone does not force output: an empty msg suppresses the stack trace as well.
     */
    public static void e(String tag, String msg, Throwable tr) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            if (YDLogTracker.getLogConfig().isDebugMode()) {
                Log.e(tag, msg, tr);
            }
        }

    }

    public static void w(String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            if (YDLogTracker.getLogConfig().isDebugMode()) {
                Log.w(tag, msg);
            }
        }

    }

    public static void i(String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            if (YDLogTracker.getLogConfig().isDebugMode()) {
                Log.i(tag, msg);
            }
        }

    }

    public static void v(String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            if (YDLogTracker.getLogConfig().isDebugMode()) {
                Log.v(tag, msg);
            }
        }
    }
}
