/*
 * Returns three strings supplied by the native library, which the static block loads when the
 * class is first initialized.
 */
package com.youdao.youdaomath.utils;

public class JNIUtils {
    public native static String getURSdkProductFromJNI();

    public native static String getURSdkClientPriKeyFromJNI();

    public native static String getURSdkServerPubKeyFromJNI();

    static {
        System.loadLibrary("native-lib");
    }
}
