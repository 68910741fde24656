/*
 * Each key is a compile-time string constant, so a sending screen and the screen that reads the
 * extra use the same key, and a typo in a literal is not left to go unnoticed.
 */
package com.youdao.youdaomath.common.consts

/**
 * Keys of the extras that the app's screens pass to each other.
 */
object IntentConsts {
    const val WEB_URL = "web_url"
    const val WEB_TITLE = "web_title"
    const val WEB_IS_LANDSCAPE = "web_is_landscape"
    const val WEB_IS_SHOW_TITLE = "web_is_show_title"
    const val WEB_IS_SHOW_SHARE = "web_is_show_share"
    const val WEB_IS_USE_BACKSTACK = "web_is_use_backstack"
    const val WEB_IS_SHOW_LOADING = "web_is_show_loading"
    const val WEB_ETX_DATA = "web_ext_data"
    const val WEB_IS_LESSON = "web_is_lesson"
    const val FRAGMENT_NAME = "fragment_name"
    const val BUNDLE_EXT = "bundle_ext"
}
