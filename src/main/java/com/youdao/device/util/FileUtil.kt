package com.youdao.device.util

import android.content.Context

import java.io.File

/**
 * Small text files in the app's private files directory.
 */
object FileUtil {

    fun saveString2File(context: Context, content: String?, fileName: String) {
        File(context.filesDir, fileName).writeText(content ?: "")
    }

    /**
     * The file's lines, each ended by '\n'; "" when the file is missing or unreadable.
     */
    fun loadDataFromFileWithN(context: Context, fileName: String): String {
        val file = File(context.filesDir, fileName)
        if (!file.canRead()) {
            return ""
        }
        return try {
            file.readLines().joinToString("") { it + "\n" }
        } catch (e: Exception) {
            ""
        }
    }
}
