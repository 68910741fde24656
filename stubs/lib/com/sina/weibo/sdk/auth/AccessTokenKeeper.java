package com.sina.weibo.sdk.auth;

import android.content.Context;

/** Stand-in (see com.sina.weibo.sdk.WbSdk): where the Weibo token is kept. */
public class AccessTokenKeeper {
    private static final String PREFS = "com_weibo_sdk_android";

    public static void write(Context context, String token, long expiresAt) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("access_token", token).putLong("expires_at", expiresAt).apply();
    }

    public static void clear(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
