/*
 * Returns the absolute path of the device's primary shared external storage root.
 */
package com.youdao.youdaomath.utils;

import android.os.Environment;

/**
 * 外部存储路径
 */
public class StorageUtils {

    public static String getExternalStorageDirectory() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
