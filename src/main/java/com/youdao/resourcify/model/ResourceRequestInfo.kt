/*
 * Carries the product, resource type and resource id that name one requested resource.
 */
package com.youdao.resourcify.model

data class ResourceRequestInfo(
    val product: String,
    val resourceType: Int,
    val resourceId: String
)
