/*
 * Hides the view model's loading dialog, then runs the caller's completion callback.
 */
package com.youdao.youdaomath.common.base

internal class LocalComplete(
    private val viewModel: BaseViewModel,
    private val complete: () -> Unit,
) {
    operator fun invoke() {
        viewModel.defUI.dismissDialog.call()
        complete.invoke()
    }
}
