package com.youdao.youdaomath.view

import backend.BackendServer
import com.youdao.youdaomath.AppHost
import com.youdao.youdaomath.utils.SpUserInfoUtils
import com.youdao.ydaccount.login.YDUserManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Logs the phone in by the app's login screen and keeps the login as the older version does: its
 * account cookies (sent by network.NetWorkHelper) and its login flag. Sounds play as silence.
 */
fun oldLogIn(backend: BackendServer, phone: String) {
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    SpUserInfoUtils.setSettingBgm(false)
    AppHost.logIn(backend, phone)
    SpUserInfoUtils.setCookie(hashSetOf(YDUserManager.getInstance(RuntimeEnvironment.getApplication()).cookieString))
    SpUserInfoUtils.setUserIsLogin(true)
}

fun oldLogOut(backend: BackendServer) {
    SpUserInfoUtils.setUserIsLogin(false)
    SpUserInfoUtils.setCookie(null)
    backend.stop()
}
