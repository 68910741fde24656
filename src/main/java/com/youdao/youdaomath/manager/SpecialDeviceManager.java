/*
 * Detects particular devices from the brand, model and product strings and adjusts global settings
 * for them. checkIfSpecialDeviceType tests brand and model pairs in order, and at most one branch
 * applies. A match may record a SpecialDeviceType, mark the device as a pad, switch on low-memory
 * mode or enlarge the stored screen height. The flags go to SpUserInfoUtils and the screen height
 * to UiUtils, and nothing here sets them back to false.
 */
package com.youdao.youdaomath.manager;

import android.content.Context;
import android.text.TextUtils;

import com.youdao.youdaomath.application.MyApplication;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.utils.SystemHelper;
import com.youdao.youdaomath.utils.UiUtils;

/**
 * 有些厂商的一些设备分辨率过高或者其他原因，导致其他方面的调整，因此需要使用一个管理类，
 * 用来处理一些该类设备问题。
 */
public class SpecialDeviceManager {
    private static final String TAG = "SpecialDeviceManager";

    /**
     * 特殊设备的类型
     */
    public interface SpecialDeviceType {
        /**
         * Allwinner V2
         */
        int YOU_XUE_PAI_V2 = 1;
        /**
         * 华为 MLA-AL10
         */
        int HUAWEI_MLA_AL10 = 2;
        /**
         * 步步高 S3 Pro
         */
        int BBK_S3_PRO = 3;
        /**
         * 小米 MI 5s
         */
        int XIAO_MI_5S = 4;
        /**
         * 步步高 H9A
         */
        int BBK_H9A = 5;
    }

    /**
     * -1 means no typed match, either before the check runs or when the device matched nothing or
     * matched a branch that records no type.
     */
    private static int mDeviceType = -1;

    public static int getDeviceType() {
        return mDeviceType;
    }

    /**
     * 该方法只在checkIfSpecialDeviceType方法中调用，
     * 设备类型只由本类判断和设置。
     * @param deviceType
     */
    private static void setDeviceType(int deviceType) {
        SpecialDeviceManager.mDeviceType = deviceType;
    }

    /**
     * 检查是否特殊设备
     */
    public static void checkIfSpecialDeviceType() {
        // The application's base context is used, so this check needs no activity.
        Context context = MyApplication.getInstance().getBaseContext();
        String brand = SystemHelper.getDeviceBrand();
        String deviceModel = SystemHelper.getSystemModel();
        String product = SystemHelper.getSystemProduct();
        // The product string is only logged and is never used in matching.
        LogHelper.e(TAG, "deviceBrand::" + brand);
        LogHelper.e(TAG, "systemModel::" + deviceModel);
        LogHelper.e(TAG, "systemProduct::" + product);

        // TextUtils.equals is null-safe, so a null brand or model simply fails to match.
        if (TextUtils.equals(brand, "Allwinner")
                && TextUtils.equals(deviceModel, "V2")) {//Allwinner V2
            // The first pair is handled only when the screen measures exactly 1280 by 752 pixels.
            // With any other size, nothing is set.
            if (UiUtils.getScreenWidthPixels(context) == 1280
                    && UiUtils.getScreenHeightPixels(context) == 752) {
                setDeviceType(SpecialDeviceType.YOU_XUE_PAI_V2);

                int screenHeightPixels = UiUtils.getScreenHeightPixels(context);
                float density = UiUtils.getScreenDensity();
                // The int += float assignment narrows the result back to int. For example, a
                // density of 1.5 adds 72, giving 824, and a density of 1.0 gives 800.
                screenHeightPixels += 48 * density;
                UiUtils.setScreenHeightPixels(screenHeightPixels);

                SpUserInfoUtils.setIsPad(true);
            }

        } else if (TextUtils.equals(brand, "HUAWEI")
                && TextUtils.equals(deviceModel, "HUAWEI MLA-AL10")) {//华为 MLA-AL10
            setDeviceType(SpecialDeviceType.HUAWEI_MLA_AL10);

            // The matching pairs here and in the next branch record their type and turn on
            // low-memory mode, but do not mark a pad.
            SpUserInfoUtils.setIsLowMemoryMode(true);

        } else if (TextUtils.equals(brand, "EEBBK")
                && TextUtils.equals(deviceModel, "S3 Pro")) {//步步高 S3 Pro
            setDeviceType(SpecialDeviceType.BBK_S3_PRO);

            SpUserInfoUtils.setIsPad(true);
          }else if (TextUtils.equals(brand, "Xiaomi")
                && TextUtils.equals(deviceModel,"MI 5s")) {//小米 MI 5s
            setDeviceType(SpecialDeviceType.XIAO_MI_5S);
            SpUserInfoUtils.setIsLowMemoryMode(true);
        }  else if (TextUtils.equals(brand, "EEBBK")
                && TextUtils.equals(deviceModel, "H9A")) {//步步高 H9A
            setDeviceType(SpecialDeviceType.BBK_H9A);
            SpUserInfoUtils.setIsPad(true);
        } else if (TextUtils.equals(brand, "EEBBK")
                && TextUtils.equals(deviceModel, "H8SM")) {//步步高 H8SM

            // This and the last branch only mark a pad, so getDeviceType still returns -1 for
            // these devices.
            SpUserInfoUtils.setIsPad(true);
        } else if (TextUtils.equals(brand, "EEBBK")
                && TextUtils.equals(deviceModel, "S1 Pro")) {//步步高 S1 Pro

            SpUserInfoUtils.setIsPad(true);
        }

    }
}
