/*
 * Keeps at most one prebuilt CommonWebView on a stack, so callers can get a web view without
 * waiting for one to be created. init must run first because it sets the lateinit application that
 * preloaded views wrap in a MutableContextWrapper. acquireWebViewInternal pops a view, creating
 * one on the spot if the stack is empty, and rebinds it to the caller's context.
 */
package com.youdao.youdaomath.web.util

import android.app.Application
import android.content.Context
import android.content.MutableContextWrapper
import android.os.Looper
import android.util.Log
import com.youdao.youdaomath.web.view.CommonWebView
import java.util.Stack

/**
 * webview池
 */
object WebViewCachePool {
    /**
     * 预加载的webView数量
     */
    private const val CACHED_WEB_VIEW_MAX_NUM = 1

    var startTime = 0L

    /**
     * Ensures that at most one idle handler is pending at a time; the flag is cleared once that
     * handler runs.
     */
    @Volatile
    private var hasAddButNotRun = false

    private lateinit var application: Application

    fun init(application: Application) {
        this.application = application
        prepareWebView()
    }

    /**
     * 用于缓存的栈
     */
    private val webViewCacheStack = Stack<CommonWebView>()

    /**
     * 预加载webView方法，在主线程空闲时创建
     */
    fun prepareWebView() {
        if (webViewCacheStack.size < CACHED_WEB_VIEW_MAX_NUM && !hasAddButNotRun) {
            hasAddButNotRun = true
            // The handler runs when this thread's message queue goes idle; returning false
            // unregisters it after that single run.
            Looper.myQueue().addIdleHandler {
                hasAddButNotRun = false
                Log.d(
                    "WebViewCachePool",
                    "prepareWebView: ${webViewCacheStack.size}",
                )
                // The size is checked again because the stack may have changed before the idle
                // moment arrived.
                if (webViewCacheStack.size < CACHED_WEB_VIEW_MAX_NUM) {
                    webViewCacheStack.push(createWebView(MutableContextWrapper(application)))
                }
                false
            }
        }
    }

    /**
     * 获取WebView的具体方法，会在内部判断是否有缓存webView进行返回，如果有返回缓存的webView，如果没有，会立即创建
     */
    fun acquireWebViewInternal(context: Context): CommonWebView {
        if (webViewCacheStack.size < 1) {
            webViewCacheStack.add(createWebView(MutableContextWrapper(context)))
        }
        //取出缓存的webView
        val cachedWebView = webViewCacheStack.pop()
        //将数值强制转化为 MutableContextWrapper，并替换其内部上下文资源
        val mutableContextWrapper = cachedWebView.context as MutableContextWrapper
        // Rebinding the wrapper points the view at the caller's context. The cast holds because
        // both creation paths pass a MutableContextWrapper.
        mutableContextWrapper.baseContext = context

        //清除浏览历史
        cachedWebView.clearHistory()
        //恢复WebView的所有计时器，包括布局、解析以及JavaScript定时器
        cachedWebView.resumeTimers()
        return cachedWebView
    }

    /**
     * 创建一个webView，传入的context应为MutableContextWrapper
     */
    private fun createWebView(context: Context) =
        CommonWebView(context, null)

}
