/*
 * Describes one resource by product, type, id and version; its Raw part is always present, its Zip
 * may be null.
 */
package com.youdao.resourcify.model

data class ResourceModel(
    val online: Boolean,
    val product: String,
    val raw: Raw,
    val resourceId: String,
    val resourceType: Int,
    val updateTime: Long,
    val version: Int,
    val zip: Zip?
)
