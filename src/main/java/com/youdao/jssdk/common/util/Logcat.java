package com.youdao.jssdk.common.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * Wrappers over android.util.Log; a call with an empty tag or message prints nothing.
 */
public class Logcat {
    public static void d(String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            Log.i(tag, msg);
        }
    }
}
