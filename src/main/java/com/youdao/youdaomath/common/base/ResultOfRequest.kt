package com.youdao.youdaomath.common.base

import com.youdao.youdaomath.common.bean.BaseResult
import com.youdao.youdaomath.common.error.ResponseThrowable
import kotlin.Result
import kotlin.coroutines.Continuation

/**
 * Wraps the continuation of a suspended caller, so run should be called only once.
 */
internal class ResultOfRequest(
    private val request: suspend () -> BaseResult<*>,
    private val continuation: Continuation<Any?>,
) {
    // Resumes the waiting caller with the response data, or fails with the server's code and message.
    suspend fun run() {
        // Resuming the same continuation twice throws IllegalStateException.
        val result = request.invoke()
        if (result.isSuccess()) {
            continuation.resumeWith(Result.success(result.data()))
        } else {
            throw ResponseThrowable(code = result.code(), msg = result.msg())
        }
    }
}
