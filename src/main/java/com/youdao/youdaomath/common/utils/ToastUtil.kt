/*
 * Shows short toasts through the application context and writes step logs.
 */
package com.youdao.youdaomath.common.utils

import android.widget.Toast

import com.elvishew.xlog.XLog
import com.youdao.youdaomath.common.consts.Constss

object ToastUtil {
    /**
     * Does nothing while Constss.application is null; a null msg shows an empty toast.
     */
    fun showToast(msg: String?) {
        Constss.application?.apply {
            Toast.makeText(this, msg ?: "", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Logs at debug level as "tag:msg".
     */
    fun stepLog(msg: String, tag: String) {
        XLog.d("$tag:$msg")
    }

    fun showDebugToast(msg: String?) {
    }
}
