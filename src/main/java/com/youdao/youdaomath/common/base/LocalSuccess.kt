/*
 * Runs a block on the IO dispatcher through LocalBlockWrapper, with the IO context's scope as
 * receiver, then passes the result to the success callback.
 */
package com.youdao.youdaomath.common.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LocalSuccess(
    private val block: suspend CoroutineScope.() -> Any?,
    private val success: (Any?) -> Unit,
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) { LocalBlockWrapper(block).run(this) }
        success.invoke(result)
    }
}
