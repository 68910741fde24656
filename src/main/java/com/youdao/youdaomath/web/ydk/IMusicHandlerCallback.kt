/*
 * Handler callback built on BaseHandlerCallback with three audio-related methods. Each method
 * returns a new default BaseInfo and does nothing else.
 */
package com.youdao.youdaomath.web.ydk

import android.app.Activity
import com.youdao.jssdk.YDKManager
import com.youdao.jssdk.model.BaseInfo

class IMusicHandlerCallback(pActivity: Activity, pYdkManager: YDKManager) : BaseHandlerCallback(pActivity,pYdkManager) {
    private val TAG = "IMusicHandlerCallback"

    fun startAIRecord(): BaseInfo {
        return BaseInfo()
    }

    fun stopAIRecord(): BaseInfo {
        return BaseInfo()
    }

    fun uploadAudio(): BaseInfo {
        return BaseInfo()
    }


}
