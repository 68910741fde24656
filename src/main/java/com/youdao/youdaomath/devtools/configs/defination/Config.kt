/*
 * A named developer-tools entry whose description is Compose state.
 */
package com.youdao.youdaomath.devtools.configs.defination

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

open class Config(val name: String, description: String) {
    /**
     * Always equal to name.
     */
    val key: String by lazy {
        name
    }
    /**
     * Kept as MutableState so that new values assigned later reach Compose readers.
     */
    val description: MutableState<String> = mutableStateOf(description)
}
