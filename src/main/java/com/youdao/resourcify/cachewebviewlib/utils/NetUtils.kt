package com.youdao.resourcify.cachewebviewlib.utils

import android.content.Context
import android.net.ConnectivityManager

object NetUtils {

    fun isConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return cm?.activeNetworkInfo?.isConnected == true
    }

    /**
     * Response headers for a WebView: a header sent several times becomes one, its values joined
     * with ", ".
     */
    fun multimapToSingle(map: Map<String, List<String>>): Map<String, String> =
        map.mapValues { it.value.joinToString(", ") }
}
