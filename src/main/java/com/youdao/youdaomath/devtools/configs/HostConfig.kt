/*
 * Supplies one host-selection entry whose choices are the four listed API base URLs, with the
 * first of them as the default.
 */
package com.youdao.youdaomath.devtools.configs

import com.youdao.youdaomath.devtools.configs.defination.Config
import com.youdao.youdaomath.devtools.configs.defination.HostConfig

val host: List<Config>
    get() {
        // ArrayList copies the fixed list into a mutable one before it is handed to the config.
        val list = ArrayList(
            listOf(
                "https://api.example/",
                "https://api-pre.example/",
                "https://api-test.example/",
                "https://api-offline.example/",
            )
        )
        return mutableListOf(
            HostConfig(
                "主站地址",
                "app_host_info_key",
                "点击设置",
                "https://api.example/",
                list
            )
        )
    }
