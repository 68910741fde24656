package com.youdao.resourcify.model

/**
 * 资源url信息model
 */
data class Url(
    val url: String,
    val zipPath: String
)
