package com.youdao.youdaomath.common.utils

import org.json.JSONObject

object JsonUtil {
    /**
     * The object's top-level entries as text; null gives an empty map.
     */
    @JvmStatic
    fun toStringMap(json: JSONObject?): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        json?.keys()?.forEach { key -> map[key] = json.optString(key) }
        return map
    }
}
