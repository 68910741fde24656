/*
 * Downloads, verifies, unpacks and records resource packages for one product. Each download goes
 * to an IDownloader, and its progress callbacks are re-posted to the main thread. Completion work
 * runs on the IO dispatcher: the zip at basePath/resourceId.zip is checked against its SHA-256,
 * extracted and deleted, and then rows are inserted into a Room database named after the product.
 * That lazily built database is shared by the download paths and the cleanup methods, which remove
 * both a row and the file at its basePath/fileName. The builder does not allow main-thread
 * queries, so the suspend methods and getResourceByUrl must be called off the main thread.
 */
package com.youdao.resourcify

import android.util.Log
import androidx.room.Room
import com.youdao.resourcify.database.ResourceDataInfo
import com.youdao.resourcify.database.ResourceDatabase
import com.youdao.resourcify.model.ResourceModel
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import zlc.season.claritypotion.ClarityPotion

class ResourceDataManager(val basePath: String, private val product: String, private var downloadImpl: IDownloader? = null) {

    private val TAG = "ResourceDownloadManager"
    /**
     * A null downloader is replaced here with OkHttpDownloader, so the later safe calls on
     * downloadImpl reach a real implementation unless one is reassigned to null.
     */
    init {
        if (downloadImpl == null) {
            downloadImpl = OkHttpDownloader()
        }
    }

    /**
     * The database is built on first access from the application context, with one file per
     * product; for example, product "dict" opens "dict.db".
     */
    val database by lazy {
        Room.databaseBuilder(
            ClarityPotion.clarityPotion.applicationContext,
            ResourceDatabase::class.java,
            "$product.db"
        ).build()
    }

    /**
     * Fire-and-forget: this returns before the wipe runs. All tables are cleared, and then the
     * whole basePath tree is removed.
     */
    fun deleteAll() {
        CoroutineScope(Dispatchers.IO).launch {
            database.clearAllTables()
            FileUtil.deleteFile(File(basePath))
        }
    }

    fun startDownload(resource: ResourceModel, callback: DownloadCallback) {
        // Each forwarded callback is launched in a fresh MainScope, so the caller's callback
        // always runs on the main thread whatever thread the downloader reports from.
        downloadImpl?.startDownload(resource, basePath, object : DownloadCallback {
            override fun onStart(url: String) {
                MainScope().launch {
                    callback.onStart(url)
                }
            }

            override fun onProgress(url: String, downloadSize: Long, totalSize: Long, percent: Double) {
                MainScope().launch {
                    callback.onProgress(url, downloadSize, totalSize, percent)
                }
            }

            override fun onComplete(url: String, resourceModel: ResourceModel?) {
                // Verification and saving run here on IO, while callback.onComplete is posted to
                // main straight away. The caller can therefore be notified before the unzip
                // finishes or any rows exist.
                CoroutineScope(Dispatchers.IO).launch {
                    // Static resources (type 0) unpack into basePath/static, and others unpack
                    // into basePath itself. For example, resourceId "abc" of type 1 is read from
                    // basePath/abc.zip and extracted into basePath.
                    val unZipPath = checkAndExpress("${basePath}/${resourceModel!!.resourceId}.zip", if (resourceModel.resourceType == 0) "$basePath/static" else "$basePath", resourceModel.zip!!.sha256, resourceModel.version)
                    if (unZipPath) {
                        // Raw type 1 with resource type 1 saves one row per channel, keyed by its
                        // zipPath and url. Type 0 saves a single row with fileName "static". Any
                        // other combination saves no row.
                        if (resourceModel.raw.type == 1 && resourceModel.resourceType == 1) {
                            for (channel in resourceModel.raw.urls) {
                                val resource = ResourceDataInfo(channel.zipPath, basePath, resourceModel.resourceId, product, resourceModel.version, System.currentTimeMillis(), channel.url)
                                saveResource(resource)
                            }
                        } else if (resourceModel.resourceType == 0) {
                            val resource = ResourceDataInfo("static", basePath, resourceModel.resourceId, product, resourceModel.version, System.currentTimeMillis(), resourceModel.zip.url)
                            saveResource(resource)
                        }
                    }

                }
                MainScope().launch {
                    callback.onComplete(url, resourceModel)
                }
            }

            override fun onFail(url: String) {
                MainScope().launch {
                    callback.onFail(url)
                }
            }

            override fun onStop(url: String) {
                MainScope().launch {
                    callback.onStop(url)
                }
            }

        })

    }

    /**
     * Inside this method, basePath is the parameter, which shadows the property. It is used for
     * every zip, unzip and delete path and is stored in the saved rows.
     */
    fun startDownloadMulti(list: List<ResourceModel?>, basePath: String, callback: DownloadCallback) {
        CoroutineScope(Dispatchers.IO).launch {
            val filterList = mutableListOf<ResourceModel>()
            for (element in list) {
                val item = element ?: continue
                // A missing row yields -1, so any non-negative version counts as newer than what
                // is stored.
                val dbVersion = withContext(Dispatchers.IO) {
                    database.getDao().getVersion(item.resourceId) ?: -1
                }
                //非online资源更新, 不删除
                if (item.zip == null || item.online) {
                    // Items without a zip, or marked online, are never queued. Their rows and
                    // files are removed in a child coroutine. For type 0 this deletes the whole
                    // static directory, which all static resources share.
                    launch {
                        database.getDao().deleteByResourceId(item.resourceId)
                        if (item.resourceType == 0) {
                            FileUtil.deleteFile(File("$basePath/static"))
                        } else {
                            FileUtil.deleteFile(File("$basePath/${item.resourceId}"))
                        }
                    }
                } else {
                    // Only strictly newer versions are queued: with dbVersion 3, version 3 is
                    // skipped and version 4 is downloaded.
                    if (item.version > dbVersion) {
                        filterList += item
                    }
                }
            }
            // With nothing to download, the caller receives the sentinel url "-1" and a null model
            // on the main thread.
            if (filterList.isEmpty()) {
                withContext(Dispatchers.Main) {
                    Log.d(TAG, "没有需要更新的资源")
                    callback.onComplete("-1", null)
                }
            } else {
                Log.d(TAG, "开始下载， 下载个数： ${filterList.size}")
                downloadImpl?.startMultiDownload(filterList, basePath, object : DownloadCallback {
                    override fun onStart(url: String) {
                        MainScope().launch {
                            callback.onStart(url)
                        }
                    }

                    override fun onProgress(url: String, downloadSize: Long, totalSize: Long, percent: Double) {
                        MainScope().launch {
                            callback.onProgress(url, downloadSize, totalSize, percent)
                        }
                    }

                    override fun onComplete(url: String, resourceModel: ResourceModel?) {
                        // The "-1" sentinel from the downloader is forwarded to the caller without
                        // any verification or database work.
                        if (url == "-1") {
                            MainScope().launch {
                                callback.onComplete(url, null)
                            }
                            return
                        }
                        // For a real url, only verification and saving happen on this path; the
                        // caller's onComplete is not invoked here.
                        CoroutineScope(Dispatchers.IO).launch {
                            // These target directories carry a trailing slash, unlike the
                            // single-download path, but they point to the same locations.
                            val unZipPath = checkAndExpress("${basePath}/${resourceModel!!.resourceId}.zip", if (resourceModel.resourceType == 0) "$basePath/static/" else "$basePath/", resourceModel.zip!!.sha256, resourceModel.version)

                            if (unZipPath) {
                                if (resourceModel.raw.type == 1 && resourceModel.resourceType == 1) {
                                    for (channel in resourceModel.raw.urls) {
                                        val resource = ResourceDataInfo(channel.zipPath, basePath, resourceModel.resourceId, product, resourceModel.version, System.currentTimeMillis(), channel.url)
                                        saveResource(resource)
                                    }
                                } else if (resourceModel.resourceType == 0) {
                                    val resource = ResourceDataInfo("static", basePath, resourceModel.resourceId, product, resourceModel.version, System.currentTimeMillis(), resourceModel.zip.url)
                                    saveResource(resource)
                                }
                            }
                        }
                    }

                    override fun onFail(url: String) {
                        MainScope().launch {
                            callback.onFail(url)
                        }
                    }

                    override fun onStop(url: String) {
                        MainScope().launch {
                            callback.onStop(url)
                        }

                    }
                })
            }

        }
    }


    /**
     * Returns true only when the hash matches and FileUtil.unZip reports success. The zip is
     * deleted after either result, but an exception thrown before deletion leaves it on disk and
     * returns false.
     */
    private fun checkAndExpress(zipPath: String, targetPath: String, sha256: String, version: Int): Boolean {
        try {
            val parent = File(zipPath)
            if (checkSha256(zipPath, sha256)) {
                Log.d(TAG, "check signature success")
                val unzip = FileUtil.unZip(targetPath, zipPath)
                Log.d(TAG, "unZipResult  $unzip")
                FileUtil.deleteFile(parent)
                return unzip
            } else {
                Log.d(TAG, "check signature fail")
                //下载失败
                FileUtil.deleteFile(parent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun checkSha256(path: String, sha256: String): Boolean {
        Log.d(TAG, "checkSha256 path = $path,   sha256 = $sha256")
        val result = FileUtil.getFileChecksum(File(path), "SHA-256")
        Log.d(TAG, "checkSha256 result = $result")
        // Hex digests are compared case-insensitively. A null checksum never equals the expected
        // string, so it gives false.
        return result?.lowercase(Locale.ROOT) == sha256.lowercase(Locale.ROOT)
    }

    suspend fun saveResource(resource: ResourceDataInfo) {
        database.getDao().insert(resource)
    }

    /**
     * Refreshes touchTime on the row with this name and writes it back. If no such row exists,
     * nothing happens.
     */
    suspend fun touchResource(name: String) {
        database.getDao().getItemByName(name)?.apply {
            this.touchTime = System.currentTimeMillis()
            database.getDao().update(this)
        }
    }

    /**
     * This is a blocking Room query, so it must run on a background thread.
     */
    fun getResourceByUrl(url: String): ResourceDataInfo? {
        return database.getDao().getItemByUrl(url)
    }

    /**
     * Copies a bundled static directory into basePath/static when it is newer. Copying onto itself
     * is skipped by the equality check below.
     */
    fun copyStaticResource(path: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val staticPath = "$basePath/static"
                if (path == staticPath) {
                    return@launch
                }
                val targetFile = File("$staticPath/version.txt")
                // version.txt is trimmed and parsed as an Int. Non-numeric text throws, the
                // exception is caught below, and the copy is skipped.
                val targetVersion = if (targetFile.exists()) targetFile.readText().trim().toInt() else -1
                val sourceFile = File("$path/version.txt")
                val sourceVersion = if (sourceFile.exists()) sourceFile.readText().trim().toInt() else -1
                // The copy proceeds when the target has no version or an older one. For example,
                // target 2 with source 3 copies with overwrite, while equal versions are left
                // alone. A missing target version copies even when the source also lacks
                // version.txt.
                if (targetVersion == -1 || targetVersion < sourceVersion) {
                    File(path).copyRecursively(File(staticPath), true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The file is removed before the row. An unknown resourceId changes nothing.
     */
    suspend fun deleteResource(resourceId: String) {
        database.getDao().getItemByResourceId(resourceId)?.let {
            FileUtil.deleteFile(File(it.basePath, it.fileName))
            database.getDao().delete(it)
        }
    }

    suspend fun deleteByTime(deadline: Long) {
        // Rows whose resourceId is "-1" are never deleted by this cleanup.
        database.getDao().getItemByTime(deadline).filter {
            it.resourceId != "-1"
        }.forEach {
            FileUtil.deleteFile(File(it.basePath, it.fileName))
            database.getDao().delete(it)
        }
    }

    suspend fun deleteHalf() {
        val all = database.getDao().getAllSortedByTime()
        val list = all.filter {
            it.resourceId != "-1"
        }
        // Half is taken from the total count, including the "-1" rows, and then capped by the
        // filtered size. With 10 rows, 2 of them "-1", half is 5, so the first 5 filtered rows in
        // getAllSortedByTime order are deleted.
        val half = list.subList(0, minOf(all.size / 2, list.size))
        half.forEach {
            FileUtil.deleteFile(File(it.basePath, it.fileName))
            database.getDao().delete(it)
        }
    }


    /**
     * Cancels every download through the downloader and passes deleteFile through to it. Nothing
     * is unpacked or recorded here.
     */
    fun stopDownload(deleteFile: Boolean) {
        downloadImpl?.cancelAll(deleteFile)
    }
}
