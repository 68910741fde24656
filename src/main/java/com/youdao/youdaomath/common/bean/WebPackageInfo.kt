package com.youdao.youdaomath.common.bean

/**
 * The newest exercise-board package (app/webZip): its version, where to download it and the MD5 of
 * the zip.
 */
data class WebPackageInfo(
    val version: String?,
    val resourceUrl: String?,
    val md5sum: String?
)
