/*
 * Manages a per-product resource cache on external storage. It asks a remote interface for
 * resource descriptions and hands them to a lazily built ResourceDataManager for download. Cached
 * files are served by name or through a shared WebView interceptor, and every path is rooted at
 * basePath, which is set at construction to the downloads directory plus the product name. Cleanup
 * by total size and by age runs on the IO dispatcher after each update request, using maxSize and
 * deleteTime. setDownloadImpl must be called before downloadManager is first used, because the
 * lazy value captures downloadImpl only once.
 */
package com.youdao.resourcify

import android.os.Environment
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.youdao.resourcify.cachewebviewlib.WebViewCacheInterceptor
import com.youdao.resourcify.cachewebviewlib.WebViewCacheInterceptorInst
import com.youdao.resourcify.model.ResourceModel
import com.youdao.resourcify.model.ResourceRequestInfo
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zlc.season.claritypotion.ClarityPotion

class ResourceManager(private val product: String, var keyFrom: String = "") {
    /**
     * Long arithmetic is needed because 2 × 1024³ = 2,147,483,648, which exceeds Int's maximum.
     */
    private var maxSize = 1024L * 1024L * 1024L * 2L //2GB
    private var deleteTime = TimeUnit.DAYS.toMillis(30L) //30天
    private var downloadImpl: IDownloader? = null

    /**
     * Built on first access with the basePath and downloadImpl current at that moment; later
     * changes to downloadImpl are not seen.
     */
    private val downloadManager by lazy { ResourceDataManager(basePath, product, downloadImpl) }

    private val dataHelper by lazy { DataHelper() }

    //debug模式开关
    var debug = false

    //设置接口地址
    var baseUrl = "https://api.example/intr/"

    var basePath: String

    init {
        val file = ClarityPotion.getClarityPotion().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        basePath = file?.absolutePath + "/" + product
    }

    /**
     * Returns the absolute path if the file exists under basePath, otherwise null; the access-time
     * update is launched without being awaited, so it may finish after this returns.
     */
    fun getFilePath(name: String): String? {
        CoroutineScope(Dispatchers.IO).launch {
            //更新访问时间
            downloadManager.touchResource(name)
        }
        val file = File(basePath, name)
        if (file.exists()) {
            return file.absolutePath
        }
        return null
    }

    fun setLocalStaticResource(path: String) {
        downloadManager.copyStaticResource(path)
    }

    fun getStaticBasePath(): String {
        return "${basePath}/static"
    }

    //开启本地缓存
    var cacheLocal = true

    /**
     * Example: 7 becomes 604,800,000 ms of retention.
     */
    fun setAutoDeleteByDay(value: Int) {
        setAutoDeleteByTime(value.toLong(), TimeUnit.DAYS)
    }

    fun setAutoDeleteByTime(value: Long, unit: TimeUnit) {
        deleteTime = unit.toMillis(value)
    }

    fun setMaxCacheSize(value: Long) {
        maxSize = value
    }

    /**
     * Each id becomes a request of type 0 if it equals STATIC_RESOURCE_ID, otherwise type 1; for
     * example ["-1", "a"] gives types 0 and 1.
     */
    fun updateResource(list: List<String>, callback: DownloadCallback) {
        val requestInfos = ArrayList<ResourceRequestInfo>(list.size)
        list.forEach { id: String ->
            //预置资源使用类型0
            val request = if (id == STATIC_RESOURCE_ID)
                ResourceRequestInfo(product, 0, id)
            else
                ResourceRequestInfo(product, 1, id)
            requestInfos.add(request)
        }
        // If the interface returns no data, the failure is reported under STATIC_RESOURCE_ID
        // rather than under any requested id, and checkDelete is started after the request is
        // issued, whatever its outcome.
        updateResourceByModel(requestInfos, callback)
    }

    /**
     * 传入需要获取的资源列表，以及获取的回调
     */
    fun updateResourceByModel(list: List<ResourceRequestInfo>, callback: DownloadCallback) {
        //走网络接口，获取资源信息
        dataHelper.getMultiResource(baseUrl, keyFrom, list) { data: List<ResourceModel>? ->
            //网络请求成功
            if (data != null) {
                Log.d("ResourceManager", "接口请求成功，开始下载")
                //请求资源，保存磁盘
                downloadManager.startDownloadMulti(data, basePath, callback)
            } else {
                //请求网络失败，失败提示
                callback.onFail(STATIC_RESOURCE_ID)
            }
        }
        //如果缓存的大小超过maxSize，则删除一半文件
        //删除超过时间的数据
        checkDelete()
    }

    //更新某一资源
    fun updateSingleResource(resourceId: String, resourceType: Int, callback: DownloadCallback) {
        dataHelper.getSingleResource(baseUrl, product, resourceType, resourceId, keyFrom) { data: ResourceModel? ->
            //网络请求成功
            if (data != null) {
                downloadManager.startDownload(data, callback)
            } else {
                //请求网络失败，失败提示
                callback.onFail(resourceId)
            }
        }
        // Cleanup is triggered whether or not the single-resource request succeeds.
        checkDelete()
    }

    //资源映射，属于自动模式
    fun interceptRequest(request: WebResourceRequest?): WebResourceResponse? {
        // The builder is rebuilt on every call, so the current cacheLocal and debug values take
        // effect; the interceptor is a process-wide singleton that is re-initialized with this
        // manager's product and path each time.
        val builder = WebViewCacheInterceptor.Builder()
                .setCachePath(File(basePath))
                .setProduct(product)
                .setCacheLocal(cacheLocal)
                .setDebug(debug)

        //初始化拦截器，进行缓存映射
        WebViewCacheInterceptorInst.getInstance().initWithBuilder(builder)
        return WebViewCacheInterceptorInst.getInstance().interceptRequest(request)
    }

    //资源映射，属于自动模式
    fun interceptRequest(url: String?): WebResourceResponse? {
        // Same setup as the request overload; only the lookup key differs.
        val builder = WebViewCacheInterceptor.Builder()
                .setCachePath(File(basePath))
                .setProduct(product)
                .setCacheLocal(cacheLocal)
                .setDebug(debug)

        //初始化拦截器，进行缓存映射
        WebViewCacheInterceptorInst.getInstance().initWithBuilder(builder)
        return WebViewCacheInterceptorInst.getInstance().interceptRequest(url)
    }

    fun stopDownload(deleteFile: Boolean = false) {
        downloadManager.stopDownload(deleteFile)
    }

    fun checkDelete() {
        // The size check comes first, then anything older than the cutoff is removed; with 30 days
        // the cutoff is now minus 2,592,000,000 ms.
        CoroutineScope(Dispatchers.IO).launch {
            val filesSize = FileUtil.getFilesSize(File(basePath))
            if (filesSize > maxSize) {
                downloadManager.deleteHalf()
            }

            //最大保存时间
            val time = System.currentTimeMillis() - deleteTime
            //删除
            downloadManager.deleteByTime(time)
        }
    }

    /**
     * Returns immediately; the deletion completes later on the IO dispatcher.
     */
    fun deleteResource(resourceId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            downloadManager.deleteResource(resourceId)
        }
    }

    fun deleteAll() {
        CoroutineScope(Dispatchers.IO).launch {
            downloadManager.deleteAll()
        }
    }

    fun setDownloadImpl(impl: IDownloader) {
        downloadImpl = impl
    }

    companion object {
        /**
         * Marks the preset static resource: it selects request type 0 and labels batch-update
         * failures.
         */
        const val STATIC_RESOURCE_ID = "-1"
    }
}
