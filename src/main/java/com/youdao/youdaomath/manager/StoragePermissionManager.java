/*
 * Asks for write-access storage permission when it has not been granted. If Android reports that a
 * rationale should be shown, a dialog explains the need first and its confirm button makes the
 * request. Otherwise the request is made directly. Both paths use request code 1, so the result
 * arrives in that activity's onRequestPermissionsResult. When the permission is already granted,
 * nothing happens.
 */
package com.youdao.youdaomath.manager;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * @Content: 关于存储权限的申请管理类
 */
public class StoragePermissionManager {

    /**
     * 单例模式
     * 静态内部类持有外部类的实例
     */
    private static class SingletonHolder {
        /**
         * The single instance is built lazily and once, when getInstance first loads this holder
         * class.
         */
        private static StoragePermissionManager instance = new StoragePermissionManager();
    }

    private StoragePermissionManager() {
    }

    public static StoragePermissionManager getInstance() {
        return SingletonHolder.instance;
    }


    /**
     * 关于申请权限的封装
     *
     * @param activity
     */
    public void initPermission(final Activity activity) {
        //先判断有没有权限
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission
                .WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            //有些情况下需要解释权限
            if (shouldRequest(activity))
                return;
            // The string array holds only the storage permission, and 1 is the request code the
            // activity will see in the result callback.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission
                    .WRITE_EXTERNAL_STORAGE}, 1);
        }

    }

    /**
     * 判断需不需要解释权限
     *
     * @param activity
     * @return true需要 ，false不需要
     */
    private boolean shouldRequest(Activity activity) {
        //当返回值为true时，代表需要显示解释权限的dialog
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The system request is put off until the user confirms in the dialog, so returning
            // true stops initPermission from requesting at once.
            explainDialog(activity);
            return true;
        }
        // Returns false when no rationale is needed, and initPermission then requests directly.
        return false;
    }

    /**
     * 解释权限dialog
     *
     * @param activity
     */
    private void explainDialog(final Activity activity) {
        // The cancel button has a null listener, so it only closes the dialog and no request is
        // made.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage("应用需要获取您的存储权限，否则会影响部分题目无法正常显示,是否授权？").setPositiveButton
                        ("确定", (dialog1, which) -> ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission
                                .WRITE_EXTERNAL_STORAGE}, 1)).setNegativeButton("取消", null)
                .create();
        // The dialog is shown on the given activity's window.
        dialog.show();
    }

}
