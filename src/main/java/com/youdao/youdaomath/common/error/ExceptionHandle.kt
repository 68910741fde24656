/*
 * Maps a throwable to a ResponseThrowable by its class, checked from top to bottom. One that is
 * already mapped passes through unchanged, and HTTP errors keep their status code in the text.
 * Connection and parse failures each get their own code and type, and anything else counts as
 * unknown.
 */
package com.youdao.youdaomath.common.error

import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Turns any failure of a request into a ResponseThrowable with a code and a text for the user.
 */
object ExceptionHandle {
    const val TYPE_SERVER = 0
    const val TYPE_NETWORK = 1
    const val TYPE_PARSE = 2
    const val TYPE_UNKNOWN = 3

    const val CODE_HTTP = "1002"
    const val CODE_NETWORK = "1003"
    const val CODE_PARSE = "1004"
    const val CODE_UNKNOWN = "1000"

    /**
     * An HttpException with status 404, for example, gives code 1002, the text 网络错误(404) and
     * TYPE_NETWORK.
     */
    @JvmStatic
    fun handleException(e: Throwable): ResponseThrowable = when (e) {
        is ResponseThrowable -> e
        is HttpException -> ResponseThrowable(CODE_HTTP, "网络错误(${e.code()})", TYPE_NETWORK, e)
        is ConnectException, is SocketTimeoutException, is UnknownHostException ->
            ResponseThrowable(CODE_NETWORK, "网络连接失败，请检查网络", TYPE_NETWORK, e)
        is JsonParseException, is JSONException, is IllegalStateException ->
            ResponseThrowable(CODE_PARSE, "数据解析错误", TYPE_PARSE, e)
        is java.io.IOException -> ResponseThrowable(CODE_NETWORK, "网络连接失败，请检查网络", TYPE_NETWORK, e)
        else -> ResponseThrowable(CODE_UNKNOWN, "未知错误", TYPE_UNKNOWN, e)
    }
}
