package com.youdao.tools;

import android.text.TextUtils;
import android.util.Log;

/**
 * Log wrapper of the app: an empty tag or message is dropped.
 */
public class Logcat {
    public static void d(String tag, String msg) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            Log.d(tag, msg);
        }
    }
}
