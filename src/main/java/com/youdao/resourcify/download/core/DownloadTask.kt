/*
 * Runs each task's HTTP download in a coroutine of its scope, streaming the body to the file and
 * publishing every step on a StateFlow. start() sets Waiting and launches the job, which moves
 * through Downloading to Succeed, Failed or Stopped; stop() and remove() cancel it. start, stop,
 * remove and the job's opening of the file all take the task's lock, so a file deleted by remove()
 * is not created again.
 */
package com.youdao.resourcify.download.core

import com.youdao.resourcify.download.Progress
import com.youdao.resourcify.download.State
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads url into savePath/saveName in scope. Nothing happens until start(); state() tells
 * every step.
 */
open class DownloadTask(
    private val scope: CoroutineScope,
    val url: String,
    val saveName: String,
    val savePath: String
) {
    /**
     * State classes keep identity equality, so every assignment, even one with equal numbers, is
     * emitted as a change.
     */
    private val stateFlow = MutableStateFlow<State>(State.None())
    private var job: Job? = null

    fun state(): Flow<State> = stateFlow

    fun file(): File = File(savePath, saveName)

    internal fun isRunning() = job?.isActive == true

    @Synchronized
    fun start() {
        // A restart after stop, failure or success downloads from byte zero and truncates the
        // file.
        if (job?.isActive == true) return
        stateFlow.value = State.Waiting(stateFlow.value.progress)
        job = scope.launch {
            var progress = Progress()
            try {
                val request = Request.Builder().url(url).build()
                httpClient.newCall(request).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) {
                        throw java.io.IOException("HTTP ${response.code} for $url")
                    }
                    // An unknown length (-1) becomes 0, so percent() reports 0.0 while
                    // downloading.
                    val total = body.contentLength().coerceAtLeast(0L)
                    val file = file()
                    file.parentFile?.mkdirs()
                    var written = 0L
                    body.byteStream().use { input ->
                        synchronized(this@DownloadTask) {
                            // Checked under the lock that remove() holds while cancelling and
                            // deleting the file.
                            if (!isActive) throw CancellationException()
                            file.outputStream()
                        }.use { output ->
                            val buffer = ByteArray(8 * 1024)
                            // Cancellation is seen only between reads; a read that is blocked
                            // finishes first.
                            while (isActive) {
                                val len = input.read(buffer)
                                if (len == -1) break
                                output.write(buffer, 0, len)
                                written += len
                                progress = Progress(written, total)
                                stateFlow.value = State.Downloading(progress)
                            }
                        }
                    }
                    // A cancel that ended the loop must end as Stopped, not Succeed.
                    if (!isActive) throw CancellationException()
                    // Without a length, total becomes the bytes written: 5000 bytes give
                    // 5000/5000, so percent 1.0.
                    stateFlow.value = State.Succeed(Progress(written, if (total > 0L) total else written))
                }
            } catch (e: CancellationException) {
                // Caught before Exception, which it extends, so cancels end as Stopped with this
                // run's progress.
                stateFlow.value = State.Stopped(progress)
            } catch (e: Exception) {
                e.printStackTrace()
                stateFlow.value = State.Failed(progress)
            }
        }
    }

    @Synchronized
    fun stop() {
        val running = job
        if (running != null && running.isActive) {
            running.cancel()
            stateFlow.value = State.Stopped(stateFlow.value.progress)
        }
    }

    /**
     * Stops the task and forgets it; with deleteFile the downloaded file goes too.
     */
    fun remove(deleteFile: Boolean = true) {
        synchronized(this) {
            stop()
            // remove(key, value) leaves a newer task of the same url in place.
            DefaultTaskManager.remove(this)
            if (deleteFile) {
                file().delete()
            }
        }
    }

    companion object {
        internal val httpClient by lazy { OkHttpClient() }
    }
}

/**
 * The tasks known by url, so a running download can be found again to cancel it.
 */
object DefaultTaskManager {
    private val tasks = ConcurrentHashMap<String, DownloadTask>()

    fun getTask(key: String): DownloadTask? = tasks[key]

    internal fun add(task: DownloadTask) {
        // Replaces any earlier task of the same url.
        tasks[task.url] = task
    }

    internal fun remove(task: DownloadTask) {
        tasks.remove(task.url, task)
    }
}
