/*
 * Extends YDKManager so that back, back-press and focus-change events are sent to the page as
 * jsbridge handler calls. Each call carries a JsonUtils ok object and passes null as the third
 * argument of callHandler.
 */
package com.youdao.youdaomath.web.ydk

import android.content.Context
import android.webkit.WebView
import com.youdao.jssdk.YDKManager
import com.youdao.jssdk.common.util.JsonUtils

class CommonYdkManager(
    var mContext: Context, var target: Any,
    var mWebView: WebView
) : YDKManager(
    mContext,
    target,
    mWebView
) {
    /**
     * These strings are the handler names given to callHandler.
     */
    private val ON_BACK = "onBack"
    private val ON_BACK_PRESSED = "onBackPress"
    private val onFocusChange = "onFocusChange"

    override fun onBack() {
        callHandler(ON_BACK, JsonUtils.makeOkJsonObject(), null)
    }

    override fun onBackPress() {
        callHandler(ON_BACK_PRESSED, JsonUtils.makeOkJsonObject(), null)
    }

    override fun onFocusChange(isForeGround: Boolean) {
        val jsonObject = JsonUtils.makeOkJsonObject()
        // Encodes the Boolean as an integer, so moving to the background sends isForeground 0 and
        // returning sends 1.
        jsonObject.addProperty("isForeground", if (isForeGround) 1 else 0)
        callHandler(onFocusChange, jsonObject, null)
    }


}
