/*
 * Logs at error level and then asks the Java runtime to run garbage collection.
 */
package com.youdao.youdaomath.manager;

import com.youdao.youdaomath.utils.LogHelper;

public class GCManager {
    private static final String TAG = "GCManager";

    public static void gc() {
        LogHelper.e(TAG, "Runtime.getRuntime().gc()");
        Runtime.getRuntime().gc();
    }
}
