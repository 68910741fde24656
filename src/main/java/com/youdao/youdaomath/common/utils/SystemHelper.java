/*
 * Collects device and build queries plus two reflection helpers. The reflection helpers log and
 * swallow lookup and access failures, so callers get null or a silent no-op instead of an
 * exception. getAccountInfo combines build fields, the app version, the install channel and the
 * web package version into a multi-line text block.
 */
package com.youdao.youdaomath.common.utils;

import android.os.Build;
import android.util.Log;

import com.meituan.android.walle.WalleChannelReader;
import com.youdao.youdaomath.common.consts.Constss;
import com.youdao.youdaomath.common.manager.UpdateWebPackageManager;

import java.lang.reflect.InvocationTargetException;

public class SystemHelper {

    /**
     * Reads a field declared directly on clazz, so inherited fields are not found, and get(null)
     * works only for static fields. The unchecked cast means a wrong T fails later at the caller's
     * assignment, not here.
     */
    public static <T> T getConstantValue(Class clazz, String fieldName) {
        try {
            return (T) clazz.getDeclaredField(fieldName).get(null);
        } catch (NoSuchFieldException e) {
            Log.e("error", "can not find " + fieldName + " in " + clazz.getName());
        } catch (IllegalAccessException e2) {
            Log.e("error", fieldName + " is not accessible");
        } catch (IllegalArgumentException e3) {
            Log.e("error", "arguments error when get " + fieldName);
        } catch (Exception e4) {
            Log.e("error", "can not get constant" + fieldName);
        }
        return null;
    }

    /**
     * getMethod finds only public methods, inherited ones included. The invoked method's return
     * value is discarded, and a null instance throws at getClass before the try block is reached.
     */
    public static <T> void invokeInstanceMethod(Object instance, String methodName, Class[] params, Object[] args) {
        Class cls = instance.getClass();
        try {
            cls.getMethod(methodName, params).invoke(instance, args);
        } catch (NoSuchMethodException e) {
            Log.e("error", "can not find " + methodName + " in " + cls.getName());
        } catch (IllegalAccessException e2) {
            Log.e("error", methodName + " is not accessible");
        } catch (IllegalArgumentException e3) {
            Log.e("error", "arguments are error when invoking " + methodName);
        } catch (InvocationTargetException e4) {
            Log.e("error", "an exception was thrown by the invoked method when invoking " + methodName);
        }
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemProduct() {
        return Build.PRODUCT;
    }

    public static String getAccountInfo(String userId){

        StringBuilder sb = new StringBuilder();
        sb.append("用户ID：").append(userId);//用户ID

        sb.append("\nApp版本：").append(Constss.INSTANCE.getPackageVersion());//软件版本
        // Joins the label with the numeric SDK level, giving Android29 for API 29.
        sb.append("\n手机系统：").append("Android").append(Build.VERSION.SDK_INT);
        sb.append("\n手机型号：").append(Build.MODEL);
        sb.append("\n手机厂商：").append(Build.BRAND);
        sb.append("\n软件渠道：").append(WalleChannelReader.getChannel(Constss.INSTANCE.getApplication()));
        sb.append("\n题目版本：").append(UpdateWebPackageManager.getCurrWebPackageVersion());//题库版本号

        return sb.toString();
    }

}
