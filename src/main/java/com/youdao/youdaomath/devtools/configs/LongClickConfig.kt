/*
 * Registers one long-click developer entry that sets the value of the item it receives and shows a
 * short toast using the dev-tools application.
 */
package com.youdao.youdaomath.devtools.configs

import android.widget.Toast
import com.youdao.youdaomath.devtools.DevToolsManager
import com.youdao.youdaomath.devtools.configs.defination.Config
import com.youdao.youdaomath.devtools.configs.defination.SimpleLongClickConfig

/**
 * Like the other config getters, this list is rebuilt on every read.
 */
val longClick: List<Config>
    get() = mutableListOf(
        SimpleLongClickConfig("弹toast","long_click"){
            it.value="长按弹了toast"
            Toast.makeText(DevToolsManager.app,"long_click_toast",Toast.LENGTH_SHORT).show()
        }
    )
