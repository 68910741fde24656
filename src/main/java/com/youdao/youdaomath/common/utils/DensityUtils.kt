/*
 * Converts between dp, sp and pixels. Screen width, height and density are read from the context's
 * display metrics on first use and cached in the object. The sp conversions read scaledDensity
 * fresh on each call instead.
 */
package com.youdao.youdaomath.common.utils

import android.content.Context

object DensityUtils {
    private var screenW = 0
    private var screenH = 0
    private var screenDensity = 0f
    private const val SQUARE_LIMIT = 1.47

    /**
     * Each getter refills all three fields only while its own field is still zero; after that the
     * cached values are returned even if the display metrics change.
     */
    fun getScreenW(context: Context): Int {
        if (screenW == 0) {
            initScreen(context)
        }
        return screenW
    }

    fun getScreenH(context: Context): Int {
        if (screenH == 0) {
            initScreen(context)
        }
        return screenH
    }

    fun getScreenDensity(context: Context): Float {
        if (screenDensity == 0f) {
            initScreen(context)
        }
        return screenDensity
    }

    private fun initScreen(context: Context) {
        val displayMetrics = context.resources.displayMetrics
        screenW = displayMetrics.widthPixels
        screenH = displayMetrics.heightPixels
        screenDensity = displayMetrics.density
    }


    fun dp2px(context: Context, dpValue: Float): Int {
        val scale: Float = getScreenDensity(context)
        // Adding 0.5 before truncation rounds positive values to the nearest integer: 10dp at
        // density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (dpValue * scale + 0.5f).toInt()
    }


    fun px2dp(context: Context, pxValue: Int): Int {
        val scale: Float = getScreenDensity(context)
        return (pxValue / scale + 0.5f).toInt()
    }


    fun px2sp(context: Context, pxValue: Float): Int {
        val fontScale: Float = context.resources.displayMetrics.scaledDensity
        return (pxValue / fontScale + 0.5f).toInt()
    }


    fun sp2px(context: Context, spValue: Float): Int {
        val fontScale: Float = context.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    fun sp2pxFloat(context: Context, spValue: Float): Float {
        val fontScale: Float = context.resources.displayMetrics.scaledDensity
        return spValue * fontScale
    }

    /**
     * True when width/height is at most 1.47; 1920x1080 gives 1.78, so not square, while 2048x1536
     * gives 1.33.
     */
    fun isSquareScreen(width: Int, height: Int) = 1f * width / height <= SQUARE_LIMIT
}
