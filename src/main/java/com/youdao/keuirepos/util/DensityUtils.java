/*
 * Converts dp to pixels and reads screen width and orientation from display metrics and
 * configuration.
 */
package com.youdao.keuirepos.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

public class DensityUtils {

    /**
     * dp to px with the system density, rounded to the nearest pixel.
     */
    public static int dpToPx(float dp) {
        // For example, 16dp at density 2.75 gives 44.0 + 0.5 = 44.5, which the int cast cuts to
        // 44. Negative dp are not rounded to the nearest pixel: -1.6 at density 1 gives -1.1,
        // which becomes -1.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Uses the context's own display metrics instead of the system ones; the rounding is the same.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isScreenLandscape(Context context) {
        // Any orientation other than landscape, including undefined, gives false.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
