/*
 * Reports a failure by posting its errMsg to the view model's toast event.
 */
package com.youdao.youdaomath.common.base

import com.youdao.youdaomath.common.error.ResponseThrowable

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.launchGo(model:BaseViewModel,throwable: ResponseThrowable) {
    model.defUI.toastEvent.postValue(throwable.errMsg)
}
