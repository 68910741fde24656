/*
 * Static helpers that read a static field or call a public method by reflection, logging lookup
 * failures instead of throwing them. They also read device identity: the telephony device id, only
 * when READ_PHONE_STATE is granted, and the brand, model and product strings from Build. The
 * methods share no state, and each can be called on its own.
 */
package com.youdao.youdaomath.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.youdao.youdaomath.application.MyApplication;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SystemHelper {

    /**
     * Looks up a field declared directly on clazz, so inherited fields are not found, and reads it
     * with a null receiver, so only static fields yield a value. For an instance field get throws
     * NullPointerException, which the last catch turns into a null result. Every failure returns
     * null, and because the cast to T is unchecked, a wrong T fails only where the caller assigns
     * the result.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getConstantValue(Class clazz, String constantName) {
        Object constant = null;
        try {
            Field field = clazz.getDeclaredField(constantName);
            constant = field.get(null);
        } catch (NoSuchFieldException e) {
            Log.e("error", "can not find " + constantName + " in " + clazz.getName());
        } catch (IllegalAccessException e) {
            Log.e("error", constantName + " is not accessible");
        } catch (IllegalArgumentException e) {
            Log.e("error", "arguments error when get " + constantName);
        } catch (Exception e) {
            Log.e("error", "can not get constant" + constantName);
        }
        return (T) constant;
    }

    /**
     * getMethod resolves only public methods, inherited ones included, and needs argsTypes to
     * match the parameter types exactly. The return value is discarded, and an exception thrown
     * inside the target is only logged. A null object throws at getClass before the try, so that
     * case reaches the caller.
     */
    @SuppressWarnings("all")
    public static <T> void invokeInstanceMethod(Object object, String methodName, Class[] argsTypes,
                                               Object[] args) {
        Class clazz = object.getClass();
        try {
            Method method = clazz.getMethod(methodName, argsTypes);

            method.invoke(object, args);
        } catch (NoSuchMethodException e) {
            Log.e("error", "can not find " + methodName + " in " + clazz.getName());
        } catch (IllegalAccessException e) {
            Log.e("error", methodName + " is not accessible");
        } catch (IllegalArgumentException e) {
            Log.e("error", "arguments are error when invoking " + methodName);
        } catch (InvocationTargetException e) {
            Log.e("error", "an exception was thrown by the invoked method when invoking "
                    + methodName);
        }
    }

    /**
     * Returns null unless READ_PHONE_STATE is granted at call time; the context comes from
     * MyApplication.getInstance(), so this needs the application instance to exist.
     */
    public static String getDeviceId() {
        String deviceId = null;
        Context applicationContext = MyApplication.getInstance().getApplicationContext();
        if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) applicationContext
                    .getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
        }
        return deviceId;
    }

    public static String getDeviceBrand(){
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemProduct() {
        return Build.PRODUCT;
    }
}
