/*
 * Dev-tools on/off switch whose state starts from the boolean stored under prefKey.
 */
package com.youdao.youdaomath.devtools.configs.defination

import androidx.compose.runtime.mutableStateOf

import com.youdao.youdaomath.devtools.DevToolsManager

class SwitchConfig(
    key: String,
    private val prefKey: String,
    description: String = "",
    defaultSelected: Boolean,
    private val customSelect: (Boolean) -> Unit = {}
) : Config(key, description) {
    val selected = mutableStateOf(getBoolean(prefKey, defaultSelected))

    // Vibrates, runs customSelect, stores the value and only then updates the state, so
    // customSelect still sees the old stored and shown value.
    fun select(value: Boolean) {
        DevToolsManager.vibrate()
        customSelect(value)
        putBoolean(prefKey, value)
        selected.value = value
    }
}
