package com.youdao.youdaomath.bean

/**
 * vipLabel may be null; vipValidityPeriod is a required non-null Long.
 */
data class Content(
    val vipLabel: String?, // vip 标签
    val vipValidityPeriod: Long, // vip 有效期

    )
