package com.youdao.youdaomath.common.bean

/**
 * @Description: 用户bean
 */
data class User constructor(
    val userId: String,
    val nickname: String,
    val avatar: String,
    val gender: Int,
    val birthday: Long,
    val vip: Boolean,
    val vipExpire: Boolean,
    val vipExpireTime: Long,
    var goldCoinCnt: Int,
    var protectEyeTime: Long?, //护眼时间
    val mobile: String?,
    val newUser: Boolean?,
    val showSpecial:Boolean?
)
