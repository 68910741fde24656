package com.youdao.resourcify.cachewebviewlib.config

import java.util.Locale

/**
 * Which file extensions the WebView cache keeps (static page resources) and which it leaves to
 * the WebView (audio and video, which are streamed).
 */
class CacheExtensionConfig {
    private val cacheable = hashSetOf(
        "html", "htm", "js", "css", "json", "png", "jpg", "jpeg", "gif", "webp", "bmp", "svg",
        "ico", "ttf", "otf", "woff", "woff2", "eot"
    )
    private val media = hashSetOf(
        "mp3", "mp4", "m4a", "aac", "wav", "ogg", "flv", "avi", "mov", "webm", "m3u8", "ts"
    )

    fun isMedia(extension: String?): Boolean = normalize(extension) in media

    fun canCache(extension: String?): Boolean = normalize(extension) in cacheable

    private fun normalize(extension: String?) = extension?.trim()?.removePrefix(".")?.lowercase(Locale.ROOT)
}
