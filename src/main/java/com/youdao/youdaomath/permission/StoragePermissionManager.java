/*
 * Asks for the storage write permission through a lazily created singleton. initPermission does
 * nothing if the permission is already granted. If the system says a rationale should be shown, an
 * explanation dialog appears first and the request is made only when the user taps its confirm
 * button. Otherwise the request is made at once. Both paths use request code 1, so the activity's
 * permission result handler sees the same code.
 */
package com.youdao.youdaomath.permission;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;

public class StoragePermissionManager {

    private StoragePermissionManager() {
    }

    public static StoragePermissionManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 获取存储权限
     */
    public void initPermission(final Activity activity) {
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result != PackageManager.PERMISSION_GRANTED) {
            //权限没有开启
            if (shouldRequest(activity)) {
                return;
            }
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        }
    }

    private boolean shouldRequest(Activity activity) {
        // This returns true only when the user has denied the permission before and the system
        // wants an explanation shown. On a first request it returns false, so the request goes out
        // directly.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            /*
            Show an explanation asynchronously
            If the user has been asked previously to grant the permission,
            and has denied that request,
            that means that the user will need
            more convincing with an explanation of how the requested permission would benefit them.
             */
            explainDialog(activity);
            return true;
        }
        return false;
    }

    private void explainDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("应用需要获取您的存储权限，否则会影响部分题目无法正常显示,是否授权？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                1);
                    }
                }).setNegativeButton("取消", null).create().show();
    }

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * creates the instance exactly once.
     */
    private static class SingletonHolder {
        private static StoragePermissionManager instance = new StoragePermissionManager();
    }
}
