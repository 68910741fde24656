/*
 * Builds the developer-tools list of one-tap entries, each a SimpleClickConfig holding a title, a
 * subtitle and a block of code. The blocks open screens through ARouter routes, throw a crash,
 * share a remote PDF, or clear stored preferences and downloaded resources, then show a toast.
 */
package com.youdao.youdaomath.devtools.configs

import com.alibaba.android.arouter.launcher.ARouter
import com.youdao.commoninfo.Env
import com.youdao.resourcify.ResourceManager
import com.youdao.tools.PreferenceUtil
import com.youdao.youdaomath.common.app.logout
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import com.youdao.youdaomath.common.consts.Constss
import com.youdao.youdaomath.common.manager.UpdateWebPackageManager
import com.youdao.youdaomath.common.utils.ShareHelper
import com.youdao.youdaomath.common.utils.ToastUtil
import com.youdao.youdaomath.devtools.DevToolsActivity
import com.youdao.youdaomath.devtools.configs.defination.Config
import com.youdao.youdaomath.devtools.configs.defination.SimpleClickConfig

/**
 * A getter with a body, so every read builds a fresh list and fresh configs; changes made to a
 * returned list are not kept.
 */
val simpleClick: MutableList<Config>
    get() = mutableListOf(
        SimpleClickConfig(
            "跳转登录页面",
            "点击跳转"
        ) {
            ARouter.getInstance().build("/main/LoginActivity").navigation()
        },

        SimpleClickConfig(
            "制造一个崩溃",
            "点击崩溃"
        ) {
            // Nothing here catches the exception, so it leaves the block on whatever thread runs
            // it.
            throw RuntimeException("crash")
        },
        SimpleClickConfig(
            "测试分享弹窗",
            "点击测试哦"
        ) {
            // Both !! operators throw a NullPointerException if DevToolsActivity.nowActivity is
            // null or its get() returns null.
            ShareHelper.downLoadFileAndShare(DevToolsActivity.nowActivity!!.get()!!,
                "https://video.example/1695023034319%E6%B5%8B%E8%AF%95pdf.pdf"
            )
        },
        SimpleClickConfig(
            "清理首页/自由练习/广告间隔 sp",
            "点击清理"
        ) {
            PreferenceUtil.remove("course_list_selected_filter")
            PreferenceUtil.remove("main_list_selected_filter")
            PreferenceUtil.remove("MAIN_HOME_DIALOG_LST_SHOWTIME")
            ToastUtil.showToast("清理成功")
        },
        SimpleClickConfig(
            "重置引导 sp",
            "点击清理（会退出登录 会清理自由练习与首页的存储course）"
        ) {
            PreferenceUtil.remove("course_list_selected_filter")
            PreferenceUtil.remove("main_list_selected_filter")
            PreferenceUtil.putInt("math_guide_state_key", 1)
            // The safe call skips logout when application is null, yet the success toast below is
            // still shown.
            Constss.application?.logout()
            ToastUtil.showToast("清理成功,重启app即可看到")
        },
        SimpleClickConfig(
            "清理下载资源",
            "点击清理 用于测试包切正式包后清理资源"
            ) {
            // Both stored web-package paths are reset to "android_asset" before
            // cleanUpOtherWebPackage runs.
            SpUserInfoUtils.setWebPackageLatestVersionPath( "android_asset")
            SpUserInfoUtils.setZoomWebPackageLatestVersionPath( "android_asset")
            UpdateWebPackageManager.cleanOtherWebPackage(true)
            // The manager is built for the "ThinkingQuestion" name and the current Env key, and
            // deleteAll clears what it holds.
            ResourceManager("ThinkingQuestion", Env.agent().keyFrom()).deleteAll()
            ToastUtil.showToast("清理成功")
        },
        SimpleClickConfig(
            "跳转护眼界面",
            "点击跳转"
        ) {
            ARouter.getInstance().build("/app/EyeProtectionActivity").navigation()
        },
    )
