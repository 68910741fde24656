package com.youdao.tools;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕适配：设计稿以 pt 标注，1pt = xdpi / 72 px。
 */
public class AdaptScreenUtils {

    /**
     * Design pt to px, rounded to the nearest pixel: at xdpi 320, 36pt gives 36 * 320 / 72 + 0.5 = 160.5, so 160.
     */
    public static int pt2Px(float ptValue) {
        return (int) (ptValue * Resources.getSystem().getDisplayMetrics().xdpi / 72f + 0.5f);
    }

    /**
     * Fits the design to the screen: its shorter side becomes designHeight pt (750 for the
     * 1334 x 750 design), for the layouts' pt and for pt2Px.
     */
    public static Resources adaptHeight(Resources resources, int designHeight) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float xdpi = Math.min(metrics.widthPixels, metrics.heightPixels) * 72f / designHeight;
        metrics.xdpi = xdpi;
        Resources.getSystem().getDisplayMetrics().xdpi = xdpi;
        return resources;
    }
}
