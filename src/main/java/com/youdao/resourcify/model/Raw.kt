/*
 * Groups an integer type code with a list of Url entries.
 */
package com.youdao.resourcify.model

data class Raw(
    val type: Int,
    val urls: List<Url>
)
