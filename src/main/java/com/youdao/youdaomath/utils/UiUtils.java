/*
 * Provides screen-size, dp-to-pixel and bitmap helpers shared by the UI. Display metrics come from
 * the application's resources, or from the system resources when no application instance exists
 * yet. Screen width and height are cached in static fields: the getters fill them from a context
 * on first use, the setters can overwrite them, and isScaleBaseOnScreenWidth prefers these cached
 * values over the raw metrics. The bitmap helpers decode resources or base64 text, or draw a view
 * into a new bitmap.
 */
package com.youdao.youdaomath.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.youdao.youdaomath.application.MyApplication;

/**
 * 屏幕尺寸、dp 换算与位图相关的工具方法。
 * 屏幕宽高首次读取时取自 DisplayMetrics，之后可由界面按实际内容区域改写。
 */
public class UiUtils {
    /**
     * 设计稿尺寸（dp），横屏 640 x 360
     */
    private static final float DESIGN_WIDTH_DP = 640f;
    private static final float DESIGN_HEIGHT_DP = 360f;

    /**
     * Cached screen width in pixels; zero or negative means not yet known, so the next getter call
     * reads it again from the display metrics.
     */
    private static int sScreenWidthPixels;
    private static int sScreenHeightPixels;

    private static Resources resources() {
        MyApplication app = MyApplication.getInstance();
        // When the application instance is null, the system resources are used, which report the
        // system's display metrics.
        return app != null ? app.getResources() : Resources.getSystem();
    }

    private static DisplayMetrics metrics() {
        return resources().getDisplayMetrics();
    }

    public static int dipToPx(float dip) {
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values: 10 dp at
        // density 2.75 is 27.5 and becomes 28.
        return (int) (dip * metrics().density + 0.5f);
    }

    public static float getScreenDensity() {
        return metrics().density;
    }

    public static int getScreenDensityDpi() {
        return metrics().densityDpi;
    }

    public static int getScreenWidthPixels(Context context) {
        // Only the first read with a positive value is cached; later calls ignore the context,
        // even one from another display, until the setter changes the value.
        if (sScreenWidthPixels <= 0) {
            sScreenWidthPixels = context.getResources().getDisplayMetrics().widthPixels;
        }
        return sScreenWidthPixels;
    }

    public static void setScreenWidthPixels(int screenWidthPixels) {
        sScreenWidthPixels = screenWidthPixels;
    }

    public static int getScreenHeightPixels(Context context) {
        if (sScreenHeightPixels <= 0) {
            sScreenHeightPixels = context.getResources().getDisplayMetrics().heightPixels;
        }
        return sScreenHeightPixels;
    }

    public static void setScreenHeightPixels(int screenHeightPixels) {
        sScreenHeightPixels = screenHeightPixels;
    }

    /**
     * 屏幕比设计稿更“窄”（宽高比不大于 640:360）时按宽度适配，否则按高度适配，保证内容完整显示。
     */
    public static boolean isScaleBaseOnScreenWidth() {
        DisplayMetrics dm = metrics();
        int width = sScreenWidthPixels > 0 ? sScreenWidthPixels : dm.widthPixels;
        int height = sScreenHeightPixels > 0 ? sScreenHeightPixels : dm.heightPixels;
        // Using the longer and shorter sides makes the result the same in portrait and landscape.
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        // With no usable size, width-based scaling is the default, and this check also avoids
        // dividing by zero.
        if (shortSide <= 0) {
            return true;
        }
        // A 1920 x 1080 screen is exactly 16:9, equal to 640:360, so it scales by width; 2340 x
        // 1080 is about 2.17, so it scales by height.
        return longSide / (float) shortSide <= DESIGN_WIDTH_DP / DESIGN_HEIGHT_DP;
    }

    /**
     * 大图按 RGB_565 解码，减少内存占用
     */
    public static BitmapDrawable createBigBitmapDrawable(int resId) {
        Resources res = resources();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 takes 2 bytes per pixel instead of 4 but has no alpha, so transparent areas are
        // not kept.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeResource(res, resId, options);
        return new BitmapDrawable(res, bitmap);
    }

    /**
     * 把已布局的 View 画到一张位图上
     */
    public static Bitmap screenshotForView(View view) {
        // Bitmap.createBitmap throws for a width or height of zero, so a view that has not been
        // laid out yet gives a 1 x 1 bitmap instead.
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * base64 字符串（可带 data:image/...;base64, 前缀）转位图，解析失败返回 null
     */
    public static Bitmap base64ToBitmap(String base64) {
        if (base64 == null) {
            return null;
        }
        int comma = base64.indexOf(',');
        // The prefix is cut only for a data URI that also has a comma; any other text is decoded
        // as it is.
        if (base64.startsWith("data:") && comma >= 0) {
            base64 = base64.substring(comma + 1);
        }
        try {
            // Base64.decode throws IllegalArgumentException for bad input, which is caught below;
            // bytes that are valid base64 but not an image make decodeByteArray return null.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * 设备是否有虚拟导航栏：没有实体菜单键和返回键时认为有
     */
    public static boolean checkDeviceHasNavigationBar() {
        MyApplication app = MyApplication.getInstance();
        // Without an application instance the menu key is counted as absent.
        boolean hasMenuKey = app != null && ViewConfiguration.get(app).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasMenuKey && !hasBackKey;
    }
}
