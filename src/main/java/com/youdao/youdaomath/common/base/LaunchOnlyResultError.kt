/*
 * Passes a request failure to the caller's error callback, then posts an error event carrying the
 * failure's data type and whether the network error should be shown.
 */
package com.youdao.youdaomath.common.base

import com.youdao.youdaomath.common.error.ResponseThrowable
import com.youdao.youdaomath.common.event.ErrorEvent

internal class LaunchOnlyResultError(
    private val error: (ResponseThrowable) -> Unit,
    private val viewModel: BaseViewModel,
    private val isShowErrorNet: Boolean,
) {
    operator fun invoke(throwable: ResponseThrowable) {
        error.invoke(throwable)
        viewModel.defUI.showNetError.postValue(ErrorEvent(throwable.dataType, isShowErrorNet))
    }
}
