/*
 * Shares a remote file or plain text through the system send chooser. downLoadFileAndShare
 * downloads into the app's external "share" directory, shows progress on an optional loading
 * dialog, then hands off to goShare, which builds an ACTION_SEND intent with a FileProvider URI. A
 * "<name>.ydMathTmp" marker file sits beside the target while a download is in flight, so an
 * earlier file is reused only when it exists with no marker. Download callbacks hop to the main
 * thread through the application's IMainThread before touching the dialog or starting the share.
 */
package com.youdao.youdaomath.common.utils

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.core.content.FileProvider

import com.tencent.bugly.crashreport.CrashReport
import com.youdao.resourcify.DownloadCallback
import com.youdao.resourcify.model.ResourceModel
import com.youdao.youdaomath.common.IMainThread
import com.youdao.youdaomath.common.consts.Constss

import java.io.File
import java.net.URLDecoder

object ShareHelper {
    fun downLoadFileAndShare(
        context: Context,
        originUrl: String?,
        shareStr: String? = "",
        loadingDialog: ILoadingDialog? = null
    ) {

        // With no URL, this shares shareStr as text instead.
        if (originUrl.isNullOrEmpty()) {
            goShare(context, null, shareStr)
        } else {
            try {
                val url = URLDecoder.decode(originUrl, "UTF-8")
                loadingDialog?.show()

                // The query string and path are stripped; for example ".../docs/report.pdf?v=2"
                // gives "report.pdf" and the marker "report.pdf.ydMathTmp".
                val fileName = url.split("?").first().split("/").last()
                val targetFile = File(context.getExternalFilesDir("share"), fileName)
                val tempFile = File(context.getExternalFilesDir("share"), "${fileName}.ydMathTmp")
                // A leftover marker means an earlier download did not finish, so the file is
                // downloaded again.
                if (targetFile.exists() && !tempFile.exists()) {
                    loadingDialog?.dismiss()
                    goShare(context, fileName)
                } else {
                    // The marker is written before the download starts and deleted only in
                    // onComplete.
                    targetFile.delete()
                    tempFile.writeText("downloading")
                    // Set only by the complete or fail callbacks, so the dismiss callback can tell
                    // a programmatic close from the user cancelling.
                    var manualDismiss = false
                    // The download is started with originUrl as given, while the file name comes
                    // from the decoded URL.
                    val task = DownloadUtils.startDownload(
                        originUrl,
                        fileName,
                        context.getExternalFilesDir("share")!!.absolutePath,
                        object : DownloadCallback {
                            override fun onComplete(
                                url: String,
                                resourceModel: ResourceModel?
                            ) {
                                tempFile.delete()
                                (Constss.application as? IMainThread)?.runOnMainThread {
                                    manualDismiss = true
                                    loadingDialog?.dismiss()
                                    goShare(context, fileName)
                                }
                            }

                            override fun onStart(url: String) {

                            }

                            override fun onFail(url: String) {
                                (Constss.application as? IMainThread)?.runOnMainThread {
                                    manualDismiss = true
                                    loadingDialog?.dismiss()
                                    ToastUtil.showToast("分享失败")
                                }
                            }

                            override fun onStop(url: String) {

                            }

                            override fun onProgress(
                                url: String,
                                downloadSize: Long,
                                totalSize: Long,
                                percent: Double
                            ) {
                                (Constss.application as? IMainThread)?.runOnMainThread {
                                    Log.d("ShareHelper", "onProgress: $url $percent")
                                    loadingDialog?.setProgress("下载中...${percent.toInt()}%")
                                }
                            }
                        })

                    // When the user closes the dialog before a callback finishes, this stops and
                    // removes the download task.
                    loadingDialog?.setDismissCallBack {
                        if (!manualDismiss) {
                            task?.stop()
                            task?.remove()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReport.postCatchedException(e)
                loadingDialog?.dismiss()
                ToastUtil.showToast("分享失败")
            }
        }
    }

    /**
     * With a null or empty fileName, this shares shareStr as text. Otherwise it shares the file
     * from the "share" directory through the FileProvider authority, which must match the
     * manifest.
     */
    fun goShare(context: Context, fileName: String?, shareStr: String? = "") {
        val intent = Intent()
        intent.putExtra(Intent.EXTRA_TITLE, Constss.PROCESS_NAME)
        if (fileName.isNullOrEmpty()) {
            intent.putExtra(Intent.EXTRA_TEXT, shareStr)
            intent.type = "text/plain"
        } else {
            val uriForFile = FileProvider.getUriForFile(
                context,
                "com.youdao.youdaomath.fileprovider",
                File(context.getExternalFilesDir("share"), fileName)
            )
            Log.w("test", ": +++++++++++++++" + uriForFile)
            intent.putExtra(Intent.EXTRA_STREAM, uriForFile)
            intent.type = if (fileName.endsWith(".pdf")) "application/pdf" else "*/*"
        }
        // This assignment replaces any flags set earlier; the grant lets the receiving app read
        // the content URI.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.action = Intent.ACTION_SEND
        context.startActivity(intent)
    }
}
