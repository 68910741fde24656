/*
 * Reports a request failure by posting its error message to the view model's toast event.
 */
package com.youdao.youdaomath.common.base

import com.youdao.youdaomath.common.error.ResponseThrowable

internal class LocalErrorToast(
    private val viewModel: BaseViewModel,
) {
    operator fun invoke(it: ResponseThrowable) {
        viewModel.defUI.toastEvent.postValue(it.errMsg)
    }
}
