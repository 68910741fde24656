package com.youdao.resourcify.model

/**
 * 资源zip包信息model
 */
data class Zip(
    val md5: String,
    val sha256: String,
    val size: Long,
    val url: String
)
