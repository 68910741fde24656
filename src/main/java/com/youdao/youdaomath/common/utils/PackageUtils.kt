/*
 * Helpers that query package information: the app's own version name, and whether the chat app
 * behind the share SDK client is installed.
 */
package com.youdao.youdaomath.common.utils

import android.content.Context

import com.youdao.sharesdk.platform.weixin.WeiXinClient

object PackageUtils {
    /**
     * Returns an empty string for a null context or when the lookup throws.
     */
    fun getAppVersionName(context: Context?): String {
        if(context==null) return ""
        var versionName = ""
        try {
            val pm = context.packageManager
            val pi = pm.getPackageInfo(context.packageName, 0);
            versionName = pi.versionName
        } catch (e: Exception) {}
        return versionName
    }

    /**
     * As a member extension, this is reachable only inside PackageUtils scope, for example through
     * with(PackageUtils) or an explicit import. It always goes through the application context.
     */
    val  Context.isWeChatInstalled: Boolean
        get() {
            return WeiXinClient.getInstance(this.applicationContext).wxapi.isWXAppInstalled
        }

}
