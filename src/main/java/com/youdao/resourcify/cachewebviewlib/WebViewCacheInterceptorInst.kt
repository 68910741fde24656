/*
 * Keeps one lazily created instance, reached through getInstance. It forwards both request forms
 * to the interceptor built by the latest initWithBuilder call.
 */
package com.youdao.resourcify.cachewebviewlib

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

/**
 * The one shared WebView interceptor. Until initWithBuilder is called nothing is intercepted.
 */
class WebViewCacheInterceptorInst private constructor() {
    private var interceptor: WebViewRequestInterceptor? = null

    /**
     * A second call replaces the earlier interceptor.
     */
    fun initWithBuilder(builder: WebViewCacheInterceptor.Builder) {
        interceptor = builder.build()
    }

    fun interceptRequest(request: WebResourceRequest?): WebResourceResponse? =
        interceptor?.interceptRequest(request)

    fun interceptRequest(url: String?): WebResourceResponse? =
        interceptor?.interceptRequest(url)

    companion object {
        // Kotlin's default lazy is synchronized, so concurrent first calls share one instance.
        private val sInstance by lazy { WebViewCacheInterceptorInst() }

        @JvmStatic
        fun getInstance(): WebViewCacheInterceptorInst = sInstance
    }
}
