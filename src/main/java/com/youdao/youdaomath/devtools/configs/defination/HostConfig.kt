package com.youdao.youdaomath.devtools.configs.defination

import androidx.compose.runtime.mutableStateOf

/**
 * A host choice: selected starts as the host stored under prefKey, or defaultHost. Only save()
 * writes it back.
 */
class HostConfig(
    key: String,
    private val prefKey: String = key,
    description: String = "",
    private val defaultHost: String = "",
    val hosts: List<String> = emptyList()
) : Config(key, description) {
    val selected = mutableStateOf(getString(prefKey, defaultHost))

    /**
     * 还原默认值
     */
    fun reset() {
        selected.value = defaultHost
    }

    /**
     * 保存
     */
    fun save() {
        putString(prefKey, selected.value)
    }
}
