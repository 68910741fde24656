/*
 * Holds one static share-success listener. Adding a listener replaces the previous one,
 * WXEntryActivity reads it after a successful share, and removeWXShareCallback clears it.
 */
package com.youdao.youdaomath.wxapi;

public class WXShareManager {

    public interface onWXShareCallback {
        void onShareSuccess();
    }

    private static onWXShareCallback mCallback = null;

    public static void  addWXShareCallback(onWXShareCallback callback) {
        mCallback = callback;
    }

    public static onWXShareCallback getWXShareCallback() {
        return mCallback;
    }

    public static void removeWXShareCallback() {
        mCallback = null;
    }
}
