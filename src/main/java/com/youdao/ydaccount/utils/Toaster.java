/*
 * Shows a short toast with the given message in the given context.
 */
package com.youdao.ydaccount.utils;

import android.content.Context;
import android.widget.Toast;

public class Toaster {

    public static void showMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
