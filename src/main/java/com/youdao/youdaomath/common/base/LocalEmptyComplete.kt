/*
 * A completion step that does nothing, for callers that need no completion action.
 */
package com.youdao.youdaomath.common.base

internal object LocalEmptyComplete {
    operator fun invoke() = Unit
}
