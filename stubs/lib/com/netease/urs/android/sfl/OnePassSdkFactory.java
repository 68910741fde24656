package com.netease.urs.android.sfl;

/**
 * Stand-in (see OnePassSdk).
 */
public class OnePassSdkFactory {
    private static OnePassSdk sInstance;

    public static void init(String product, OnePassSdkConfig config) {
        sInstance = new OnePassSdk();
    }

    public static OnePassSdk getInstance() {
        return sInstance;
    }
}
