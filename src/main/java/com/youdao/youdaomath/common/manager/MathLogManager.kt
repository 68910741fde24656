/*
 * Defines analytics action names and one helper that sends an event through YDCommonLogManager.
 * Each event is tagged with the page it came from.
 */
package com.youdao.youdaomath.common.manager

import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.youdaomath.common.consts.Constss

const val ACTION_SHOW = "show"
const val ACTION_CLICK = "click"
const val ACTION_DIALOG = "dialog"
const val ACTION_PROGRESS = "progress"
const val ACTION_PAGEENTER = "page_enter"
const val ACTION_DOWNLOAD = "download"

const val LOG_KEY_PAGE_NAME = "page_name"

fun uploadMapLog(action: String, page: String, map: HashMap<String, String> = hashMapOf()) {
    try {
        // Nothing is logged while Constss.application is null.
        Constss.application?.let {
            // This writes into the caller's map and replaces any page_name already in it. With the
            // default argument, a fresh map is made on each call.
            map.put(LOG_KEY_PAGE_NAME, page)
            YDCommonLogManager.getInstance().logWithActionName(it, action, map)
        }
    } catch (e: Exception) {
        // Any failure while logging is printed and swallowed, so the caller never sees it.
        e.printStackTrace()
    }
}
