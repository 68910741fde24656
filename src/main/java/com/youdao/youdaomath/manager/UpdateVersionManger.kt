/*
 * Asks the server for a newer app version and shows an update dialog, at most once per twelve-hour
 * window on a different day unless the update is forced or the build is debug. A confirmed update
 * downloads the APK through the system DownloadManager, and the installer opens when the
 * completion broadcast reports success. The call order is getUpdateVersionAPK, then
 * showAutoUpdateDialog, the positive button, downloadAPK, downloadCompleteWatcher and installApk.
 * State is shared process-wide in this object: a dialog-showing flag, a downloading flag, a weak
 * reference the receiver uses to relabel the dialog's button, and the single completion receiver.
 * The positive button's label also serves as the download state that its own click handler reads.
 */
package com.youdao.youdaomath.manager

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.text.format.DateUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.tencent.bugly.crashreport.CrashReport
import com.youdao.youdaomath.bean.AppinfoBean
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils
import com.youdao.youdaomath.common.consts.Constss
import com.youdao.youdaomath.common.network.RetrofitClient
import com.youdao.youdaomath.utils.DateTimeUtils
import com.youdao.youdaomath.utils.FileHelper
import com.youdao.youdaomath.common.utils.LogHelper
import com.youdao.youdaomath.common.utils.ToastUtil
import com.youdao.youdaomath.dialog.UpdateDialog
import com.youdao.youdaomath.repository.AppService
import kotlinx.coroutines.launch
import java.io.File
import java.lang.ref.WeakReference

object UpdateVersionManger {


    private const val TAG = "UpdateVersionManger"
    /**
     * Label set after a successful download. The positive click handler compares against it to
     * open the system download list instead of downloading again.
     */
    const val DOWNLOADING_OK_TEXY = "去安装"
    const val DOWNLOADING_TEXY = "下载中"

    /**
     * Same location as the DownloadManager destination below (public Downloads directory, same
     * file name). downloadAPK deletes this file first and installApk opens it.
     */
    val APK_NAME = Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + "youdaomath.apk"

    /**
     * While true, showAutoUpdateDialog returns true at once instead of creating a second dialog.
     */
    private var sIsShowAutoUpdateDialog = false
    /**
     * Set when a download is enqueued, and cleared when enqueueing fails or when the completion
     * receiver fires.
     */
    private var sIsDownloading = false
    /**
     * Held weakly, so once the dialog is collected the receiver's ?. chain changes no label.
     */
    private var sUpdateDialog: WeakReference<UpdateDialog?>? = null// 更新进度dialog
    private var mDownloadCompleteReceiver: BroadcastReceiver? = null// 监听app下载结束广播接收器

    /**
     * 旧版首页的自动更新：向后台查询新版本，有新版本时按 showAutoUpdateDialog 的规则提示。
     */
    @JvmStatic
    fun getUpdateVersionAPK(activity: AppCompatActivity) {
        // Runs in the activity's lifecycle scope. runCatching turns a network error into null, so
        // a failed check shows nothing.
        activity.lifecycleScope.launch {
            val result = runCatching {
                RetrofitClient.instance.create(AppService::class.java).checkAppUpdate()
            }.getOrNull()
            if (result != null && result.isSuccess()) {
                showAutoUpdateDialog(activity, result.data)
            }
        }
    }

    /**
     * 是否应该展示自动更新Dialog。
     * @return 是否展示更新Dialog
     */
    fun showAutoUpdateDialog(activity: Activity, data: AppinfoBean): Boolean {
        if (sIsShowAutoUpdateDialog) {
            return true
        }
        // A null canUpdate counts as no update.
        if (data.canUpdate != true) {
            return false
        }
        val now = System.currentTimeMillis()
        val latestShowDialogTime = SpUserInfoUtils.getLatestShowAutoUpdateDialogTime()
        val isForceUpdate = data.forceUpdate == true
        // Example: last shown at 22:00 and now 06:00 the next day gives a different day but only 8
        // hours, so no dialog unless forced or debug; 23:00 yesterday to 11:00 today is 12 hours
        // and shows it.
        val needShowUpdateView = (!DateTimeUtils.isSameDay(now, latestShowDialogTime) && now - latestShowDialogTime >= DateUtils.HOUR_IN_MILLIS * 12)
                || Constss.isDebug || isForceUpdate
        if (needShowUpdateView) {
            // The negative label reads 退出 for forced updates, and pressing it finishes the
            // activity.
            val updateDialog = UpdateDialog(activity, "${data.info?.description}", "马上更新", if (isForceUpdate) "退出" else "以后再说", isForceUpdate)
            sUpdateDialog = WeakReference(updateDialog)
            updateDialog.setPositiveButton {
                // The current label picks the action: the success label opens the download list,
                // the downloading label gets a toast, and any other label starts a download.
                if (updateDialog.positiveTv?.text == DOWNLOADING_OK_TEXY) {
                    val intent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
                    try {
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CrashReport.postCatchedException(e)
                    }
                } else if(updateDialog.positiveTv?.text != DOWNLOADING_TEXY){
                    downloadAPK(data.info?.url)
                    // A forced update keeps the flag set so later checks open no second dialog; an
                    // optional one clears it.
                    sIsShowAutoUpdateDialog = isForceUpdate
                }else{
                    ToastUtil.showToast("已经在下载中,进度在通知栏查看~")
                }
                // Only a forced dialog switches to the downloading label, only while a download is
                // really active (downloadAPK returns early on an empty URL), and never over the
                // success label.
                if(isForceUpdate && sIsDownloading && updateDialog.positiveTv?.text != DOWNLOADING_OK_TEXY){
                    updateDialog.positiveTv?.text = DOWNLOADING_TEXY
                }
            }
            // A forced dialog cannot be cancelled, so leaving it goes through the negative button,
            // which finishes the activity.
            updateDialog.setCancelable(!isForceUpdate)
            updateDialog.setNegativeButton {
                if (isForceUpdate) {
                    activity.finish()
                }
                sIsShowAutoUpdateDialog = false
            }
            updateDialog.show()
            sIsShowAutoUpdateDialog = true
            // This stored time is what the twelve-hour check reads on the next call.
            SpUserInfoUtils.setLatestShowAutoUpdateDialogTime(System.currentTimeMillis())
            return true
        }
        return false
    }


    /**
     * 从网络下载APK文件
     */
    private fun downloadAPK(url: String?) {
        // Returns before the downloading flag is set, so an empty or null URL leaves all state
        // unchanged.
        if (TextUtils.isEmpty(url)) {
            return
        }
        // Only one download may run at a time.
        if (sIsDownloading) {
            LogHelper.e(TAG, "正在下载安装中...")
            return
        }
        sIsDownloading = true
        try {
            val apkFile = File(APK_NAME)
            // Removes an older copy so the file at APK_NAME is the new download.
            if (apkFile.exists()) {
                FileHelper.deleteFile(apkFile)
            }
            val uri = Uri.parse(url)
            val request = DownloadManager.Request(uri)
            request.setAllowedOverRoaming(false)
            //设置只允许wifi
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // 设置下载文件的存放路径，这里是公共的下载目录
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "youdaomath.apk")
            request.setTitle("youdaomath.apk")
            request.setDescription("下载完后请点击安装")
            request.setMimeType("application/vnd.android.package-archive")

            // The application context is used because the download and its receiver outlive the
            // dialog. If the application is null, the cast throws, and the catch below reports
            // 更新失败.
            val manager = (Constss.application?.applicationContext?.getSystemService(Context.DOWNLOAD_SERVICE)) as DownloadManager
            val downloadId = manager.enqueue(request)
            LogHelper.e(TAG, "downloadId::$downloadId")
            ToastUtil.showToast("新版本正在通知栏下载，下载完成后就可以安装了，快去看看吧~")
            // 通过downloadId监听下载任务状态, 下载完成会发送action为DownloadManager.ACTION_DOWNLOAD_COMPLETE的广播
            downloadCompleteWatcher(downloadId, manager)
        } catch (t: Exception) {
            // Clearing the flag lets the user retry from the same dialog.
            sIsDownloading = false
            ToastUtil.showToast("更新失败")
            CrashReport.postCatchedException(t)
            LogHelper.e(TAG, "exception::$t")
        }
    }


    // 监听app下载广播，下载完成则弹出安装
    private fun downloadCompleteWatcher(downloadId: Long, downloadManager: DownloadManager) {
        val intentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // Completion broadcasts arrive for every download, so the id is checked before acting.
        mDownloadCompleteReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // -1 is the default value when the broadcast carries no id.
                val completeDownId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                // 下载好了
                if (completeDownId != -1L && completeDownId == downloadId) {
                    // 下载状态校验
                    val query = DownloadManager.Query()
                    query.setFilterById(downloadId)
                    val downloadCursor = downloadManager.query(query)
                    // Statuses other than failed and successful change nothing here.
                    if (downloadCursor.moveToFirst()) {
                        val downloadStatus: Int = downloadCursor.getInt(downloadCursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        when (downloadStatus) {
                            DownloadManager.STATUS_FAILED -> {// 下载失败
                                LogHelper.e(TAG, "下载失败")
                                // Restores the normal label so the next click downloads again.
                                sUpdateDialog?.get()?.positiveTv?.text = "马上更新"
                            }
                            DownloadManager.STATUS_SUCCESSFUL -> { // 下载成功
                                LogHelper.i(TAG, "下载完成的文件名::$APK_NAME")
                                // Set before installing so a later click opens the download list
                                // instead of starting a new download.
                                sUpdateDialog?.get()?.positiveTv?.text = DOWNLOADING_OK_TEXY
                                installApk(context, APK_NAME)
                            }
                        }
                    }
                    downloadCursor.close()
                }
                // Runs on every received completion broadcast, whether or not the id matched.
                sIsDownloading = false
                try {
                    // An unregister failure is only logged, and the field is still cleared below.
                    Constss.application!!.unregisterReceiver(mDownloadCompleteReceiver)// 广播接收完毕，解除注册
                } catch (t: Exception) {
                    LogHelper.e(TAG, "解除注册出错 : ${t.message}")
                }
                // Cleared so the next downloadAPK call installs a fresh receiver.
                this@UpdateVersionManger.mDownloadCompleteReceiver = null
            }
        }
        // Registration must follow the field assignment above, because the same field is later
        // passed to unregisterReceiver.
        Constss.application!!.registerReceiver(mDownloadCompleteReceiver, intentFilter)// 注册广播接收器
    }


    /**
     * 安装apk
     */
    private fun installApk(context: Context, filename: String) {
        try {
            LogHelper.i(TAG, "context = $context")
            val apkfile = File(filename)
            val intent = Intent()
            // A new task is needed because the context may be the receiver's and not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Intent.ACTION_VIEW
            if (Build.VERSION.SDK_INT >= 24) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val contentUri: Uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", apkfile)
                LogHelper.i(TAG, "要安装的apk路径为::${contentUri.path}")
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
            } else {
                intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive")
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            // Installer launch failures are reported to CrashReport and logged, and are not
            // rethrown.
            e.printStackTrace()
            CrashReport.postCatchedException(e)
            LogHelper.e(TAG, "安装页面跳转失败")
        }
    }
}
