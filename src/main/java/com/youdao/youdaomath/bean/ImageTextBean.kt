/*
 * Text-and-image option whose only mutable field is the isSelect flag.
 */
package com.youdao.youdaomath.bean

data class ImageTextBean(
    val id: Int,
    val text: String,
    val imageUrl: String,
    var isSelect: Boolean)
