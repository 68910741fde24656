/*
 * Immutable record of a sellable item; markPrice is optional, salePrice required.
 */
package com.youdao.youdaomath.bean

data class Goods(
    val goodsId: Int,
    val productId: Long,
    val goodsName: String,
    val markPrice: Double? = null,
    val salePrice: Double,
    val content: Content
)
