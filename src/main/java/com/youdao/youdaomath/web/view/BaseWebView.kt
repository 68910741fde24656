/*
 * An abstract WebView that configures settings, the user agent, session cookies, a JS bridge
 * manager and a JavaScript interface, then loads a subclass-supplied URL with inset and
 * screen-size query parameters added. Subclasses provide loadUrl and jsInterface, and initJs must
 * be called to configure the view and load the page. When the context is a BaseActivity, the view
 * registers itself as a lifecycle observer and forwards start, resume, pause, stop and destroy to
 * overridable hooks, and focus changes to the bridge manager. Native-view callbacks from the
 * bridge answer the page through response with code 1000 and an empty errMsg. Raw JS messages go
 * first to an optional listener and reach the built-in toast and clipboard handling only when
 * neither listener method returns true.
 */
package com.youdao.youdaomath.web.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.tencent.bugly.crashreport.CrashReport
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.tools.Utils
import com.youdao.youdaomath.common.base.BaseActivity
import com.youdao.youdaomath.common.consts.Constss
import com.youdao.youdaomath.common.dialog.RemoteLoginDialog
import com.youdao.youdaomath.common.utils.DensityUtils
import com.youdao.youdaomath.common.utils.LogHelper
import com.youdao.youdaomath.common.utils.PackageUtils
import com.youdao.youdaomath.common.utils.ShareHelper
import com.youdao.youdaomath.common.utils.ToastUtil
import com.youdao.youdaomath.ui.dialog.LoadingDialog
import com.youdao.youdaomath.ui.dialog.VerifyDialogFragment
import com.youdao.youdaomath.web.util.WebUtil
import com.youdao.youdaomath.web.ydk.CommonNativeApi
import com.youdao.youdaomath.web.ydk.CommonNativeView
import com.youdao.youdaomath.web.ydk.CommonYdkManager
import com.youdao.youdaomath.web.ydk.IMusicHandlerCallback

import org.json.JSONObject

abstract class BaseWebView : WebView, LifecycleObserver, CommonNativeView {
    /**
     * Set from the constructor argument and then replaced by View.context, so it ends up as
     * whatever context the view itself holds.
     */
    var mContext: Context
    protected var mListener: WebViewListener? = null

    var mYdkManager: CommonYdkManager? = null
    private var mExtraApi: CommonNativeApi? = null

    protected var mWebViewClient: WebViewClient
    /**
     * Becomes true only after the constructor registers with a BaseActivity lifecycle; initJs
     * checks it before registering.
     */
    private var hasAddObserver = false

    var mHandlerCallback: IMusicHandlerCallback? = null
    var isCourseWeb = false
    open var outActivity: IWebActivity? = null
    /**
     * Holds the chooser callback that MyWebChromeClient stores while the picker started with
     * KEY_CHOOSE_FILE is open; it is reset to null if starting the picker throws.
     */
    open var fileUploadCallback: ValueCallback<Array<Uri>>? = null

    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, 0)
    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(mContext, attrs, defStyleAttr) {
        this.mContext = mContext
        // The client is built here but only installed on the view inside initJs.
        mWebViewClient = MathWebViewClient.getCommonWebViewClient(this)
        isFocusable = true
        isFocusableInTouchMode = true
        this.mContext = context
        addObserver(context)
        overScrollMode = OVER_SCROLL_NEVER
    }

    private fun addObserver(context: Context?) {
        if (context is BaseActivity<*, *>) {
            context.lifecycle.addObserver(this)
            hasAddObserver = true
        }
    }

    @SuppressLint("MissingPermission", "SetJavaScriptEnabled")
    open fun initJs() {
        // Registration is repeated here only when the constructor did not register, which covers a
        // context that was not a BaseActivity at construction time.
        if (!hasAddObserver) {
            (mContext as? BaseActivity<*, *>)?.lifecycle?.addObserver(this)
        }
        webChromeClient = MyWebChromeClient(this)
        settings.allowFileAccess = true
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        //初始化UA
        var ua = settings.userAgentString
        // The default agent gets the device tag, app version and bridge marker appended, e.g.
        // "<default>;YMath_Android 2.0;youdaoMath/2.0(jsbridge/1.0)", with "
        // youdaoCourse/2.0(jsbridge/1.0)" added at the end when isCourseWeb is true; isCourseWeb
        // therefore has to be set before initJs.
        ua += ";" +
                (if (Utils.isPad(mContext)) USER_AGENT_PAD else USER_AGENT) +
                " " + PackageUtils.getAppVersionName(Constss.application) + ";" +
                (UA_YOUDAO + "/" + PackageUtils.getAppVersionName(Constss.application) +
                        "(jsbridge/1.0)" +
                        if (isCourseWeb) (" " + "youdaoCourse" + "/" + PackageUtils.getAppVersionName(Constss.application) +
                                "(jsbridge/1.0)") else "")
        settings.userAgentString = ua
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.builtInZoomControls = false
        settings.setGeolocationEnabled(true)
        // 支持缩放
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // 设置字体大小为系统标准
        settings.textZoom = 100
        // 设置为此属性可以跟随网页设置的要求自动调整缩放
        settings.setSupportZoom(true)
        settings.defaultTextEncodingName = "utf-8"
        // 该属性允许http与https混合使用
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // 不使用缓存，直接从网络加载
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // The bridge manager and cookies are prepared before the page is requested, so the first
        // load already carries the session cookies and can reach the native API.
        initYDK()
        // 在加载 url之前 需要将 cookie设置好
        syncCookie()
        //debug模式开启
        setWebContentsDebuggingEnabled((mContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        // 设置webview client
        webViewClient = mWebViewClient
        //设置js回调
        addJavascriptInterface(jsInterface, EXPOSE_JS_NAME)
        LogHelper.i(TAG, "URL::$loadUrl")
        loadUrl?.let {
            // The notch height is converted from pixels to dp before being passed as topInset.
            var jumpUrl = appendParameter(url = it, "topInset", DensityUtils.px2dp(mContext, Constss.notchHeight).toString())
            val metrics = resources.displayMetrics
            if (metrics != null) {
                // Pixels are divided by density and rounded, e.g. 1080x2340 px at density 2.75
                // gives wvScreen=393x851.
                val width = String.format("%.0f", metrics.widthPixels / metrics.density)
                val height = String.format("%.0f", metrics.heightPixels / metrics.density)
                jumpUrl = appendParameter(url = jumpUrl, "wvScreen", "$width" + "x" + height)
            }
            Log.d(TAG, "initJs: $jumpUrl")
            loadUrl(jumpUrl)
        }
    }

    /**
     * Chooses "&" or "?" as the separator depending on containsParameterSplitter, then appends
     * name=value to the end of the URL.
     */
    private fun appendParameter(url: String, name: String, value: String): String {
        val param = if (containsParameterSplitter(url)) "&$name=$value" else "?$name=$value"
        return "$url$param"
    }

    /**
     * 拆分hash后，判断hash部分是否包含参数部分
     *
     * @param url
     * @return true，hash部分已经包含参数部分。false，hash部分不包含参数部分。
     */
    open fun containsParameterSplitter(url: String?): Boolean {
        if (url == null) return false
        // Only the text after the last "#" is checked, e.g. "a.html?x=1#/p" gives false, so
        // appendParameter produces "a.html?x=1#/p?topInset=24", whereas "a.html#/p?x=1" gives true
        // and gets "&topInset=24".
        return url.split("#").last().contains("?")
    }

    abstract var loadUrl: String?

    fun syncCookie() {
        // Uses the URL currently shown and falls back to loadUrl before the first load; if both
        // are null or empty, no cookies are set.
        val url = (if (TextUtils.isEmpty(url)) loadUrl else url) ?: return
        if (TextUtils.isEmpty(url)) return
        var domain: String? = null
        try {
            domain = Uri.parse(url).host
        }catch (e: Exception) {
            e.printStackTrace()
        }
        if (domain == null) {
            domain = if ((url)!!.contains("/")) {
                url!!.substring(0, (url)!!.indexOf("/"))
            } else {
                url
            }
        }
        CookieSyncManager.createInstance(mContext)
        var cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Four cookies are written, with the session and login values each scoped to two parent
        // domains, all keyed on the host returned by WebUtil.getUrlHost.
        var sessCookie = String.format(
            "%s=%s;Domain=.mathsite.example",
            "DICT_SESS",
            YDAccountInfoManager.getInstance().getSessionCookie()
        )
        cookieManager.setCookie(WebUtil.getUrlHost(url), sessCookie)
        sessCookie = String.format(
            "%s=%s;Domain=.mathsite.example",
            "DICT_LOGIN",
            YDAccountInfoManager.getInstance().getLoginCookie()
        )
        cookieManager.setCookie(WebUtil.getUrlHost(url), sessCookie)
        sessCookie = String.format(
            "%s=%s;Domain=.lessonsite.example",
            "DICT_SESS",
            YDAccountInfoManager.getInstance().getSessionCookie()
        )
        cookieManager.setCookie(WebUtil.getUrlHost(url), sessCookie)
        sessCookie = String.format(
            "%s=%s;Domain=.lessonsite.example",
            "DICT_LOGIN",
            YDAccountInfoManager.getInstance().getLoginCookie()
        )
        cookieManager.setCookie(WebUtil.getUrlHost(url), sessCookie)
        // Flushing pushes the cookies to persistent storage so the following request can send
        // them.
        CookieManager.getInstance().flush()
    }

    abstract val jsInterface: JSInterface

    fun setWebViewListener(listener: WebViewListener?) {
        mListener = listener
    }

    /**
     * Does nothing until initYDK has created the bridge manager.
     */
    open fun onBackPress() {
        if (mYdkManager != null) {
            mYdkManager!!.onBackPress()
        }
    }

    open fun onJPKBack() {
        if (mYdkManager != null) {
            mYdkManager!!.onBack()
        }
    }

    /**
     * The music handler callback is only created when the context is an Activity; otherwise the
     * manager receives whatever mHandlerCallback already holds, which starts as null.
     */
    open fun initYDK() {
        mExtraApi = CommonNativeApi(this)
        mYdkManager = CommonYdkManager(mContext, mExtraApi!!, this)
        if (mContext is Activity) {
            mHandlerCallback = IMusicHandlerCallback(
                mContext as Activity, mYdkManager!!
            )
        }
        mYdkManager?.setHandlerCallback(mHandlerCallback)
    }

    /**
     * These lifecycle handlers run only when the view has been registered as an observer, either
     * in the constructor or in initJs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onActivityStart() {
        LogHelper.i(TAG, "onActivityStart")
        onWebViewStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onActivityResume() {
        LogHelper.i(TAG, "onActivityResume")
        onWebViewResume()
        // The bridge is told it gained focus on resume and that it lost focus on pause.
        if (mYdkManager != null) mYdkManager!!.onFocusChange(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onActivityPause() {
        LogHelper.i(TAG, "onActivityPause")
        onWebViewPause()
        if (mYdkManager != null) mYdkManager!!.onFocusChange(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onActivityStop() {
        LogHelper.i(TAG, "onActivityStop")
        onWebViewStop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onActivityDestroy() {
        LogHelper.i(TAG, "onActivityDestroy")
        onWebViewDestroy()
    }

    /**
     * The view loads a blank page and detaches from its parent before the native destroy; any
     * exception along the way is logged and swallowed rather than propagated.
     */
    override fun destroy() {
        try {
            loadUrl("about:blank")
            if (parent != null) {
                (parent as ViewGroup).removeView(this)
            }
            super.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
            LogHelper.e(TAG, "destroy出现异常  e = " + e.cause)
        }
    }

    /**
     * Subclass hooks for the lifecycle events; the resume and pause hooks are not open, so they
     * stay empty.
     */
    protected open fun onWebViewStart() {}
    protected fun onWebViewResume() {}
    protected fun onWebViewPause() {}
    protected open fun onWebViewStop() {}
    protected open fun onWebViewDestroy() {}
    override fun showMultiLoginAlert() {
        // post moves the dialog onto the UI thread, since bridge callbacks may arrive on another
        // thread.
        post { RemoteLoginDialog.show(mContext, true) }
    }

    override fun showParentVerificationDialog(message: Message?) {
        post {
            // With no outActivity, no dialog is shown and the page never gets a response for this
            // message.
            outActivity?.let { activity ->
                activity.getSupportFragmentManager().let { fragmentManager ->
                    VerifyDialogFragment.show(
                        fragmentManager,
                        {
                            // Both outcomes answer the same message with code 1000 and differ only
                            // in passed, which is false here and true in the second callback.
                            val json = JsonUtils.makeOkJsonObject()
                            json.addProperty("passed", false)
                            json.addProperty("code", 1000)
                            json.addProperty("errMsg", "")
                            response(message, json)
                        },
                        {
                            val json = JsonUtils.makeOkJsonObject()
                            json.addProperty("passed", true)
                            json.addProperty("code", 1000)
                            json.addProperty("errMsg", "")
                            response(message, json)
                        }
                    )
                }
            }
        }
    }

    // 公共的一些实现
    override fun requestShare(message: Message?, fileUrl: String?, text: String?) {
        post {
            // The page is answered with success before the file download and share start, so the
            // response does not reflect whether sharing works.
            val json = JsonUtils.makeOkJsonObject()
            json.addProperty("code", 1000)
            json.addProperty("errMsg", "")
            response(message, json)
            ShareHelper.downLoadFileAndShare(mContext, fileUrl, text, LoadingDialog(mContext))
        }
    }

    override fun setTitle(message: Message?, title: String?) {
        // The response is sent even when outActivity is null and the title was not applied.
        outActivity?.setTitle(title)
        val json = JsonUtils.makeOkJsonObject()
        json.addProperty("code", 1000)
        json.addProperty("errMsg", "")
        response(message, json)
    }

    override fun setDownloadInfo(message: Message?, url: String) {
        outActivity?.setDownloadInfo(url)
        val json = JsonUtils.makeOkJsonObject()
        json.addProperty("code", 1000)
        json.addProperty("errMsg", "")
        response(message, json)
    }

    open inner class JSInterface {
        protected var jsonObject: JSONObject? = null
        protected var callType: String? = null

        @JavascriptInterface
        @Throws(Exception::class)
        fun handleMessage(message: String) {
            LogHelper.e(TAG, "msg::$message")
            // A malformed message makes the JSONObject constructor throw, and the exception leaves
            // this method.
            jsonObject = JSONObject(message)
            callType = jsonObject!!.optString(JS_CALL_TYPE)
            var consumedMessage = false
            if (mListener != null) {
                // The non-short-circuit or calls both listener methods every time; the message
                // counts as consumed if either one returns true.
                consumedMessage = mListener!!.handleMessage(message) or mListener!!.onStatusCallback(callType)
            }
            if (consumedMessage) {
                return
            }
            when (callType) {
                // SEND_STATS and unknown types are accepted and ignored.
                JSCallType.SEND_STATS -> {
                }
                JSCallType.SHOW_TOAST -> {
                    // The data field is itself a JSON string, e.g.
                    // {"type":"SHOW_TOAST","data":"{\"data\":\"hi\"}"} shows the toast "hi"; an
                    // empty data field shows nothing.
                    val data = jsonObject!!.optString("data")
                    if (TextUtils.isEmpty(data)) {
                        return
                    }
                    val obj = JSONObject(data)
                    val str = obj.optString("data")
                    post { ToastUtil.showToast(str) }
                }
                JSCallType.COPY_CLIPBOARD -> {
                    val cbData = jsonObject!!.optString("data")
                    if (TextUtils.isEmpty(cbData)) {
                        return
                    }
                    val obj1 = JSONObject(cbData)
                    val type = obj1.optString("type")
                    val data1 = obj1.optString("data")
                    post {
                        val manager = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // A clip is created only for an empty type or "text"; any other type
                        // leaves the clipboard unchanged.
                        val clipData: ClipData? = if (TextUtils.isEmpty(type) || type == "text") {
                            ClipData.newPlainText("Label", data1)
                        } else {
                            // TODO 支持其他类型待补充
                            null
                        }
                        clipData?.let { manager.setPrimaryClip(it) }
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Holds the owning view so that file chooser requests can be routed through its outActivity
     * and fileUploadCallback.
     */
    class MyWebChromeClient(val outWebView: BaseWebView?) : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            // Only error-level console messages are logged.
            if (consoleMessage?.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                Log.d("youdaomath", "onConsoleMessage: " + consoleMessage?.message())
            }
            return super.onConsoleMessage(consoleMessage)
        }

        override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
        ): Boolean {
            // The callback is stored before the picker is started so the result delivered for
            // KEY_CHOOSE_FILE can be passed back to the page.
            outWebView?.fileUploadCallback = filePathCallback
            val intent = fileChooserParams.createIntent()
            try {
                // The cast fails when outActivity is null or not an Activity; the catch then
                // clears the stored callback, shows a toast, reports the exception and returns
                // false, so WebView treats the chooser as not handled.
                ActivityCompat.startActivityForResult(outWebView?.outActivity as Activity, intent, KEY_CHOOSE_FILE, null)
            } catch (e: Exception) {
                outWebView?.fileUploadCallback = null
                ToastUtil.showToast("请求选择文件出错 请重试")
                e.printStackTrace()
                CrashReport.postCatchedException(e)
                return false
            }
            // Returning true tells WebView that the stored callback will be invoked later.
            return true
        }
    }

    /**
     * Returning true from either method stops the view's own handling of that JS message.
     */
    interface WebViewListener {
        fun onStatusCallback(status: String?): Boolean
        fun handleMessage(message: String?): Boolean
    }

    interface JSCallType {
        companion object {
            const val COURSE_PAY_CLICK = "COURSE_PAY_CLICK"
            const val SHOW_TOAST = "SHOW_TOAST"
            const val GO_BACK_CLICK = "GO_BACK_CLICK"
            const val COPY_CLIPBOARD = "COPY_CLIPBOARD"
            const val SEND_STATS = "SEND_STATS"
            const val READY = "READY"

            /**
             * 外部收到此事件以后，代表H5页面已经渲染完毕
             */
            const val PAGE_RENDERED = "PAGE_RENDERED"
        }
    }

    companion object {
        val TAG: String = BaseWebView::class.java.name

        /**
         * Key in the incoming JSON message that holds the call type compared against JSCallType.
         */
        const val JS_CALL_TYPE = "type"

        const val USER_AGENT = "YMath_Android"

        const val USER_AGENT_PAD = "YMath_Android_Pad"

        const val UA_YOUDAO = "youdaoMath"

        /**
         * Request code for the file chooser activity started by MyWebChromeClient.
         */
        const val KEY_CHOOSE_FILE = 1001

        // js注入到window 的属性名
        const val EXPOSE_JS_NAME = "_ANDROID_IO"
    }
}
