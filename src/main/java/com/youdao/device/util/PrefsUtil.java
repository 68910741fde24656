/*
 * Stores a device id string and a one-time checked flag in the private preferences file
 * "yd_device", always through the application context. Writes use apply, so they reach disk
 * asynchronously, while a later read in the same process already sees the new value.
 */
package com.youdao.device.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The device ids kept by YDDevice.
 */
public class PrefsUtil {

    private static final String PREFS_NAME = "yd_device";
    private static final String KEY_IMEI = "imei";
    private static final String KEY_CHECKED = "imei_checked";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getIMEI(Context context, String defValue) {
        return prefs(context).getString(KEY_IMEI, defValue);
    }

    public static void setIMEI(Context context, String imei) {
        prefs(context).edit().putString(KEY_IMEI, imei).apply();
    }

    /** Whether the first id check has run. */
    public static boolean isChecked(Context context) {
        // False until setChecked runs; nothing here clears the flag again.
        return prefs(context).getBoolean(KEY_CHECKED, false);
    }

    public static void setChecked(Context context) {
        prefs(context).edit().putBoolean(KEY_CHECKED, true).apply();
    }
}
