/*
 * Holds a url, version and description, any of which may be null.
 */
package com.youdao.youdaomath.bean

data class InfoBean
    (
    val url: String?,
    val version: String?,
    val description: String?
)
