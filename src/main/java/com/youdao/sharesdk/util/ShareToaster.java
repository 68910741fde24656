/*
 * Shows a string resource as a short toast in the given context.
 */
package com.youdao.sharesdk.util;

import android.content.Context;
import android.widget.Toast;

public class ShareToaster {

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
