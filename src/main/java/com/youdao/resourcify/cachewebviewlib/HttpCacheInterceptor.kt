package com.youdao.resourcify.cachewebviewlib

import okhttp3.Interceptor
import okhttp3.Response

/**
 * A network interceptor that lets OkHttp's disk cache keep the static resources a page loads,
 * whatever cache headers the server sent with them.
 */
class HttpCacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            return response
        }
        return response.newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", "max-age=$MAX_AGE_SECONDS")
            .build()
    }

    companion object {
        private const val MAX_AGE_SECONDS = 365L * 24 * 60 * 60
    }
}
