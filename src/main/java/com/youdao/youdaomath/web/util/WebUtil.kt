package com.youdao.youdaomath.web.util

import java.net.MalformedURLException
import java.net.URL

object WebUtil {

    /**
     * 获取host
     */
    fun getUrlHost(url:String?):String?{
        // Keeps only the host under http; malformed input is returned as is.
        return try {
            "http://"+URL(url).host
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            url
        }
    }
}
