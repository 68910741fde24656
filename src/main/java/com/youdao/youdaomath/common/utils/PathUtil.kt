/*
 * Builds the directory path for SDK log files.
 */
package com.youdao.youdaomath.common.utils

import android.os.Environment

import com.youdao.youdaomath.common.consts.Constss

object PathUtil {

    /**
     * Prefers the app-specific external Downloads directory and falls back to internal files when
     * external storage is unavailable. Constss.application must be set first. The result ends with
     * a slash.
     */
    fun getLogFilePath(): String {
        val externalFilesDir = Constss.application!!.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val downloadPath = externalFilesDir?.path ?: Constss.application!!.filesDir.absolutePath

        return "$downloadPath/sdk/log/"
    }
}
