/*
 * Contract for answering WebView resource requests, given either a full request or a bare URL,
 * plus a cache location.
 */
package com.youdao.resourcify.cachewebviewlib

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import java.io.File

interface WebViewRequestInterceptor {
    fun getCachePath():File
    fun interceptRequest(request: WebResourceRequest?): WebResourceResponse?
    fun interceptRequest(url:String?): WebResourceResponse?
}
