/*
 * Copies any Cookie header onto an extra header named by NetWorkConfig's cookieMock, sends that
 * request, and returns the response rebuilt around the original request.
 */
package com.youdao.youdaomath.common.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class YDPreInterceptor : Interceptor{

    companion object {
        private const val COOKIE = "Cookie"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request =  chain.request()
        val builder = request.newBuilder()
        if(request.header(COOKIE) != null){
            builder.addHeader(NetWorkConfig.getInstance().cookieMock, request.header(COOKIE)!!)
        }
        // Because the original request is put back on the response, callers see the request
        // without the added header.
        var response = chain.proceed(builder.build()).newBuilder().request(request).build()
        return response
    }
}
