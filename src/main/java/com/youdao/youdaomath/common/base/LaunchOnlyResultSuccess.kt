/*
 * Runs a suspend block on the IO dispatcher and passes its result to a success callback.
 */
package com.youdao.youdaomath.common.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LaunchOnlyResultSuccess(
    private val block: suspend CoroutineScope.() -> Any?,
    private val success: (Any?) -> Unit,
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) { block() }
        // Runs on the caller's context after withContext returns, and is skipped if the block
        // throws.
        success.invoke(result)
    }
}
