/*
 * Writes debug messages under one tag, and only when the caller passes debug as true.
 */
package com.youdao.resourcify.cachewebviewlib

import android.util.Log

object CacheWebViewLog {
    private const val TAG = "CacheWebView"

    fun d(message: String, debug: Boolean) {
        if (debug) {
            Log.d(TAG, message)
        }
    }
}
