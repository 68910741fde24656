/*
 * Declares developer-tool entries that collect text arguments and then run an action: one opens a
 * simple web view, the other routes to the exercise web page through ARouter. Each action saves
 * the entered URL under a preference key, and the getter reads that same key as the argument's
 * default, so the next access of the list offers the last URL entered.
 */
package com.youdao.youdaomath.devtools.configs

import com.alibaba.android.arouter.launcher.ARouter
import com.youdao.tools.PreferenceUtil
import com.youdao.youdaomath.common.consts.Constss
import com.youdao.youdaomath.common.consts.IntentConsts
import com.youdao.youdaomath.common.manager.IntentManager
import com.youdao.youdaomath.devtools.configs.defination.ActionWithArgsConfig
import com.youdao.youdaomath.devtools.configs.defination.Config

/**
 * The custom getter builds a new list on every access, so preference-backed defaults are re-read
 * each time. Actions read args by index, so the indexes must match the order of the args list; for
 * the second arg, "0" gives landscape and any other text gives portrait.
 */
val actionWithArgs: List<Config>
    get() = mutableListOf(
        ActionWithArgsConfig(key = "跳转WebView",
            description = "点击设置参数",
            args = listOf(
                ActionWithArgsConfig.Arg("地址", PreferenceUtil.getString("SimpleWebViewActivity_dev_url", "https://cn.bing.com"), true),
                ActionWithArgsConfig.Arg("是否竖屏(0横屏 1竖屏 默认横屏）", "0", true),
                ActionWithArgsConfig.Arg("标题", "Bing", true),
                ActionWithArgsConfig.Arg("显示分享(0不显示1显示)","1")
            ), action = { args, _ ->
                PreferenceUtil.putString("SimpleWebViewActivity_dev_url", args[0])
                IntentManager.startSimpleWebViewActivity(
                    args[0],
                    isLandScape = args[1] == "0",
                    context = Constss.application!!
                )
            }),
        ActionWithArgsConfig(key = "跳转题板url",
            description = "点击设置参数",
            args = listOf(
                ActionWithArgsConfig.Arg("地址", PreferenceUtil.getString("DEV_PRACTICE_LOCAL_URL", "http://www.123.com"), true)
            ), action = { args, _ ->
                PreferenceUtil.putString("DEV_PRACTICE_LOCAL_URL", args[0])
                ARouter.getInstance()
                    .build("/main/ExerciseWebViewActivity")
                    .withString(IntentConsts.WEB_URL, args[0])
                    .navigation()
            })
    )
