package com.youdao.youdaomath.common.event

/**
 * A failed request shown to the user: type is the failure's data type (ResponseThrowable.dataType),
 * isShowErrorNet whether the network-error view should be shown.
 */
data class ErrorEvent(val type: Int, val isShowErrorNet: Boolean = true)
