/*
 * Contract for downloading one or several resources under a base path with event callbacks, and
 * for cancelling by URL or all at once, optionally deleting files.
 */
package com.youdao.resourcify

import com.youdao.resourcify.model.ResourceModel

interface IDownloader {
    fun startDownload(resourceModel: ResourceModel, basePath: String, callback: DownloadCallback)
    fun startMultiDownload(list: List<ResourceModel>, basePath: String, callback: DownloadCallback)
    fun cancelDownload(url: String, deleteFile: Boolean)
    fun cancelAll(deleteFile: Boolean)
}
