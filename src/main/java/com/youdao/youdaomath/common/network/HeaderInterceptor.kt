/*
 * Adds the logged-in account's cookie headers to each outgoing request. Requests made while logged
 * out pass through unchanged.
 */
package com.youdao.youdaomath.common.network

import android.util.Log

import com.youdao.commoninfo.info.YDAccountInfoManager

import java.io.IOException

import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {


    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!YDAccountInfoManager.getInstance().isLogin) {
            return chain.proceed(request)
        } else {
            // headers() replaces the request's whole header set with the pairs built from
            // cookieHeader, so any header set earlier is dropped.
            val request1 = request.newBuilder()
                .headers(
                    YDAccountInfoManager.getInstance().cookieHeader.toHeaders()
                ).build()
            // only header names are logged, the values carry session cookies
            Log.i(
                "ZCookie",
                "intercept: " + YDAccountInfoManager.getInstance().cookieHeader.toHeaders().names()
            )
            return chain.proceed(request1)
        }
    }
}
