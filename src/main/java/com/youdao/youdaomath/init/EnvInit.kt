/*
 * Sets up the shared Env module in two steps. initEnv passes product, channel and vendor
 * identifiers and re-applies the A/B test value. initEnvUnsafe passes the privacy switch and
 * builds the common request headers, which it stores in Constss.netCommonWork for network code to
 * read.
 */
package com.youdao.youdaomath.init

import android.content.Context
import android.os.Build

import com.youdao.commoninfo.Env
import com.youdao.commoninfo.interfaces.InitConfig
import com.youdao.tools.PreferenceUtil
import com.youdao.tools.Utils
import com.youdao.youdaomath.common.consts.Constss

import java.util.HashMap

object EnvInit {
    fun initEnv() {
        var config = object : InitConfig {
            override fun getProductName(): String? {
                return "youdaomath"
            }

            override fun getPdt(): String? {
                return "youdaomath.android"
            }

            override fun getClient(): String? {
                return null
            }

            override fun getMkt(): String? {
                return Utils.getChannelName(Constss.application as Context?)
            }

            // The vendor saved at first install wins; the current channel is used only when no
            // vendor has been stored.
            override fun getVendor(): String? {
                return PreferenceUtil.getString(
                    "first_install_vendor",
                    Utils.getChannelName(Constss.application as Context?)
                )
            }
        };
        Env.init(Constss.application as Context?, config)
        // The agent's own abtest value is passed straight back to updateAbtest.
        Env.agent().updateAbtest(Env.agent().abtest())
    }

    fun initEnvUnsafe() {
        Env.initUnsafe()
        // The recommend flag is the inverse of the privacy switch: an unset switch defaults to
        // true, so "false" is sent.
        Env.agent().setRmRecommend(
            (!PreferenceUtil.getBoolean(
                "setting_privacy_switch",
                true
            )).toString()
        )
        val headers: MutableMap<String, String> = HashMap<String, String>()
        headers["appSystem"] = Build.VERSION.SDK_INT.toString()
        val isPad = Utils.isPad(Constss.application as Context?)
        // Tablets report appType "4" and all other devices "3".
        headers["appType"] = if (isPad) "4" else "3"
        headers["appVersion"] = Env.agent().version()
        headers["deviceName"] = Env.agent().model()
        headers["imei"] = Env.agent().imei()

        Constss.netCommonWork = headers
    }
}
