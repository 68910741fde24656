/*
 * Starts a download through the resourcify library and forwards its state changes to a
 * DownloadCallback. An empty URL reports failure at once and yields null. Otherwise the task is
 * created and its state flow is collected on an IO coroutine. Then the task is started, onStart is
 * reported, and the task is returned to the caller.
 */
package com.youdao.youdaomath.common.utils

import com.youdao.resourcify.DownloadCallback
import com.youdao.resourcify.download.State
import com.youdao.resourcify.download.core.DownloadTask
import com.youdao.resourcify.download.core.download
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

object DownloadUtils {
    fun startDownload(
        url: String,
        saveName: String,
        savePath: String,
        callback: DownloadCallback
    ): DownloadTask? {
        if (url.isEmpty()) {
            callback.onFail(url)
            return null
        }
        val task = CoroutineScope(Dispatchers.IO).download(url, saveName, savePath)
        // Collection is launched before start() so that state changes after the start are
        // observed; every callback from the flow runs on an IO thread, not the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            task.state()
                .onEach {
                    when {
                        it is State.None || it is State.Waiting -> {
                            // idle or queued: nothing to report
                        }
                        it is State.Downloading -> {
                            callback.onProgress(
                                url,
                                it.progress.downloadSize,
                                it.progress.totalSize,
                                it.progress.percent()
                            )
                        }
                        it is State.Failed -> {
                            callback.onFail(url)
                        }
                        it is State.Stopped -> {
                            callback.onStop(url)
                        }
                        it is State.Succeed -> {
                            // The second argument of onComplete is always null on this path.
                            callback.onComplete(url, null)
                        }
                    }
                }.collect()
        }
        task.start()
        // onStart is reported after start() returns, so it may arrive after progress callbacks
        // already sent from the IO coroutine.
        callback.onStart(url)
        return task
    }
}
