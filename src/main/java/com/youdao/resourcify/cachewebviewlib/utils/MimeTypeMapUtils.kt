package com.youdao.resourcify.cachewebviewlib.utils

import android.webkit.MimeTypeMap
import java.util.Locale

object MimeTypeMapUtils {

    /**
     * The extension of the url's path, lower case, without query or fragment; "" when it has none.
     */
    fun getFileExtensionFromUrl(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        val path = url.substringBefore('#').substringBefore('?')
            .let { if (it.contains("://")) it.substringAfter("://").substringAfter('/', "") else it }
        val name = path.substringAfterLast('/')
        val dot = name.lastIndexOf('.')
        return if (dot < 0) "" else name.substring(dot + 1).lowercase(Locale.ROOT)
    }

    fun getMimeTypeFromUrl(url: String?): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtensionFromUrl(url))
}
