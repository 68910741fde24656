/*
 * Works out whether the screen has a display cutout (notch) and how tall it is in pixels. The
 * public getNotchHeight first asks hasNotchInScreen, then tries the standard cutout insets, then a
 * vendor-specific lookup chosen by Build.MANUFACTURER, and finally falls back to the status bar
 * height. Vendor checks use reflection, system features or framework resources, and each failure
 * is caught so that it yields false or 0. Every call needs an Activity whose window is attached,
 * because the insets come from its decor view.
 */
package com.youdao.youdaomath.common.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils

object NotchUtils {
    private const val TAG = "NotchUtils"

    /**
     * Returns 0 when no notch is detected, and never returns a negative value. For example, below
     * API 28 the standard lookup gives -1; an unknown manufacturer leaves it at -1, so the result
     * is 0. A matched vendor whose status bar resource is 72 px gets 72.
     */
    fun getNotchHeight(activity: Activity): Int {
        if (!hasNotchInScreen(activity)) {
            return 0
        }
        val manufacturer = Build.MANUFACTURER
        // A positive standard result wins outright; -1 or 0 falls through to the vendor branch.
        var notchHeight = getNotchHeightStandard(activity)
        if (notchHeight > 0) {
            return notchHeight
        }
        // 判断各个厂商的刘海屏API。
        if ("HUAWEI".equals(manufacturer, ignoreCase = true)) {
            // 华为。
            notchHeight = getNotchHeightHuawei(activity)
        } else if ("xiaomi".equals(manufacturer, ignoreCase = true)) {
            // 小米。
            notchHeight = getNotchHeightXiaoMi(activity)
        } else if ("oppo".equals(manufacturer, ignoreCase = true)) {
            // OPPO，刘海屏高度等于状态栏高度。
            notchHeight = getStatusBarHeight(activity)
        } else if ("vivo".equals(manufacturer, ignoreCase = true)) {
            // vivo，刘海屏高度等于状态栏高度。
            notchHeight = getStatusBarHeight(activity)
        } else if ("samsung".equals(manufacturer, ignoreCase = true)) {
            // 三星。
            notchHeight = getNotchHeightSamsung(activity)
        }
        // A negative value can only survive from the standard lookup when no vendor branch ran. A
        // zero, from a vendor lookup or from a zero safe inset, becomes the status bar height.
        if (notchHeight < 0) {
            return 0
        } else if (notchHeight == 0) {
            // 统一默认使用状态栏的高度。
            notchHeight = getStatusBarHeight(activity)
        }
        return notchHeight
    }

    // 标准Android P的刘海屏API。
    private fun getNotchHeightStandard(activity: Activity): Int {
        // Returns -1 for "unknown", as opposed to a measured height.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return -1
        }
        val decorView = activity.window.decorView
        val cutout = decorView.rootWindowInsets.displayCutout
            ?: return -1
        // The bounding rects are used only to pick which safe inset to report.
        val rects = cutout.boundingRects
        if (rects.size == 0) {
            LogHelper.e(
                TAG,
                "rects==null || rects.size()==0, is not notch screen"
            )
            return -1
        }
        LogHelper.i(
            TAG,
            "rect size:" + rects.size
        )
        // Only the first rect that touches the top edge or the left edge decides the result, so
        // later rects are not examined.
        for (rect in rects) {
            LogHelper.i(
                TAG,
                "cutout.getSafeInsetTop():" + cutout.safeInsetTop
                        + ", cutout.getSafeInsetBottom():" + cutout.safeInsetBottom
                        + ", cutout.getSafeInsetLeft():" + cutout.safeInsetLeft
                        + ", cutout.getSafeInsetRight():" + cutout.safeInsetRight
                        + ", cutout.rects:" + rect
            )
            // A cutout at the top edge reports the top safe inset; a cutout at the left edge
            // (landscape) reports the left one.
            if (rect.top == 0) {
                return cutout.safeInsetTop
            } else if (rect.left == 0) {
                return cutout.safeInsetLeft
            }
        }
        return -1
    }

    // 是否是刘海屏。
    fun hasNotchInScreen(activity: Activity): Boolean {
        // Any exception, including one from a window that is not attached yet, is logged and
        // reported as no notch.
        try {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Android P，API等于28。
                activity.window.decorView.rootWindowInsets.displayCutout ?: return hasNotchInDevice(activity)
                true
            } else {
                // 兼容老版本。
                hasNotchInDevice(activity)
            }
        } catch (t: Exception) {
            t.printStackTrace()
            return false
        }
    }

    // 兼容老版本，需要根据厂商的标准，判断。
    private fun hasNotchInDevice(activity: Activity): Boolean {
        // An empty or unrecognised manufacturer means no notch.
        val manufacturer = Build.MANUFACTURER
        if (TextUtils.isEmpty(manufacturer)) {
            return false
        }
        if ("HUAWEI".equals(manufacturer, ignoreCase = true)) {
            // 华为。
            return hasNotchHw(activity)
        } else if ("xiaomi".equals(manufacturer, ignoreCase = true)) {
            // 小米。
            return hasNotchXiaoMi(activity)
        } else if ("oppo".equals(manufacturer, ignoreCase = true)) {
            // OPPO。
            return hasNotchOPPO(activity)
        } else if ("vivo".equals(manufacturer, ignoreCase = true)) {
            // vivo。
            return hasNotchVIVO(activity)
        } else if ("samsung".equals(manufacturer, ignoreCase = true)) {
            // 三星。
            return hasNotchSamsung(activity)
        }
        return false
    }

    /**
     * Treats a non-empty framework string resource describing the built-in cutout as a notch.
     */
    private fun hasNotchSamsung(activity: Activity): Boolean {
        var ret = false
        try {
            val resources = activity.resources
            // getIdentifier returns 0 when the resource does not exist, which leads to null and
            // therefore false.
            val identifier = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android")
            val cutOut = if (identifier > 0) {
                val resId = resources.getString(identifier)
                 resId
            } else{
                null
            }
            ret = !TextUtils.isEmpty(cutOut)
        } catch (e: Exception) {
            LogHelper.e(TAG, "Can not update hasDisplayCutout. $e")
        }
        return ret
    }

    /**
     * Calls a static vendor feature query by reflection; false if the class or method is absent.
     */
    private fun hasNotchVIVO(activity: Activity): Boolean {
        var ret = false
        try {
            val cls = Class.forName("android.util.FtFeature")
            val get =cls.getMethod("isFeatureSupport", Int::class.java)
            cls.let {
                // The receiver passed to invoke is ignored for a static method.
                ret = get.invoke(cls, 0x00000020) as Boolean
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret
    }

    /**
     * Relies on the vendor declaring a system feature.
     */
    private fun hasNotchOPPO(activity: Activity): Boolean {
        return activity.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
    }

    /**
     * Reads an integer system property through the hidden SystemProperties class, with a default
     * of 0.
     */
    private fun hasNotchXiaoMi(activity: Activity): Boolean {
        var ret = false
        try {
            val cls = Class.forName("android.os.SystemProperties")
            val get = cls.getMethod("getInt", String::class.java, Int::class.java)
            cls.let {
                // Only the value 1 means a notch.
                ret = ((get.invoke(cls, "ro.miui.notch", 0) as Int) == 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret
    }

    /**
     * Loads the vendor helper through the activity's class loader. Any failure is swallowed
     * silently and gives false.
     */
    private fun hasNotchHw(activity: Activity): Boolean {
        var ret = false
        try {
            val cl = activity.classLoader
            val HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val get = HwNotchSizeUtil.getMethod("hasNotchInScreen")
            HwNotchSizeUtil.let {
                ret = get.invoke(HwNotchSizeUtil) as Boolean
            }
        } catch (e: Exception) {

        }
        return ret
    }

    /**
     * Reads the vendor dimen resource, or gives 0 if it is absent, which getNotchHeight then
     * replaces with the status bar height.
     */
    private fun getNotchHeightXiaoMi(context: Context): Int {
        val resId = context.resources.getIdentifier("notch_height", "dimen", "android")

        var notchHeight = 0
        if (resId > 0) {
            notchHeight = context.resources.getDimensionPixelSize(resId)
        }
        return notchHeight
    }

    /**
     * Gives the framework status bar height in pixels, or 0 when the resource is missing.
     */
    fun getStatusBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        var statusBarHeight = 0
        if (resId > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resId)
        }
        return statusBarHeight
    }

    /**
     * Starts from {0, 0} so that every failure path returns 0.
     */
    private fun getNotchHeightHuawei(context: Context): Int {
        var ret = intArrayOf(0, 0)
        try {
            val cl = context.classLoader
            val HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val get = HwNotchSizeUtil.getMethod("getNotchSize")
            HwNotchSizeUtil.let {
                ret = get.invoke(HwNotchSizeUtil) as IntArray
            }
        } catch (e: ClassNotFoundException) {
            LogHelper.e("Notch", "getNotchSizeAtHuawei ClassNotFoundException")
        } catch (e: NoSuchMethodException) {
            LogHelper.e("Notch", "getNotchSizeAtHuawei NoSuchMethodException")
        } catch (e: Exception) {
            LogHelper.e("Notch", "getNotchSizeAtHuawei Exception")
        }
        // Takes the second element of the returned array as the height.
        return ret[1]
    }

    /**
     * Uses the status bar height as the notch height and logs it.
     */
    private fun getNotchHeightSamsung(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")

        var statusBarHeight = 0
        if (resId > 0) {
            statusBarHeight =
                context.resources.getDimensionPixelSize(resId)
        }
        LogHelper.i("NotchUtils", "statusBarHeight : $statusBarHeight")
        return statusBarHeight
    }
}
