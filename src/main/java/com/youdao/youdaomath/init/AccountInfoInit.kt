/*
 * Hands the app's login state to the shared account-info interface. Each getter asks YDUserManager
 * or YDLoginManager at call time, using the application context from Constss, so the values follow
 * later logins and logouts. init() registers this object with YDAccountInfoManager, and the other
 * modules then read user data through it.
 */
package com.youdao.youdaomath.init

import android.app.Activity
import android.content.Context

import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.base.YDBaseAccountInfo
import com.youdao.ydaccount.login.YDLoginManager
import com.youdao.ydaccount.login.YDUserManager
import com.youdao.youdaomath.common.consts.Constss
import com.youdao.youdaomath.common.manager.IntentManager

object AccountInfoInit {

    /**
     * No values are cached here; every call goes back to the user manager singleton.
     */
    val accountInfo = object : YDBaseAccountInfo() {
        override fun getUserId(): String? {
            return YDUserManager.getInstance(Constss.application as Context?).ydUserId
        }

        override fun getOriginalUserId(): String? {
            return YDUserManager.getInstance(Constss.application as Context?).userId
        }

        override fun getLoginCookie(): String? {
            return YDUserManager.getInstance(Constss.application as Context?).loginCookie
        }

        override fun getSessionCookie(): String? {
            return YDUserManager.getInstance(Constss.application as Context?).sessionCookie
        }

        override fun getPersistCookie(): String? {
            return YDUserManager.getInstance(Constss.application as Context?).persistCookie
        }

        override fun getCookieString(): String? {
            return YDUserManager.getInstance(Constss.application as Context?).cookieString
        }

        override fun getCookieHeader(): MutableMap<String, String> {
            return YDUserManager.getInstance(Constss.application as Context?).cookieHeader
        }

        // The login screen is started without using the given activity or requestCode.
        override fun loginForResult(activity: Activity, requestCode: Int) {
            IntentManager.startLoginActivity()
        }

        // Nickname and avatar are not supplied; both getters always return an empty string.
        override fun getNickName(): String? {
            return ""
        }

        override fun getUserImageUrl(): String? {
            return ""
        }

        override fun isLogin(): Boolean {
            return YDLoginManager.getInstance(Constss.application as Context?).isLogin
        }

    }

    fun init(){
        YDAccountInfoManager.setYdAccountInfo(accountInfo)
    }
}
