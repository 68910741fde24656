package com.youdao.resourcify.download.core

import kotlinx.coroutines.CoroutineScope

/**
 * A task downloading url into savePath/saveName in this scope. A task of the same url that is still
 * running is handed back instead of a new one.
 */
fun CoroutineScope.download(url: String, saveName: String, savePath: String): DownloadTask =
    download(this, url, saveName, savePath)

@JvmName("downloadIn")
fun download(scope: CoroutineScope, url: String, name: String, savePath: String): DownloadTask {
    synchronized(DefaultTaskManager) {
        DefaultTaskManager.getTask(url)?.let {
            if (it.isRunning() && it.saveName == name && it.savePath == savePath) return it
        }
        val task = DownloadTask(scope, url, name, savePath)
        DefaultTaskManager.add(task)
        return task
    }
}
