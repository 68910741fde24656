package com.youdao.keuirepos.util;

import android.content.Context;

public class StatusbarUtils {

    /**
     * The framework's status bar height in px, or 0 where it has none.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
