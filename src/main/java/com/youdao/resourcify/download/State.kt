package com.youdao.resourcify.download

/**
 * Where a download stands. Every state carries the progress reached when it was entered.
 */
sealed class State(val progress: Progress) {
    class None(progress: Progress = Progress()) : State(progress)
    class Waiting(progress: Progress) : State(progress)
    class Downloading(progress: Progress) : State(progress)
    class Stopped(progress: Progress) : State(progress)
    class Failed(progress: Progress) : State(progress)
    class Succeed(progress: Progress) : State(progress)
}

/**
 * Bytes written so far out of the total; the total is 0 when the server sent no length.
 */
class Progress(val downloadSize: Long = 0L, val totalSize: Long = 0L) {
    fun percent(): Double = if (totalSize <= 0L) 0.0 else downloadSize * 1.0 / totalSize
}
