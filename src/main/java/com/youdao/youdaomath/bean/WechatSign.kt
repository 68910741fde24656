/*
 * Holds nullable payment-signing fields; Gson reads the JSON key "partnerid" into partnerId.
 */
package com.youdao.youdaomath.bean

import com.google.gson.annotations.SerializedName

data class WechatSign(

		@field:SerializedName("partnerid")
		val partnerId: Long?,

		val timeStamp: Long?,

		val signType: String?,

		val nonceStr: String?,

		val sign: String?
)
