/*
 * Forwards OkHttp cookie saving and loading to a replaceable CookieJar, and stores nothing while
 * none is set.
 */
package com.youdao.youdaomath.common.network

import com.youdao.retrofitlib.CookieJarContainer

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class YDCookieJarContainer : CookieJarContainer {
    private var cookieJar: CookieJar? = null
    override fun setCookieJar(cookieJar: CookieJar) {
        this.cookieJar = cookieJar
    }

    override fun removeCookieJar() {
        cookieJar = null
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        if (cookieJar != null) {
            cookieJar!!.saveFromResponse(url, cookies)
        }
    }

    /**
     * With no jar set, this container adds no cookies to requests and discards cookies from
     * responses.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return if (cookieJar != null) {
            cookieJar!!.loadForRequest(url)
        } else {
            emptyList<Cookie>()
        }
    }

    fun getCookieJar(): CookieJar? {
        return cookieJar
    }
}
