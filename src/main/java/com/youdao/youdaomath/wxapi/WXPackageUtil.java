/*
 * Checks whether the WeChat client is installed: the package manager lookup of its package name
 * succeeds when it is present, and the NameNotFoundException thrown when it is absent maps to
 * false.
 */
package com.youdao.youdaomath.wxapi;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 微信客户端检测
 */
public class WXPackageUtil {
    private static final String WECHAT_PACKAGE_NAME = "com.tencent.mm";

    public static boolean isWeChatAppInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE_NAME, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
