/*
 * Holds a user's VIP state as a serializable value; defaults mean not VIP and not expired.
 */
package com.youdao.youdaomath.common.app

import kotlinx.serialization.Serializable

@Serializable
data class VipInfo(
    val isVip: Boolean = false,
    val isExpired: Boolean = false,
    val expirationTime: Long = -1,
    val expirationTimeString: String = ""
) {
    companion object {
        /**
         * Shared all-defaults instance, with expirationTime -1 and an empty expirationTimeString.
         */
        val emptyVipInfo = VipInfo()
    }
}
