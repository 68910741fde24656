/*
 * Reports a request failure to the caller and to the UI.
 */
package com.youdao.youdaomath.common.base

import com.youdao.youdaomath.common.error.ResponseThrowable
import com.youdao.youdaomath.common.event.ErrorEvent

internal fun BaseViewModel.notifyFailed(
    throwable: ResponseThrowable,
    onFailed: ((throwable: ResponseThrowable) -> Unit)?
) {
    onFailed?.invoke(throwable)
    // Posted whether or not a callback was given, carrying the error's dataType.
    defUI.showNetError.postValue(ErrorEvent(throwable.dataType, false))
}
