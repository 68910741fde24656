/*
 * Adapts coroutine download tasks to the DownloadCallback interface, for one resource zip or for a
 * batch. Each start builds a task with download(), launches a collector on Dispatchers.IO that
 * turns each State into callback calls, then starts the task and records its URL in taskList. In
 * batch mode a shared map keeps the latest State per URL, so progress is summed and the stop, fail
 * and finish callbacks fire only when the recorded states agree. Cancelling looks tasks up by URL
 * in DefaultTaskManager, and hasCancel lets cancelAll stop a batch loop that is still adding
 * tasks.
 */
package com.youdao.resourcify

import com.youdao.resourcify.download.State
import com.youdao.resourcify.download.core.DefaultTaskManager
import com.youdao.resourcify.download.core.download
import com.youdao.resourcify.model.ResourceModel
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * 使用OkHttp下载
 */
class OkHttpDownloader : IDownloader {
    /**
     * Reset to false by each start method and set to true by cancelAll; only the batch loop reads
     * it.
     */
    var hasCancel = false
    /**
     * URLs of started tasks not yet succeeded; the copy-on-write list lets cancelAll iterate while
     * collectors on IO threads remove entries.
     */
    private val taskList = CopyOnWriteArrayList<String>()

    override fun startDownload(resource: ResourceModel, basePath: String, callback: DownloadCallback) {
        hasCancel = false
        val url = resource.zip?.url.orEmpty()
        if (url.isNullOrEmpty()) {
            callback.onFail(url)
            return
        }
        val task = download(
            scope = CoroutineScope(Dispatchers.IO),
            url = url, name = "${resource.resourceId}.zip",
            savePath = basePath
        )

        // The collector runs in its own scope, so callbacks arrive on IO threads; None and Waiting
        // produce no callback.
        CoroutineScope(Dispatchers.IO).launch {
            task.state().onEach { state ->
                when (state) {
                    is State.None, is State.Waiting -> {
                        // do nothing
                    }
                    is State.Downloading -> {
                        callback.onProgress(
                            url, state.progress.downloadSize, state.progress.totalSize,
                            state.progress.percent()
                        )
                    }
                    is State.Failed -> {
                        callback.onFail(url)
                    }
                    is State.Stopped -> {
                        callback.onStop(url)
                    }
                    is State.Succeed -> {
                        callback.onComplete(url, resource)
                        // Only success removes the URL, so failed or stopped tasks stay listed for
                        // cancelAll.
                        taskList.remove(resource.zip?.url ?: "")
                    }
                }

            }.collect()
        }
        task.start()
        callback.onStart(url)
        taskList.add(url)
    }

    override fun startMultiDownload(list: List<ResourceModel>, basePath: String, callback: DownloadCallback) {
        hasCancel = false
        // A resource with a null zip throws here before any task starts.
        val totalSize = list.asSequence().sumOf { it.zip!!.size }
        // Holds states only of tasks that have emitted at least once, keyed by URL, so duplicate
        // URLs share one entry.
        val map = ConcurrentHashMap<String, State>()
        for (resource in list) {
            // If cancelAll runs mid-loop, later resources are skipped and onStart("-1") is not
            // called.
            if (hasCancel) return
            val task = download(
                scope = CoroutineScope(Dispatchers.IO),
                url = resource.zip!!.url, name = "${resource.resourceId}.zip",
                savePath = basePath
            )
            CoroutineScope(Dispatchers.IO).launch {
                task.state().onEach {
                    map[resource.zip!!.url] = it
                    when (it) {
                        is State.None, is State.Waiting -> {
                            // do nothing
                        }
                        is State.Downloading -> {
                            // Sums the last known downloadSize of every task, e.g. zips of 100 and
                            // 300 with 50 and 150 done give 200, and 200 / 400 = 0.5; a zero total
                            // gives NaN or Infinity rather than an exception.
                            var downloadSize = 0L
                            map.values.forEach { state ->
                                downloadSize += state.progress.downloadSize
                            }
                            val percent = downloadSize * 1.0 / totalSize
                            callback.onProgress(resource.zip!!.url, downloadSize, totalSize, percent)
                        }
                        is State.Failed -> {
                            // onFail fires only if every recorded task failed; a mix of failed,
                            // stopped or finished tasks with none still Downloading or Waiting
                            // reports onStop instead.
                            var failed = true
                            var stopped = true
                            map.values.forEach { state ->
                                failed = failed && (state is State.Failed)
                                stopped =
                                    stopped && (state !is State.Downloading && state !is State.Waiting)
                            }
                            if (failed) {
                                callback.onFail(resource.zip!!.url)
                            } else if (stopped) {
                                callback.onStop(resource.zip!!.url)
                            }
                        }
                        is State.Stopped -> {
                            var stopped = true
                            map.values.forEach { state ->
                                stopped =
                                    stopped && (state !is State.Downloading && state !is State.Waiting)
                            }
                            if (stopped) {
                                callback.onStop(resource.zip?.url ?: "")
                            }
                        }
                        is State.Succeed -> {
                            callback.onComplete(resource.zip?.url ?: "", resource)
                            taskList.remove(resource.zip?.url ?: "")
                            // After the per-resource onComplete, "-1" with a null resource signals
                            // the batch end once every recorded state is Succeed.
                            var finish = true
                            map.values.forEach { state ->
                                finish = finish && (state is State.Succeed)
                            }
                            if (finish) {
                                callback.onComplete("-1", null)
                            }

                        }
                    }

                }.collect()
            }
            task.start()
            taskList.add(resource.zip!!.url)
        }
        // Called once after the loop has started every task.
        callback.onStart("-1")

    }

    override fun cancelDownload(url: String, deleteFile: Boolean) {
        // An unknown URL yields null, so nothing happens.
        val task = DefaultTaskManager.getTask(url)
        task?.remove(deleteFile)
    }

    override fun cancelAll(deleteFile: Boolean) {
        hasCancel = true
        // An exception from one remove is printed, and the remaining URLs are not removed.
        try {
            taskList.forEach {
                val task = DefaultTaskManager.getTask(it)
                task?.remove(deleteFile)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
