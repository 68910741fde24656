/*
 * Describes one ad entry; jumpAd passes its pageUrl to IntentManager.startSimpleWebViewActivity,
 * then logs an ad_click event with location and id through uploadMapLog.
 */
package com.youdao.youdaomath.common.manager

import android.content.Context
import java.util.HashMap

import kotlin.collections.hashMapOf

data class AdModel(
    val id: Int?,
    val name: String?,
    val imageUrl: String?,
    val pageUrl: String?,
    val locationEnum: Int?,
    val across: Boolean?,
    val pageTitle: String?,
    val type: Int?
) {
    fun jumpAd(context: Context, location: String?) {
        // Null or empty pageUrl opens nothing and logs no click.
        if (pageUrl.isNullOrEmpty()) return

        var map: HashMap<String, String>? = null
        // Only across == false sends a title map; null across sends neither the map nor a true
        // flag.
        if (across == false) {
            val result: HashMap<String, String> = HashMap()
            map = result
            result["title"] = this.pageTitle ?: ""
        }

        IntentManager.startSimpleWebViewActivity(
            pageUrl, null, false,
            false, across == true, true, context, map
        )

        uploadMapLog(
            "ad_click", "", hashMapOf(
                "ad_location" to (location ?: ""),
                "ad_id" to id.toString()
            )
        )
    }
}
