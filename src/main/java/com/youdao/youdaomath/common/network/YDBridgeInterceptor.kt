package com.youdao.youdaomath.common.network

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Merges the mock-cookie header into Cookie, keeps one value per cookie name, and strips the mock
 * header before sending.
 */
class YDBridgeInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val builder = originRequest.newBuilder()
        var cookies = ""
        if (null != originRequest.header(
                NetWorkConfig.getInstance().cookieMock
            )
        ) {  // if mock cookie not null
            cookies = originRequest.header(
                NetWorkConfig.getInstance().cookieMock
            )!!
            builder.removeHeader(NetWorkConfig.getInstance().cookieMock)
        }
        if (null != originRequest.header(COOKIE)) {  // if origin request has cookie header
            // The original cookies come first, so on a name clash the mock value, inserted later,
            // wins. For example, "a=1;b=2" plus "a=3" gives a=3 and b=2.
            cookies = originRequest.header(COOKIE) + ";" + cookies
        }
        // The Cookie header is always set. With neither header present, the value is empty.
        builder.header(COOKIE, duplicateCookieRemove(cookies))
        val response = chain.proceed(builder.build())
        // The response reports the original request rather than the rewritten one.
        return response.newBuilder().request(originRequest).build()
    }

    private fun duplicateCookieRemove(cookieString: String): String {
        val cookieArray =
            cookieString.split(";")
        val cookieMap: MutableMap<String, String?> = HashMap()
        for (piece in cookieArray) {
            if (piece.isBlank()) continue
            // Everything after the first "=" is kept, so "t=a=b" keeps "a=b". The
            // output order follows HashMap, not the input order.
            val cookieId = piece.split("=", limit = 2)
            if (cookieId.size == 1) {
                cookieMap[cookieId[0].trim()] = ""
            } else if (cookieId.size > 1) {
                cookieMap[cookieId[0].trim()] = cookieId[1]
            }
        }
        val sb = StringBuilder()
        for ((key, value) in cookieMap) {
            sb.append(key).append("=").append(value).append(";")
        }
        return sb.toString()
    }

    companion object {
        private const val COOKIE = "Cookie"
    }
}
