/*
 * Turns a deep-link URI into navigation. Only action=openWeb is handled. The url parameter is
 * decoded and opened in the simple web screen, but only when its host is APP_HOST or a subdomain
 * of APP_HOST. The fileUrl and title parameters travel along as extra data, and isPortrait=1
 * selects portrait. Any exception is printed and reported to Bugly.
 */
package com.youdao.youdaomath.common.manager

import android.content.Context
import android.net.Uri

import com.tencent.bugly.crashreport.CrashReport

import java.io.Serializable
import java.net.URLDecoder

object ScehmaRouter {
    const val URI_KEY = "uri"

    private const val APP_HOST = "mathapp.example"

    /**
     * The leading dot in the suffix test matters. "mathapp.example" and "m.mathapp.example" pass,
     * but "xmathapp.example" fails.
     */
    private fun isAppHost(host: String?): Boolean {
        if (host == null) return false
        return host.equals(APP_HOST, ignoreCase = true) || host.endsWith(".$APP_HOST", ignoreCase = true)
    }

    fun mathJumper(context: Context, uri: String?){
        try {
            uri?.let {
                val uriIntent = Uri.parse(uri)
                uriIntent?.apply {
                    val action = getQueryParameter("action")
                    // Any other action, or a missing one, does nothing.
                    when(action) {
                        "openWeb" -> {
                            // If the url parameter is absent, URLDecoder.decode receives null and
                            // throws. That exception lands in the catch block below.
                            val url = URLDecoder.decode(uriIntent.getQueryParameter("url"), "UTF-8")
                            if(isAppHost(Uri.parse(url).host)) {
                                val extData = HashMap<String, String>()
                                uriIntent.getQueryParameter("fileUrl")?.let {
                                    extData.put("fileUrl", it)
                                }

                                uriIntent.getQueryParameter("title")?.let {
                                    extData.put("title", it)
                                }
                                // A missing isPortrait, or any value other than "1", gives
                                // landscape.
                                val isLandScape = uriIntent.getQueryParameter("isPortrait") != "1"
                                // HashMap implements Serializable, so the cast always succeeds.
                                IntentManager.startSimpleWebViewActivity(url = url, isLandScape = isLandScape, context = context, extData = extData as Serializable)

                            }
                        }
                    }
                }
            }
        }catch (exception: Exception) {
            exception.printStackTrace()
            CrashReport.postCatchedException(exception)
        }

    }
}
