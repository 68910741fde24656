package com.youdao.youdaomath.common.consts

import android.app.Application

import com.youdao.youdaomath.common.manager.AdConfig
import com.youdao.youdaomath.common.manager.GlobalConfig

/**
 * App-wide state set at start-up (by MathApplication) and by the home screen's requests.
 */
object Constss {
    const val PROCESS_NAME = "com.youdao.youdaomath"

    var application: Application? = null

    /**
     * True in a debuggable build: enables the developer tools and debug logs.
     */
    var isDebug = false

    var isLowMemoryDevice = false

    /**
     * Set when the app was opened through a deep link (SchemeProxyActivity).
     */
    var fromDeepLinkStart = false

    var notchHeight = 0

    /**
     * The app's config from the backend (app), read by the home and settings screens.
     */
    var globalConfig: GlobalConfig? = null

    /**
     * The ads from the backend (app/banner), slotted by location.
     */
    var adConfig: AdConfig? = null

    /**
     * The common query parameters of every backend request (see init/EnvInit.kt).
     */
    var netCommonWork: MutableMap<String, String> = HashMap()

    fun getPackageVersion(): String = application?.let {
        it.packageManager.getPackageInfo(it.packageName, 0).versionName
    } ?: ""
}
