package com.youdao.youdaomath.common.error

/**
 * A failed request: code is the server's error code (or one of ExceptionHandle's), errMsg the text
 * shown to the user, dataType the kind of failure.
 */
class ResponseThrowable(
    val code: String,
    msg: String?,
    val dataType: Int = ExceptionHandle.TYPE_SERVER,
    cause: Throwable? = null
) : Exception(msg, cause) {
    val errMsg: String
        get() = message ?: ""
}
