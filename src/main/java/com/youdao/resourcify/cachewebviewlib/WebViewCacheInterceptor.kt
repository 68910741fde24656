/*
 * Serves WebView resource requests from a local store, or downloads them through one OkHttp client
 * that has its own disk cache. Each request first passes checkUrl, which accepts only http(s) URLs
 * whose extension the CacheExtensionConfig allows and that are not media. A rejected URL returns
 * null so the WebView loads it itself. Accepted URLs are looked up by URL in ResourceDataManager,
 * and an existing file is streamed back directly; otherwise OkHttp fetches the URL, using only its
 * cache when offline. With cacheLocal set, the body is written to an MD5-named file and recorded
 * for later lookups; the Builder collects all settings and the constructor builds the client once.
 */
package com.youdao.resourcify.cachewebviewlib

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.widget.Toast

import com.youdao.resourcify.ResourceDataManager
import com.youdao.resourcify.cachewebviewlib.config.CacheExtensionConfig
import com.youdao.resourcify.cachewebviewlib.utils.MimeTypeMapUtils
import com.youdao.resourcify.cachewebviewlib.utils.NetUtils
import com.youdao.resourcify.database.ResourceDataInfo
import com.youdao.tools.StringUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.HashMap
import java.util.concurrent.TimeUnit

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import zlc.season.claritypotion.ClarityPotion

/**
 * WebView资源拦截器，用于缓存和管理WebView中的资源加载
 * 实现了 WebViewRequestInterceptor 接口
 */
class WebViewCacheInterceptor :
    WebViewRequestInterceptor {

    /**
     * Application context, used for connectivity checks and for posting debug toasts.
     */
    private val mContext: Context
    /**
     * Passed to ResourceDataManager and stored in each saved record, so records are saved and
     * looked up per product; it is empty when the builder set none.
     */
    var product = ""
    /**
     * 是否将下载的资源缓存到本地文件
     */
    private var mCacheLocal = false
    /**
     * Read only by buildHeaders, which leaves out each header while its value is empty.
     */
    private var mOrigin: String = ""
    private var mReferer: String = ""
    private var mUserAgent: String = ""

    // 缓存配置
    private val mCacheExtensionConfig: CacheExtensionConfig

    // 缓存文件路径
    private val cachePath: File
    /**
     * Maximum size in bytes of the OkHttp disk cache in cachePath.
     */
    private val mCacheSize: Long

    /**
     * The same directory holds OkHttp's cache and the files written when caching locally, and is
     * the path handed to ResourceDataManager.
     */
    override fun getCachePath(): File = cachePath

    /**
     * Both timeouts are in seconds and are applied in initHttpClient.
     */
    private val mConnectTimeout: Long
    private val mReadTimeout: Long
    private val mDebug: Boolean
    private var mAssetsDir: String?
    private var mX509TrustManager: X509TrustManager?
    private var mSSLSocketFactory: SSLSocketFactory?
    private var mTrustAllHostname = false
    private var mIsSuffixMod = false
    private var mDns: Dns?

    companion object {
        const val KEY_CACHE = "WebResourceInterceptor-Key-Cache"
    }

    /**
     * Built once by initHttpClient in the constructor; interceptRequest dereferences it with !!,
     * so it must be non-null after construction.
     */
    private var mHttpClient: OkHttpClient? = null

    /**
     * Copies the builder settings before calling initHttpClient, which reads the cache, timeout,
     * TLS and DNS fields, so that call must stay last.
     */
    constructor(builder: Builder) {
        mContext = ClarityPotion.clarityPotion.applicationContext
        mCacheExtensionConfig = builder.mCacheExtensionConfig
        cachePath = builder.mCacheFile
        mCacheSize = builder.mCacheSize
        mConnectTimeout = builder.mConnectTimeout
        mReadTimeout = builder.mReadTimeout
        mDebug = builder.mDebug
        mAssetsDir = builder.mAssetsDir
        mX509TrustManager = builder.mX509TrustManager
        mSSLSocketFactory = builder.mSSLSocketFactory
        mTrustAllHostname = builder.mTrustAllHostname
        mIsSuffixMod = builder.mIsSuffixMod
        mDns = builder.mDns
        product = builder.mProduct ?: ""
        this.mCacheLocal = builder.cacheLocal
        initHttpClient()
    }

    private fun initHttpClient() {
        val appCacheDir: File = getCachePath()
        //设置缓存， OkHttp 内部实现了一个硬盘 cache。
        val cache = Cache(appCacheDir, mCacheSize)
        // HttpCacheInterceptor is added as a network interceptor, so it sees responses that come
        // from the network, not those served from the cache.
        val client = OkHttpClient.Builder()
            .cache(cache)
            .connectTimeout(mConnectTimeout, TimeUnit.SECONDS)
            .readTimeout(mReadTimeout, TimeUnit.SECONDS)
            .addNetworkInterceptor(HttpCacheInterceptor())
        if (mTrustAllHostname) {
            client.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
        }

        // Custom TLS is applied only when both the factory and the trust manager are present,
        // matching the pair rule in Builder.setSSLSocketFactory.
        if (mSSLSocketFactory != null && mX509TrustManager != null) {
            client.sslSocketFactory(mSSLSocketFactory!!, mX509TrustManager!!)
        }

        // Without a custom Dns, OkHttp uses its default system resolver.
        if (mDns != null) {
            client.dns(mDns!!)
        }

        mHttpClient = client.build()
    }

    /**
     * 拦截WebView资源请求
     *
     * @param request WebView请求
     * @return 返回 WebResourceResponse，如果未拦截则返回 null
     */

    override fun interceptRequest(request: WebResourceRequest?): WebResourceResponse? {
        // Forwards the WebView's own request headers; a null request throws here because of !!.
        return interceptRequest(request!!.url.toString(), request.requestHeaders)
    }

    /**
     * 拦截WebView URL请求
     *
     * @param url 请求URL
     * @return 返回 WebResourceResponse，如果未拦截则返回 null
     */
    override fun interceptRequest(url: String?): WebResourceResponse? {
        // With only a URL available, the headers come from buildHeaders instead.
        return interceptRequest(url, buildHeaders())
    }

    fun isValidUrl(url: String?) = URLUtil.isValidUrl(url)

    /**
     * 构建请求头
     *
     * @return 请求头Map
     */
    private fun buildHeaders(): Map<String, String> {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(mOrigin)) {
            map["Origin"] = mOrigin
        }

        if (!TextUtils.isEmpty(mReferer)) {
            map["Referer"] = mReferer
        }

        if (!TextUtils.isEmpty(mUserAgent)) {
            map["User-Agent"] = mUserAgent
        }
        return map
    }

    /**
     * 判断链接是否可以缓存
     * 首先判断是否为静态文件，然后再判断后缀是否在配置的后缀文件中
     * @param url 请求地址
     * @return true表示可以缓存
     */
    private fun checkUrl(url: String?): Boolean {
        if (TextUtils.isEmpty(url)) {
            return false
        }
        // The "http" prefix also matches https, while data:, file: or ftp: URLs are rejected here.
        if (!url!!.startsWith("http")) {
            return false
        }
        val ext = MimeTypeMapUtils.getFileExtensionFromUrl(url)
        if (TextUtils.isEmpty(ext)) {
            return false
        }
        // Media is checked before canCache, so a media extension is rejected even if canCache
        // would accept it.
        if (mCacheExtensionConfig.isMedia(ext)) {
            return false
        }
        return mCacheExtensionConfig.canCache(ext)
    }

    /**
     * Uses addHeader, so each map entry is appended to any existing value; a null map adds
     * nothing.
     */
    fun addHeader(reqBuilder: Request.Builder, headers: Map<String, String>?) {
        if (headers == null) {
            return
        }
        for (entry in headers.entries) {
            reqBuilder.addHeader(entry.key, entry.value)
        }
    }

    /**
     * 拦截请求并返回 WebResourceResponse
     *
     * @param url     请求URL
     * @param headers 请求头
     * @return 返回 WebResourceResponse，如果拦截失败则返回 null
     */
    private fun interceptRequest(
        url: String?,
        headers: Map<String, String>?
    ): WebResourceResponse? {
        // Returning null tells the WebView to load the resource itself.
        if (!checkUrl(url)) {
            return null
        }
        // A new manager is created for each request, keyed by cache path and product.
        val resourceDataManager = ResourceDataManager(getCachePath().absolutePath, product)
        // 如果已有缓存记录，则直接读取
        val resourceByUrl = resourceDataManager.getResourceByUrl(url!!)
        // If the record exists but its file is gone, or opening the file fails, control falls
        // through to the network path below.
        if (resourceByUrl != null) {
            // 拿到缓存文件
            val file = File(resourceByUrl.basePath,resourceByUrl.fileName)
            if (file.exists()) {
                if (mDebug) {
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(mContext, "本地有缓存，劫持生效，请求地址为：" + url,Toast.LENGTH_SHORT).show()
                    }
                }
                val filePath = file.getAbsolutePath()
                CacheWebViewLog.d(String.format("from dynamic file: %s", filePath,
                ), mDebug)
                // The MIME type comes from the URL, not from the file, and the encoding is left
                // empty.
                val mimeType = MimeTypeMapUtils.getMimeTypeFromUrl(url)
                var stream: InputStream? = null
                try {
                    stream = FileInputStream(file)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
                if (stream != null) return WebResourceResponse(mimeType, "", stream)
            }
        }


        val mimeType: String? = MimeTypeMapUtils.getMimeTypeFromUrl(url)
        val fileName: String
        try {
            val reqBuilder: Request.Builder = Request.Builder().url(url)
            addHeader(reqBuilder, headers)
            // When offline, FORCE_CACHE makes OkHttp answer only from its disk cache; with nothing
            // cached it returns a 504.
            if (!NetUtils.isConnected(mContext)) {
                reqBuilder.cacheControl(CacheControl.FORCE_CACHE)
            }
            val request: Request = reqBuilder.build()
            // The call runs synchronously on the calling thread, and an IOException from it
            // reaches the outer catch, which yields null.
            val response: Response = mHttpClient!!.newCall(request).execute()
            if (mDebug) {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(mContext, "本地无缓存，需要下载，请求地址为：" + url,Toast.LENGTH_SHORT).show()
                }
            }
            // Only successful responses are written to disk; all other responses, including
            // offline 504s, take the else branch.
            if (mCacheLocal && response.isSuccessful) {
                // cache 到file后再读出来
                // region 文件缓存到file
                fileName = StringUtils.convertToMD5Format(url)
                // The name is the MD5 form of the full URL, so URLs that differ only in their
                // query get separate files, and a repeated URL overwrites its file.
                val fileCache = File(getCachePath().absoluteFile, fileName)
                try {
                    // The body is fully copied and both streams are closed before the response is
                    // built, so the WebView reads the local file rather than the network stream.
                    response.body!!.byteStream().use { inputStream ->
                        fileCache.outputStream().use { outputStream ->
                            inputStream.copyTo(outputStream)
                        }
                    }
                    // The record is saved asynchronously; until it is stored, another request for
                    // the same URL misses the lookup and downloads again.
                    CoroutineScope(Dispatchers.IO).launch {
                            val resourceDataInfo = ResourceDataInfo(fileName,getCachePath().absolutePath,"",product,0,System.currentTimeMillis(),url)
                        resourceDataManager.saveResource(resourceDataInfo)
                    }
                    CacheWebViewLog.d(
                        String.format(
                            "save file: %s  file exist = %s",
                            fileName,
                            fileCache.exists()
                        ), mDebug
                    )
                    // If any step here throws, the exception is printed and the method reaches the
                    // final return null, so the WebView loads the URL itself.
                    return WebResourceResponse(mimeType, "", FileInputStream(fileCache))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // endregion
            } else {
                // The network body stream is handed to the WebView without being read here.
                val webResourceResponse = WebResourceResponse(
                    mimeType, "",
                    response.body!!.byteStream()
                )
                /**
                 * HTTP 504 Unsatisfiable Request (only-if-cached)
                 */
                if (response.code == 504 && !NetUtils.isConnected(mContext)) {
                    // An offline 504 means OkHttp had no cached copy, so returning null lets the
                    // WebView attempt the load itself.
                    return null
                }
                var responseMessage = response.message
                // WebResourceResponse rejects an empty reason phrase, so "OK" is used when OkHttp
                // reports none.
                if (TextUtils.isEmpty(responseMessage)) {
                    responseMessage = "OK"
                }
                try {
                    // This also throws for status codes in 300–399 or outside 100–599, so
                    // redirects and such codes return null.
                    webResourceResponse.setStatusCodeAndReasonPhrase(response.code, responseMessage)
                } catch (e: Exception) {
                    return null
                }
                // Multi-valued headers are reduced to one value per name, because
                // WebResourceResponse takes a map with a single value for each header.
                webResourceResponse.responseHeaders = NetUtils.multimapToSingle(response.headers.toMultimap())
                return webResourceResponse
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Defaults to a CacheWebViewCache subdirectory of the app cache dir, 20-second timeouts and
     * debug on. Each setter returns the builder for chaining, except setDns.
     */
    class Builder {
        var mTrustAllHostname = false
        var cacheLocal = false
        var mDns: Dns? = null
        var mSSLSocketFactory: SSLSocketFactory? = null
        var mX509TrustManager: X509TrustManager? = null
        var mProduct: String? = null
        var mDynamicCacheFile: File? = null

        var mCacheFile: File = File(
            ClarityPotion.clarityPotion.cacheDir.toString(),
            "CacheWebViewCache"
        )
        var mCacheExtensionConfig: CacheExtensionConfig = CacheExtensionConfig()

        /**
         * 100 × 1024 × 1024 = 104,857,600 bytes.
         */
        var mCacheSize: Long = 100 * 1024 * 1024
        var mConnectTimeout: Long = 20
        var mReadTimeout: Long = 20
        var mDebug: Boolean = true
        var mAssetsDir: String? = null
        var mIsSuffixMod = false

        /**
         * Takes no argument, so it can only switch the flag on.
         */
        fun setTrustAllHostname(): Builder {
            mTrustAllHostname = true
            return this
        }

        fun setCacheLocal(cacheLocal: Boolean) :Builder {
            this.cacheLocal = cacheLocal
            return this
        }


        fun setSSLSocketFactory(
            sslSocketFactory: SSLSocketFactory?,
            trustManager: X509TrustManager?
        ): Builder {
            // A pair with either half null is ignored and leaves any earlier pair in place.
            if (sslSocketFactory != null && trustManager != null) {
                mSSLSocketFactory = sslSocketFactory
                mX509TrustManager = trustManager
            }
            return this
        }

        /**
         * A null file keeps the current directory.
         */
        fun setCachePath(file: File?): Builder {
            val cacheFile = file ?: return this
            mCacheFile = cacheFile
            return this
        }

        fun setProduct(product: String): Builder {
            this.mProduct = product
            return this
        }

        fun setDynamicCachePath(file: File?): Builder {
            val cacheFile = file ?: return this
            this.mDynamicCacheFile = cacheFile
            return this
        }

        fun setCacheSize(cacheSize: Long): Builder {
            // Values of 1024 bytes or less are ignored; for example, setCacheSize(1024) keeps the
            // 104,857,600-byte default.
            if (cacheSize > 1024) {
                mCacheSize = cacheSize
            }
            return this
        }

        fun setReadTimeoutSecond(time: Long): Builder {
            // Zero is accepted, and OkHttp treats a zero timeout as no timeout; negative values
            // keep the previous value.
            if (time >= 0) {
                mReadTimeout = time
            }
            return this
        }

        fun setConnectTimeoutSecond(time: Long): Builder {
            if (time >= 0) {
                mConnectTimeout = time
            }
            return this
        }

        fun setCacheExtensionConfig(config: CacheExtensionConfig?): Builder {
            config ?: return this

            mCacheExtensionConfig = config
            return this
        }

        fun setDebug(debug: Boolean): Builder {
            mDebug = debug
            return this
        }

        fun isAssetsSuffixMod(suffixMod: Boolean): Builder {
            this.mIsSuffixMod = suffixMod
            return this
        }

        fun setAssetsDir(dir: String?): Builder {
            dir ?: return this
            mAssetsDir = dir
            return this
        }

        /**
         * Returns Unit, so it cannot be chained and must be called as a separate statement.
         */
        fun setDns(dns: Dns?) {
            this.mDns = dns
        }

        /**
         * Each call creates a new interceptor with its own OkHttpClient, all sharing the same
         * cache directory unless setCachePath changed it.
         */
        fun build(): WebViewRequestInterceptor {
            return WebViewCacheInterceptor(this)
        }
    }
}
