/*
 * Keeps the logged-in user's account profile in a private SharedPreferences file, reached through
 * one process-wide instance.
 */
package com.youdao.ydaccount.profile;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The account profile kept for the logged-in user.
 */
public class YDProfileManager {
    private static YDProfileManager sInstance;
    private final SharedPreferences prefs;

    private YDProfileManager(Context context) {
        prefs = context.getSharedPreferences("yd_account_profile", Context.MODE_PRIVATE);
    }

    public static synchronized YDProfileManager getInstance(Context context) {
        if (sInstance == null) {
            // The application context is kept so that the shared instance never holds on to an
            // activity.
            sInstance = new YDProfileManager(context.getApplicationContext());
        }
        return sInstance;
    }

    public void clear() {
        // Removes every stored entry; apply writes to disk in the background.
        prefs.edit().clear().apply();
    }
}
