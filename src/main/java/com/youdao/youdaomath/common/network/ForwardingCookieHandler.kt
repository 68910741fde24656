/*
 * Bridges java.net cookie handling to the WebView CookieManager. get hands back the stored cookies
 * for a URI as one Cookie header, and put stores each Set-Cookie or Set-Cookie2 value of a
 * response and then flushes the store.
 */
package com.youdao.youdaomath.common.network

import android.content.Context
import android.webkit.CookieManager

import java.net.CookieHandler
import java.net.URI

/**
 * Keeps the backend client's cookies in the WebView's cookie store, so the app's requests and its
 * web pages share one session.
 */
class ForwardingCookieHandler(private val context: Context?) : CookieHandler() {

    private val cookieManager: CookieManager
        get() = CookieManager.getInstance()

    override fun get(uri: URI, requestHeaders: MutableMap<String, MutableList<String>>): MutableMap<String, MutableList<String>> {
        val cookies = cookieManager.getCookie(uri.toString())
        // No stored cookies yields an empty map, so no Cookie header is added; otherwise one entry
        // carries the manager's whole semicolon-joined string.
        return if (cookies.isNullOrEmpty()) mutableMapOf() else mutableMapOf(COOKIE to mutableListOf(cookies))
    }

    override fun put(uri: URI, responseHeaders: MutableMap<String, MutableList<String>>) {
        for ((name, values) in responseHeaders) {
            if (SET_COOKIE.equals(name, ignoreCase = true) || SET_COOKIE2.equals(name, ignoreCase = true)) {
                values.forEach { cookieManager.setCookie(uri.toString(), it) }
            }
        }
        cookieManager.flush()
    }

    companion object {
        private const val COOKIE = "Cookie"
        private const val SET_COOKIE = "Set-Cookie"
        private const val SET_COOKIE2 = "Set-Cookie2"
    }
}
