/*
 * Wraps a suspend block so callers can run it against a coroutine scope they supply.
 */
package com.youdao.youdaomath.common.base

import kotlinx.coroutines.CoroutineScope

internal class LaunchUiBlock(
    private val block: suspend CoroutineScope.() -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        block.invoke(scope)
    }
}
