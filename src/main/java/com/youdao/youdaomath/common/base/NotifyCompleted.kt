/*
 * Runs the optional completion callback; a null callback does nothing.
 */
package com.youdao.youdaomath.common.base

internal fun notifyCompleted(onCompleted: (() -> Unit)?) {
    onCompleted?.invoke()
}
