/*
 * Listener for per-URL download events: start, progress with sizes and percent, completion with an
 * optional model, failure and stop.
 */
package com.youdao.resourcify

import com.youdao.resourcify.model.ResourceModel

interface DownloadCallback {
    fun onStart(url: String)
    fun onComplete(url: String, resourceModel: ResourceModel?)
    fun onProgress(url: String, downloadSize: Long, totalSize: Long, percent: Double)
    fun onFail(url: String)
    fun onStop(url: String)
}
