package com.youdao.youdaomath.common.network

import androidx.preference.PreferenceManager

import com.youdao.youdaomath.common.consts.Constss

import okhttp3.Interceptor

/**
 * Settings of the backend client. The base URL is the host chosen in the developer tools
 * (devtools/configs/HostConfig.kt stores it under HOST_KEY in the default preferences), the
 * release host otherwise.
 */
class NetWorkConfig private constructor() {
    val baseUrl: String
        get() = Constss.application?.let {
            PreferenceManager.getDefaultSharedPreferences(it).getString(HOST_KEY, null)
        } ?: RELEASE_HOST

    /**
     * The header that carries a copy of the request's cookies between the interceptors.
     */
    val cookieMock: String = OkHttpClientProvider.COOKIE_MOCK

    /**
     * Hosts resolved through HttpDNS.
     */
    val hotDomainList: MutableList<String> = ArrayList()

    val interceptorList: MutableList<Interceptor> = ArrayList()

    var isCookie: Boolean = true

    companion object {
        const val HOST_KEY = "app_host_info_key"
        const val RELEASE_HOST = "https://api.example/"

        private val sInstance = NetWorkConfig()

        @JvmStatic
        fun getInstance(): NetWorkConfig = sInstance
    }
}
