/*
 * Builds the developer-tools list of on/off switches, each with a label, a stored key and a
 * starting state.
 */
package com.youdao.youdaomath.devtools.configs

import com.youdao.youdaomath.devtools.configs.defination.Config
import com.youdao.youdaomath.devtools.configs.defination.SwitchConfig

/**
 * A new list is built on every read.
 */
val switch: MutableList<Config>
    get() = mutableListOf(
        SwitchConfig("Test Switch", "switch", defaultSelected = false),
        SwitchConfig("强制打开web调试控制台", "enable_web_console_force", defaultSelected = false),
        SwitchConfig("家长验证开关", "key_enter_require_verify", defaultSelected = true)
    )
