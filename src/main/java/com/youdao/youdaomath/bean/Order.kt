package com.youdao.youdaomath.bean

/**
 * Holds order identifiers, payer amount, and optional signing data.
 */
data class Order(val orderId: String, val prepayId: String, val merchantNo: String, val appId: String?, val payerAmount: Double, val wechatSign: WechatSign?)
