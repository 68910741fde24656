/*
 * Holds a user's login state, account identifiers, profile and coin count as an immutable
 * serializable record, where every property has a default, so decoded input may omit any of them.
 */
package com.youdao.youdaomath.common.app

import kotlinx.serialization.Serializable

@Serializable
data class UserInfo(
    val isLoggedIn: Boolean = false,
    val userId: String = "",
    val ydUserId: String = "",
    val userName: String = "",
    val mobile: String = "",
    val avatar: String = "",
    val cookies: String = "",
    val nickname: String = "",
    val gender: Int? = null,
    val birthday: String? = null,
    val coin: Int = 0,
    /** 护眼模式时间（默认10） */
    val eyeProtectionTime: Long? = 10L,
    val newUser: Boolean? = false,
    val showSpecial: Boolean? = false,
    val vipInfo: VipInfo = VipInfo.emptyVipInfo
) {
    companion object {
        /**
         * A shared all-default instance: logged out, empty strings, zero coins, eyeProtectionTime
         * 10 and vipInfo set to VipInfo.emptyVipInfo.
         */
        val emptyUserInfo: UserInfo = UserInfo()
    }
}
