/*
 * Detects a Huawei IdeaHub from Build's manufacturer and model, both matched without regard to
 * case.
 */
package com.youdao.tools;

import android.os.Build;

public class HuaweiUtil {

    /**
     * 华为智慧屏（IdeaHub）设备：厂商为华为且型号含 IdeaHub。
     */
    public static boolean isHuaWeiIdeaHub() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)
                && Build.MODEL != null && Build.MODEL.toLowerCase().contains("ideahub");
    }
}
