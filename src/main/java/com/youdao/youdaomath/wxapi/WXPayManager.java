/*
 * Holds a static, process-wide flag for WeChat payment success; it reads false until set.
 */
package com.youdao.youdaomath.wxapi;

public class WXPayManager {

    private static boolean mWXPaySuc;

    public static boolean isWXPaySuc() {
        return mWXPaySuc;
    }

    public static void setWXPaySuc(boolean bool) {
        mWXPaySuc = bool;
    }
}
