/*
 * Holds one process-wide GlobalConfig, which is the interface's default behavior until install
 * replaces it.
 */
package com.youdao.youdaomath.common.app

object CommonUtil {

    private val DEFULT = object : GlobalConfig {}

    private var mConfig: GlobalConfig = DEFULT

    fun install(config: GlobalConfig) {
        mConfig = config
    }

    val config: GlobalConfig
        get() = mConfig
}
