/*
 * Runs a stored suspend block with the given scope as receiver and returns its result.
 */
package com.youdao.youdaomath.common.base

import kotlinx.coroutines.CoroutineScope

internal class LocalBlockWrapper(
    private val block: suspend CoroutineScope.() -> Any?,
) {
    suspend fun run(scope: CoroutineScope): Any? = scope.block()
}
