package com.youdao.ydaccount.share;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Share login: this app's login offered to other installed apps (see ShareLoginActivity).
 */
public class YDShareLoginManager {
    private static YDShareLoginManager sInstance;
    private final SharedPreferences prefs;

    private YDShareLoginManager(Context context) {
        prefs = context.getSharedPreferences("yd_account_share", Context.MODE_PRIVATE);
    }

    public static synchronized YDShareLoginManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new YDShareLoginManager(context.getApplicationContext());
        }
        return sInstance;
    }

    /** Notes when the user logged out, so the login is no longer offered. */
    public void markLogout() {
        prefs.edit().putLong("logout_time", System.currentTimeMillis()).apply();
    }
}
