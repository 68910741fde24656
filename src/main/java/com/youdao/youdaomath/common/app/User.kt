/*
 * Keeps the user's profile and VIP state in a process-wide state flow that is loaded from
 * preferences and saved back as JSON on every change. refreshUserInfo merges server data with
 * account values through updateUserInfo and then updateUserVipInfo; each copies the current value,
 * replaces only non-null arguments and mirrors a flag into MathUserManager. logout resets the flow
 * to the empty user.
 */
package com.youdao.youdaomath.common.app

import android.content.Context

import com.google.gson.Gson
import com.youdao.tools.PreferenceUtil
import com.youdao.ydaccount.login.YDUserManager
import com.youdao.ydaccount.profile.YDProfileManager
import com.youdao.ydaccount.share.YDShareLoginManager
import com.youdao.youdaomath.common.bean.User
import com.youdao.youdaomath.common.consts.Constss
import com.youdao.youdaomath.common.manager.IntentManager
import com.youdao.youdaomath.common.manager.MathUserManager
import com.youdao.youdaomath.utils.DateTimeUtils

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 用户信息
 */
private val mutableUserInfo = MutableStateFlow(UserInfo.emptyUserInfo).also {
    // A missing "user_info" key gives null here, so a first launch starts from the empty user.
    val localUserInfo =
        PreferenceUtil.getString("user_info", null)?.let { userInfoJson ->
            Gson().fromJson(userInfoJson, UserInfo::class.java)
        }
    it.value = localUserInfo ?: UserInfo.emptyUserInfo
    //监听userInfoFlow写入本地
    MainScope().launch {
        // A state flow replays its current value, so the loaded user is written back once, and
        // then every later assignment is saved.
        it.collect { userInfo ->
            PreferenceUtil.putString("user_info", Gson().toJson(userInfo))
        }
    }
}
/**
 * Read-only view, so writes happen only through the functions in this file.
 */
val userInfoFlow: StateFlow<UserInfo> = mutableUserInfo

val userInfo
    get() = userInfoFlow.value

/**
 * Sets the user as logged in and prefers each server field over the account manager's value; with
 * a null serverUser, server-only fields such as coin and gender keep their old values.
 */
fun refreshUserInfo(serverUser: User?) {
    val context = Constss.application
    val ydUserManager = YDUserManager.getInstance(context)
    updateUserInfo(
        isLoggedIn = true,
        userId = ydUserManager.userId,
        ydUserId = ydUserManager.ydUserId,
        userName = ydUserManager.userName ?: ydUserManager.userId,
        mobile = serverUser?.mobile ?: ydUserManager.bindPhoneNum,
        avatar = serverUser?.avatar ?: ydUserManager.imageUrl,
        cookies = ydUserManager.cookieString,
        nickname = serverUser?.nickname ?: ydUserManager.userName,
        gender = serverUser?.gender,
        birthday = serverUser?.birthday?.toString(),
        coin = serverUser?.goldCoinCnt,
        eyeProtectionTime = serverUser?.protectEyeTime,
        newUser = serverUser?.newUser,
        showSpecial = serverUser?.showSpecial
    )
    // Runs second, so it copies the value updateUserInfo just wrote; each call emits and saves its
    // own value.
    updateUserVipInfo(
        isVip = serverUser?.vip,
        isExpired = serverUser?.vipExpire,
        expirationTime = serverUser?.vipExpireTime
    )
}

/**
 * 更改 userInfo 中 mutableFlow 对象数据
 * */
fun updateUserInfo(
    isLoggedIn: Boolean? = null,
    userId: String? = null,
    ydUserId: String? = null,
    userName: String? = null,
    mobile: String? = null,
    avatar: String? = null,
    cookies: String? = null,
    nickname: String? = null,
    gender: Int? = null,
    birthday: String? = null,
    coin: Int? = null,
    eyeProtectionTime: Long? = null,
    newUser: Boolean? = false,
    showSpecial: Boolean? = false
) {
    // A null argument keeps the stored field, so updateUserInfo(coin = 5) replaces coin and keeps
    // the other nullable fields, but it sets newUser and showSpecial to false because their
    // defaults are false, not null.
    mutableUserInfo.value = userInfo.copy(
        isLoggedIn = isLoggedIn ?: userInfo.isLoggedIn,
        userId = userId ?: userInfo.userId,
        ydUserId = ydUserId ?: userInfo.ydUserId,
        userName = userName ?: userInfo.userName,
        mobile = mobile ?: userInfo.mobile,
        avatar = avatar ?: userInfo.avatar,
        cookies = cookies ?: userInfo.cookies,
        nickname = nickname ?: userInfo.nickname,
        gender = gender ?: userInfo.gender,
        birthday = birthday ?: userInfo.birthday,
        coin = coin ?: userInfo.coin,
        eyeProtectionTime = eyeProtectionTime ?: userInfo.eyeProtectionTime,
        newUser = newUser ?: userInfo.newUser,
        showSpecial = showSpecial ?: userInfo.showSpecial
    )
    //更新 MathUserManager NewUer属性
    MathUserManager.getInstance().setNewUser((newUser ?: userInfo.newUser) == true)
}

/**
 * 更改 userInfo 中 mutableFlow 对象vip等级
 * */
fun updateUserVipInfo(
    isVip: Boolean? = null,
    isExpired: Boolean? = null,
    expirationTime: Long? = null
) {
    // expirationTimeString is reformatted only when expirationTime is passed; otherwise both
    // keep their old values.
    val userVipInfo = userInfo.vipInfo
    val newVipInfo = userVipInfo.copy(
        isVip = isVip ?: userVipInfo.isVip,
        isExpired = isExpired ?: userVipInfo.isExpired,
        expirationTime = expirationTime ?: userVipInfo.expirationTime,
        expirationTimeString = expirationTime?.let { DateTimeUtils.formatDate(it) }
            ?: userVipInfo.expirationTimeString
    )
    mutableUserInfo.value = userInfo.copy(vipInfo = newVipInfo)
    // Sets MathUserManager's VIP flag to the merged value, not the raw argument.
    MathUserManager.getInstance().setVip(isVip ?: userVipInfo.isVip)

}


fun login() {
    IntentManager.startLoginActivity()
}

fun Context.logout() {
    YDProfileManager.getInstance(this).clear()
    YDUserManager.getInstance(this).clear()
    YDShareLoginManager.getInstance(this).markLogout()
    // The collector then overwrites the saved JSON with the empty user, so the next launch loads
    // it.
    mutableUserInfo.value = UserInfo.emptyUserInfo
    // Removes the saved course list filter along with the session.
    PreferenceUtil.remove("course_list_selected_filter")
    MathUserManager.getInstance().clear()
}
