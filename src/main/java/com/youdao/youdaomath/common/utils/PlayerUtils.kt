/*
 * Holds a sound player set from outside and forwards play requests to it; every call does nothing
 * while no player is set.
 */
package com.youdao.youdaomath.common.utils

object PlayerUtils {

    var player: IMathPlayer? = null

    fun playCommon() {
        player?.playCommon()
    }

    fun playCloseDialog() {
        player?.playCloseDialog()
    }

    interface IMathPlayer {
        fun playCloseDialog()
        fun playCommon()
    }
}
