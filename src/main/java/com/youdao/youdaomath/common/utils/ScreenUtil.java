/*
 * Applies immersive full-screen system UI flags to a window's decor view and supplies bitmap
 * decoding options scaled to device memory. A static list of brand and model pairs, filled once
 * when the class loads, can be matched against the current device.
 */
package com.youdao.youdaomath.common.utils;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;

import com.youdao.youdaomath.common.consts.Constss;

import java.util.ArrayList;
import java.util.List;

public class ScreenUtil {

    private static List<SpecialDevice> mSpecialDeviceList = new ArrayList<>();

    static {
        mSpecialDeviceList.add(new SpecialDevice("HUAWEI", "DIG-AL00"));
        mSpecialDeviceList.add(new SpecialDevice("Xiaomi", "MI 8 SE"));
    }


    /**
     * Brand and model are compared case-insensitively in checkIsSpecialDevice.
     */
    static class SpecialDevice {
        String deviceBrand;
        String systemModel;

        public SpecialDevice(String deviceBrand, String systemModel) {
            this.deviceBrand = deviceBrand;
            this.systemModel = systemModel;
        }
    }

    public static void setScreenImmersive(View decorView, Activity activity) {
        int newVis = getVisibility(activity,
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        decorView.setSystemUiVisibility(newVis);
    }

    /**
     * Adds both navigation-hiding flags to whatever flags the caller passed, so the result always
     * includes them.
     */
    private static int getVisibility(Activity activity, int vis) {
        String deviceBrand = SystemHelper.getDeviceBrand();
        String systemModel = SystemHelper.getSystemModel();

        // navigation bar is hidden on every device
        return vis | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    }

    /**
     * A device matches only when a single entry equals both brand and model, ignoring case; a null
     * argument never matches because equalsIgnoreCase returns false for null.
     */
    private static boolean checkIsSpecialDevice(String deviceBrand, String systemModel) {
        for (int i = 0; i < mSpecialDeviceList.size(); i++) {
            SpecialDevice tempSpecialDevice = mSpecialDeviceList.get(i);
            if (tempSpecialDevice.deviceBrand.equalsIgnoreCase(deviceBrand)) {
                if (tempSpecialDevice.systemModel.equalsIgnoreCase(systemModel)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static BitmapFactory.Options getCommonOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // On low-memory devices a sample size of 2 decodes at half width and half height, a
        // quarter of the pixels; otherwise 1 keeps the full size.
        options.inSampleSize = Constss.INSTANCE.isLowMemoryDevice() ? 2 : 1;
        return options;
    }
}
