/*
 * Dev-tools entry whose long click passes its description state, read from prefKey by default, to
 * the callback for editing.
 */
package com.youdao.youdaomath.devtools.configs.defination

import androidx.compose.runtime.MutableState

class SimpleLongClickConfig(
    key: String,
    prefKey: String,
    description: String = getString(prefKey, defaultString),
    private val callback: (MutableState<String>) -> Unit
) : Config(key, description) {
    fun onLongClick() {
        callback(description)
    }
}
