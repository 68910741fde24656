package com.youdao.youdaomath.common.consts

import com.youdao.youdaomath.common.network.NetWorkConfig

/**
 * The backend host that the app talks to, as chosen in the developer tools (HostConfig), and the
 * pages that live on it.
 */
object HostManager {
    private val hostDescriptions = linkedMapOf(
        NetWorkConfig.RELEASE_HOST to "release",
        "https://api-pre.example/" to "pre",
        "https://api-test.example/" to "test",
        "https://api-offline.example/" to "offline",
    )

    val isReleaseHost: Boolean
        get() = NetWorkConfig.getInstance().baseUrl == NetWorkConfig.RELEASE_HOST

    /**
     * The VIP purchase page.
     */
    val vipHost: String
        get() = NetWorkConfig.getInstance().baseUrl + "wap/vip"

    /**
     * The environment name the exercise board's page is told (release, pre, test, offline), or
     * "custom" for any other host.
     */
    fun getServerHostDesc(): String = hostDescriptions[NetWorkConfig.getInstance().baseUrl] ?: "custom"
}
