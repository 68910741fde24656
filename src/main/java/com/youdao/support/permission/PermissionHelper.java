/*
 * Checks and requests the read and write storage permissions. hasStoragePermissions asks
 * ContextCompat about each one. requestStoragePermission registers a one-off launcher in the
 * activity's result registry, launches it, calls onAsked, and later reports onGranted or onDenied
 * from the result callback, all with REQUEST_CODE_STORAGE.
 */
package com.youdao.support.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class PermissionHelper {

    private static final int REQUEST_CODE_STORAGE = 1;

    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Gives each registration its own registry key, so overlapping requests do not replace each
     * other's callback.
     */
    private static final AtomicInteger sNextKey = new AtomicInteger();

    public static boolean hasStoragePermissions(Context context) {
        for (String permission : STORAGE_PERMISSIONS) {
            // Stops at the first permission not granted; both must be held for true.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the storage permissions and reports the user's answer to the listener.
     */
    public static void requestStoragePermission(ComponentActivity activity, PermissionRequestListener listener) {
        // A one-slot array lets the callback reach the launcher that register is still returning.
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(
                "com.youdao.support.permission#" + sNextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    // Registered without a lifecycle owner, the launcher stays in the registry
                    // until it is unregistered here.
                    launcher[0].unregister();
                    // An empty result map counts as denied, and a single false denies the whole
                    // request.
                    boolean granted = !result.isEmpty() && !result.containsValue(Boolean.FALSE);
                    if (granted) {
                        listener.onGranted(activity, REQUEST_CODE_STORAGE);
                    } else {
                        listener.onDenied(activity, REQUEST_CODE_STORAGE);
                    }
                });
        launcher[0].launch(STORAGE_PERMISSIONS);
        // Runs right after launch, before the user has answered.
        listener.onAsked(activity, REQUEST_CODE_STORAGE);
    }
}
