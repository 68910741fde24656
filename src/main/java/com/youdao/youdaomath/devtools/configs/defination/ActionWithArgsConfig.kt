/*
 * A developer-tools entry whose action takes text arguments, each Arg keeping its own Compose
 * state that start() reads.
 */
package com.youdao.youdaomath.devtools.configs.defination

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ActionWithArgsConfig(
    key: String,
    description: String,
    val args: List<Arg>,
    private val action: (List<String>, ActionWithArgsConfig) -> Unit,
) : Config(key, description) {
    fun start() {
        // Passes the current values, in args order, plus this config.
        action(args.map { it.state.value }, this)
    }

    data class Arg(
        val hint: String,
        val default: String = "",
        val isFullLine: Boolean = false,
        val isNewLine: Boolean = false
    ) {
        /**
         * Not a constructor property, so the data class's equals and hashCode ignore it.
         */
        val state: MutableState<String> = mutableStateOf(default)
    }
}
