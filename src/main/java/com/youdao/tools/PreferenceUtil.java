/*
 * Static get, put and remove calls over one SharedPreferences store kept in a static field. init
 * must set that field first, or sp() throws IllegalStateException on the next call. Each put or
 * remove edits one key. Every writer except putStringAsyn commits synchronously on the calling
 * thread.
 */
package com.youdao.tools;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The app-wide preferences: the default SharedPreferences of the application, the same store
 * that the dev tools' switches write. The Application calls init(context) before any other use.
 */
public class PreferenceUtil {

    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        // A repeat call only reassigns the field.
        sPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * Every accessor goes through here, so a call made before init fails fast instead of hitting
     * null.
     */
    private static SharedPreferences sp() {
        if (sPreferences == null) {
            throw new IllegalStateException("PreferenceUtil.init(context) has not been called");
        }
        return sPreferences;
    }

    /**
     * Getters return defValue for a missing key. Reading a key stored under another type throws
     * ClassCastException.
     */
    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // commit() writes to disk before it returns. Its success flag is not passed on to the
        // caller.
        sp().edit().putString(key, value).commit();
    }

    /**
     * Like putString, but written to disk in the background.
     */
    public static void putStringAsyn(String key, String value) {
        // apply() updates memory at once, so a getString right after sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).commit();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).commit();
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).commit();
    }

    public static float getFloat(String key, float defValue) {
        return sp().getFloat(key, defValue);
    }

    public static void putFloat(String key, float value) {
        sp().edit().putFloat(key, value).commit();
    }

    /**
     * remove drops the key, so later reads get their defValue.
     */
    public static void remove(String key) {
        sp().edit().remove(key).commit();
    }
}
