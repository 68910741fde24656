/*
 * Builds one OkHttpClient on first use and returns the same client afterwards. The client has a
 * 100 MiB disk cache under the app cache dir, custom DNS and a cookie jar backed by
 * ForwardingCookieHandler. Constss.application must be set before this object is first touched,
 * because the cache file path is resolved at initialization.
 */
package com.youdao.youdaomath.common.network

import com.youdao.youdaomath.common.consts.Constss

import java.io.File
import java.net.ProxySelector
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient

/**
 * Provide OkHttpClient
 */
object OkHttpClientProvider {
    const val COOKIE_MOCK = "course_mock_cookie"
    private const val mCacheSize = (100 * 1024 * 1024).toLong()
    private var sClient: OkHttpClient? = null
    private val mCacheFile = File(Constss.application!!.cacheDir.toString(), "math_web_cache")
    fun getMCacheFile(): File {
        return mCacheFile
    }

    @Synchronized
    fun getOkHttpClient(): OkHttpClient {
        // @Synchronized keeps two threads from each creating a client on the first call.
        if (sClient == null) {
            sClient = createClient()
        }
        return sClient!!
    }

    private fun createClient(): OkHttpClient {
        val cache = Cache(mCacheFile, mCacheSize)
        val handler = ForwardingCookieHandler(Constss.application)
        val container = YDCookieJarContainer()
        container.setCookieJar(JavaNetCookieJar(handler))
        val okHttpBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
            .connectTimeout(
                10L,
                TimeUnit.SECONDS
            )
            .readTimeout(
                10L,
                TimeUnit.SECONDS
            )
            .writeTimeout(
                0L,
                TimeUnit.MILLISECONDS
            ).dns(OKHttpDns.getInstance())
        // Application interceptors run in the order added, YDPreInterceptor before
        // HeaderInterceptor. The network interceptor runs after the cache, so only requests that
        // reach the network pass through YDBridgeInterceptor.
        okHttpBuilder.addInterceptor(YDPreInterceptor())
            .addInterceptor(HeaderInterceptor())
            .cache(cache)
            .addNetworkInterceptor(YDBridgeInterceptor())
            .cookieJar(container)
        // support proxy pattern
        okHttpBuilder.proxySelector(ProxySelector.getDefault()).build()
        return okHttpBuilder.build()
    }
}
