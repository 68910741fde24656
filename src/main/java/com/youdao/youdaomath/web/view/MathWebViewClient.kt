/*
 * Supplies a WebViewClient for BaseWebView pages that routes navigation by URL prefix, writes the
 * notch height into each page and handles renderer crashes. The companion wraps a BaseWebView in
 * InnerWebViewClient, whose mContext is used to start intents and read the notch height. On page
 * start the height goes into document.hairHeight and a timestamp is stored in
 * SimpleBaseWebActivity; on page finish an optional debug console is injected and a second
 * timestamp stored. shouldOverrideUrlLoading tests prefixes in a fixed order, so the specific
 * https prefixes are caught before the generic http/https branch.
 */
package com.youdao.youdaomath.web.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.tencent.bugly.crashreport.CrashReport
import com.youdao.tools.PreferenceUtil
import com.youdao.youdaomath.common.manager.IntentManager
import com.youdao.youdaomath.common.utils.LogHelper
import com.youdao.youdaomath.common.utils.NotchUtils
import com.youdao.youdaomath.common.utils.PackageUtils
import com.youdao.youdaomath.common.utils.ToastUtil
import com.youdao.youdaomath.web.SimpleBaseWebActivity

class MathWebViewClient {

    companion object {
        // Script that loads the vConsole debug panel into the page
        const val loadVConsole =
            "function loadJS(url, callback) {\n" +
                "  var script = document.createElement(\"script\"),\n" +
                "  fn = callback || function () {};\n" +
                "  script.type = \"text/javascript\";\n" +
                "  if (script.readyState) {\n" +
                "    script.onreadystatechange = function () {\n" +
                "      if (script.readyState == \"loaded\" || script.readyState == \"complete\") {\n" +
                "        script.onreadystatechange = null;\n" +
                "        fn();\n" +
                "      }\n" +
                "    };\n" +
                "  } else {\n" +
                "    script.onload = function () {\n" +
                "      fn();\n" +
                "    };\n" +
                "  }\n" +
                "  script.src = url;\n" +
                "  document.getElementsByTagName(\"head\")[0].appendChild(script);\n" +
                "}\n" +
                "loadJS(\"https://unpkg.com/vconsole/dist/vconsole.min.js\",function(){\n" +
                "  new VConsole();\n" +
                "})"

        /**
         * Read once, when the companion object is first initialised, so changing the preference
         * later has no effect until the process restarts.
         */
        val isEnableVconsole = PreferenceUtil.getBoolean("enable_web_console_force", false)

        /**
         * Each call builds a new client bound to the given view.
         */
        fun getCommonWebViewClient(context: BaseWebView): WebViewClient = InnerWebViewClient(context)
    }

    class InnerWebViewClient(var context: BaseWebView) : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // mContext is cast to Activity, so a non-Activity context throws here; negative
            // heights are dropped, so only values of 0 or more reach the page.
            NotchUtils.getNotchHeight(context.mContext as Activity)
                .takeIf { it >= 0 }
                ?.run { adaptNotchScreen(this, view) }
            Log.d("H5-TAG", "onPageStarted: ")
            // time3 and time4 are shared static fields, so with several pages they hold only the
            // most recent page's times.
            SimpleBaseWebActivity.time3 = System.currentTimeMillis()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The script's result is ignored, so the callback is empty.
            if (isEnableVconsole) {
                view?.evaluateJavascript(
                    "javascript:$loadVConsole"
                ) {}
            }
            Log.d("H5-TAG", "onPageFinished: ")
            SimpleBaseWebActivity.time4 = System.currentTimeMillis()
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request yields the text "null", which matches no prefix and reaches the final
            // loadUrl branch.
            val url = request?.url.toString()

            // Returning true in these branches stops the WebView from loading the URL itself.
            if (url.startsWith("weixin://wap/pay?")) {
                if (!with(PackageUtils) { context.mContext.isWeChatInstalled }) {
                    ToastUtil.showToast("微信未安装")
                    return true
                }

                context.mContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                return true
            }

            // A failed launch, such as no app handling the scheme, is caught, shown as a toast and
            // reported to the crash service.
            if (url.startsWith("alipays://")) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    context.mContext.startActivity(intent)
                } catch (e: java.lang.Exception) {
                    ToastUtil.showToast("支付宝未安装")
                    e.printStackTrace()
                    CrashReport.postCatchedException(e)
                }

                return true
            }

            // The page is reloaded with a Referer header, and true is returned so the WebView does
            // not also load it without that header.
            if (url.startsWith("https://wx.tenpay.com")) {
                val headers: MutableMap<String, String> = LinkedHashMap()
                headers["Referer"] = "https://lessons.example"
                view?.loadUrl(url, headers)
                return true
            }

            if (url.startsWith("ydbrain://lessons.example/wap/user")) {
                if (null != view && view.context != null) {
                    // Posting runs the settings screen launch on the view's message queue, after
                    // this callback returns.
                    view.post { IntentManager.startSettingViewActivity() }
                }
                return true
            }

            // Reached only by http and https URLs that matched none of the prefixes above.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                view?.loadUrl(url)
                return false
            }

            if (url.startsWith("tel:")) {
                try {
                    val telUri = Uri.parse(url)
                    // ACTION_DIAL only fills in the dialer, so no call permission is needed; a
                    // missing dialer app is caught below.
                    val intent = Intent(Intent.ACTION_DIAL, telUri)
                    view?.context?.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtil.showToast("当前设备无法拨号，请手动拨打")
                }
                return true
            }

            // "data" is a bare prefix, so it matches data: URIs and any other URL starting with
            // those letters.
            if (url.startsWith("data") || url.startsWith("kuaidi100://")) {
                return false
            }

            // Any remaining scheme is passed to loadUrl and the default navigation is cancelled.
            view?.loadUrl(url)
            return true
        }

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            Log.d(BaseWebView.TAG, "shouldInterceptRequest: ${request?.url.toString()}")
            // Only logs each request; the default implementation decides the response.
            return super.shouldInterceptRequest(view, request)
        }

        /**
         * Stores the height as document.hairHeight so page scripts can read it, and logs the value
         * the script returns.
         */
        private fun adaptNotchScreen(notchHeight: Int, view: WebView?) {
            view?.evaluateJavascript("document.hairHeight = $notchHeight") { value ->
                LogHelper.i(BaseWebView.TAG, "value::$value")
            }
        }

        /**
         * Returning true tells the system the crash was handled so the app keeps running; the page
         * is blanked, the view's exitQues runs, a toast is posted and the crash is reported with
         * the last URL.
         */
        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
            context.loadUrl("about:blank")
            context.exitQues()
            context.post {
                ToastUtil.showToast("我们遇到了问题 重新进入试试吧")
            }
            CrashReport.postCatchedException(Exception("onRenderProcessGone:${view?.url}"))
            return true
        }
    }
}
