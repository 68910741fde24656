package com.youdao.support.permission;

import android.app.Activity;

/**
 * The outcome of a permission request.
 */
public interface PermissionRequestListener {
    /** All asked permissions are granted. */
    void onGranted(Activity activity, int requestCode);

    /** At least one asked permission is refused. */
    void onDenied(Activity activity, int requestCode);

    /** The system dialog is shown to the user. */
    void onAsked(Activity activity, int requestCode);
}
