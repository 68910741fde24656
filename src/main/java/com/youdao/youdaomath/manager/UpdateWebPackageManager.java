/*
 * Keeps a local copy of the app's web bundle current by comparing the version in the built-in
 * asset package.json with the version found at the stored path. If the assets are newer, it falls
 * back to them; otherwise it asks a view model for package info and enqueues a zip download into a
 * new timestamped directory. A completion receiver checks the file's MD5, then unzips it in place
 * and stores that directory as the latest version path, which getCurrWebPackageVersion reads on
 * its next call. The stored version path, download id and download directory in SpUserInfoUtils
 * are the state shared across these steps.
 */
package com.youdao.youdaomath.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.youdao.youdaomath.application.MyApplication;
import com.youdao.youdaomath.livedata.WebPackageInfo;
import com.youdao.youdaomath.providers.DownloadManager;
import com.youdao.youdaomath.providers.download.DownloadService;
import com.youdao.youdaomath.utils.FileHelper;
import com.youdao.youdaomath.utils.GlobalHelper;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.viewmodel.UpdateWebPackageViewModel;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateWebPackageManager {
    private static final String TAG = "UpdateWebPackageManager";
    /**
     * Holds only the latest receiver; each downloadCompleteWatcher call overwrites it, and
     * onReceive unregisters whatever this field holds when it runs.
     */
    private BroadcastReceiver mDownloadCompleteReceiver;
    /**
     * Resolved against the asset root or against the stored version directory; both version
     * readers take the "version" key from this file.
     */
    private static final String VERSION_FILE_PATH = "web/package.json";
    /**
     * Name given to the download request, so the zip lands at <timestamp dir>/web.zip; the
     * receiver finds the file through the download row's title column, not through this constant.
     */
    private static final String DOWNLOAD_FILE_NAME = "web.zip";

    public void getUpdateVersionWebPackage(FragmentActivity activity) {
        String version = getCurrWebPackageVersion();
        String defaultVersion = getDefaultWebPackageVersion();
        // A positive result means the built-in assets are newer, e.g. default "1.2.0" against
        // stored "1.1.9" gives 1. Cleanup runs before the path is reset because
        // cleanOtherWebPackage resolves its directory from the stored path at call time.
        if (compareVersion(defaultVersion, version) > 0) {
            LogHelper.e(TAG, "设置默认路径，defaultVersion=" + defaultVersion + " version=" + version);
            //删除所有web包
            cleanOtherWebPackage(true);
            //设置默认路径
            SpUserInfoUtils.setWebPackageLatestVersionPath("android_asset");
            // No server query happens in this branch; the assets stay in use until a later call.
            return;
        } else {
            // The version is empty when package.json is missing, unparsable or has no "version"
            // key.
            if (!TextUtils.isEmpty(version)) {
                UpdateWebPackageViewModel mViewModel = ViewModelProviders.of(activity).get(UpdateWebPackageViewModel.class);
                MutableLiveData<WebPackageInfo> webPackageInfo = mViewModel.getWebPackageVersionInfo(version);
                // The observer is bound to the activity's lifecycle, so callbacks arrive only
                // while it is active.
                webPackageInfo.observe(activity, new Observer<WebPackageInfo>() {
                    @Override
                    public void onChanged(@Nullable WebPackageInfo info) {
                        if (info != null) {
                            downloadWebPackage(info);
                        }
                        //防止重复回调
                        webPackageInfo.removeObserver(this);
                    }
                });
            } else {
                LogHelper.e(TAG, "设置默认路径");
                //设置默认路径
                SpUserInfoUtils.setWebPackageLatestVersionPath("android_asset");
                // After the reset, the second call reads the version from assets, so it reaches
                // the view-model branch when the asset package.json has a non-empty version.
                getUpdateVersionWebPackage(activity);
            }
        }
    }

    /**
     * Always starts a fresh download; no resume is attempted here.
     */
    private void downloadWebPackage(WebPackageInfo webPackageInfo) {
        startNewDownLoadWebPackage(webPackageInfo);
    }

    /**
     * Resumes by re-registering the completion watcher for the given id on the stored directory;
     * if no directory is stored or it is gone, the stored id and directory are cleared and a new
     * download starts.
     */
    private void restartDownLoadWebPackage(long downloadId, WebPackageInfo webPackageInfo) {
        //重新恢复下载
        // 获取系统的下载管理器
        DownloadManager downloadManager = new DownloadManager(MyApplication.getInstance().getContentResolver(), MyApplication.getInstance().getPackageName());
        //查找上次的下载文件夹
        String oldFilePath = SpUserInfoUtils.getWebPackageLatestDownloadFileDir();
        if (!TextUtils.isEmpty(oldFilePath)) {
            File oldWebPackageFileDir = new File(oldFilePath);
            if (oldWebPackageFileDir.exists()) {
                LogHelper.e(TAG, "重新恢复下载");
                //重新启动下载
                startDownloadService();
                //注册下载完成监听
                downloadCompleteWatcher(downloadId, oldWebPackageFileDir, webPackageInfo.getMd5sum(), downloadManager);
            } else {
                //清楚下载缓存，走重新下载流程
                SpUserInfoUtils.setWebPackageLatestDownloadId(-1);
                // Clearing both keys first means stale values do not survive if the new download
                // is skipped because the resource URL is empty.
                SpUserInfoUtils.setWebPackageLatestDownloadFileDir("");
                startNewDownLoadWebPackage(webPackageInfo);
            }
        } else {
            //清楚下载缓存，走重新下载流程
            SpUserInfoUtils.setWebPackageLatestDownloadId(-1);
            SpUserInfoUtils.setWebPackageLatestDownloadFileDir("");
            startNewDownLoadWebPackage(webPackageInfo);
        }

    }

    /**
     * Does nothing when the resource URL is empty or the directory could not be created, leaving
     * the stored download keys unchanged.
     */
    private void startNewDownLoadWebPackage(WebPackageInfo webPackageInfo) {
        String fileUrl = webPackageInfo.getResourceUrl();
        if (!TextUtils.isEmpty(fileUrl)) {
            //文件目录以当前时间命名
            File webPackageFileDir = new File(GlobalHelper.APP_ASSETS_PATH, System.currentTimeMillis() + "");
            // The mkdirs result is only logged; the existence check below decides whether to
            // continue.
            if (!webPackageFileDir.exists())
                LogHelper.e(TAG, "创建文件夹::" + webPackageFileDir.mkdirs());
            if (webPackageFileDir.exists()) {
                LogHelper.e(TAG, "start download WebPackage");
                // 获取系统的下载管理器
                DownloadManager downloadManager = new DownloadManager(MyApplication.getInstance().getContentResolver(), MyApplication.getInstance().getPackageName());
                //开启下载
                startDownloadService();
                LogHelper.e(TAG, "getAbsolutePath::" + webPackageFileDir.getAbsolutePath());
                //下载单个文件
                Uri resource = Uri.parse(fileUrl);
                DownloadManager.Request request = new DownloadManager.Request(resource);
                request.setDestinationFromBase(webPackageFileDir, DOWNLOAD_FILE_NAME);
                request.setDescription("download webPackage");
                // The returned id is what the completion receiver matches against the broadcast's
                // extra.
                long downloadId = downloadManager.enqueue(request);
                //记录文件下载地址,id用于记录本次下载任务，准备下次使用
                SpUserInfoUtils.setWebPackageLatestDownloadId(downloadId);
                // Storing the id and directory lets restartDownLoadWebPackage pick up this
                // download later.
                SpUserInfoUtils.setWebPackageLatestDownloadFileDir(webPackageFileDir.getAbsolutePath());
                //注册下载完成监听
                downloadCompleteWatcher(downloadId, webPackageFileDir, webPackageInfo.getMd5sum(), downloadManager);
            }
        }
    }

    private void startDownloadService() {
        //开启下载服务
        Intent intent = new Intent();
        // Starts DownloadService by explicit class on the application context.
        intent.setClass(MyApplication.getInstance().getApplicationContext(), DownloadService.class);
        MyApplication.getInstance().startService(intent);
    }

    /**
     * Id, webPackageFileDir and md5sum are captured by the anonymous receiver and used only when
     * the matching broadcast arrives.
     */
    private void downloadCompleteWatcher(long Id, File webPackageFileDir, String md5sum, DownloadManager downloadManager) {
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        mDownloadCompleteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without the extra yields -1.
                long receiverId = intent.getLongExtra("extra_download_id", -1);
                // Broadcasts for other ids skip the extraction, but the unregister below still
                // runs for any completion broadcast that reaches this receiver.
                if (receiverId == Id) {
                    //文件下载完成需要更换路径进行解压和更新，下次新开界面生效
                    DownloadManager.Query dmQuery = new DownloadManager.Query();
                    // The file name is taken from the title column of this download's row and
                    // resolved inside webPackageFileDir.
                    Cursor cursor = downloadManager.query(dmQuery.setFilterById(Id));
                    // With no row for the id, nothing is extracted, but the cursor is still
                    // closed.
                    if (cursor.moveToFirst()) {
                        String webPackageFileName = cursor.getString(cursor.getColumnIndex("title"));
                        LogHelper.e(TAG, "下载完成的文件名::" + webPackageFileName);
                        if (!TextUtils.isEmpty(webPackageFileName)) {
                            // With the title "web.zip", this resolves to <download dir>/web.zip.
                            File webPackageFile = new File(webPackageFileDir.getAbsoluteFile() + File.separator + webPackageFileName);
                            //MD5校验，如果击中，开始解压缓存和编辑路径
                            if (verifyFileMD5(webPackageFile, md5sum)) {
                                // Runs only on an MD5 match; a mismatching file is deleted and the
                                // stored download keys are kept.
                                unZipWebPackageAndEditPath(webPackageFile);
                            } else {
                                //删除无效文件
                                LogHelper.e(TAG, "删除结果：：" + webPackageFile.delete());
                            }
                        }
                    }
                    cursor.close();
                }
                //更新完成后删除广播
                MyApplication.getInstance().unregisterReceiver(mDownloadCompleteReceiver);
            }
        };
        // Registered on the application context with RECEIVER_NOT_EXPORTED, so it outlives the
        // calling activity until onReceive unregisters it.
        ContextCompat.registerReceiver(MyApplication.getInstance(), mDownloadCompleteReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Unzips into the zip's own directory; on success that directory becomes the stored version
     * path, the zip is deleted and the download keys are cleared, while on failure nothing is
     * stored or cleared.
     */
    private void unZipWebPackageAndEditPath(File webPackageFile) {
        boolean zipResult = FileHelper.unZipFile(webPackageFile.getParentFile().getAbsolutePath(), webPackageFile.getAbsolutePath());
        LogHelper.e(TAG, "解压文件::" + zipResult);
        if (zipResult) {
            //解压成功，保存路径，等待下次启动
            SpUserInfoUtils.setWebPackageLatestVersionPath(webPackageFile.getParentFile().getAbsolutePath());
            //删除下载的web.zip文件
            LogHelper.e(TAG, "删除结果：：" + webPackageFile.delete());
            LogHelper.e(TAG, "删除临时下载资源");
            SpUserInfoUtils.setWebPackageLatestDownloadId(-1);
            SpUserInfoUtils.setWebPackageLatestDownloadFileDir("");
        }
    }

    private String getCurrWebPackageVersion() {
        String version = "";
        String jsonString = "";
        String getWebPackagePath = SpUserInfoUtils.getWebPackageLatestVersionPath();
        //将内置assets作为第一默认版本
        if (TextUtils.isEmpty(getWebPackagePath) || !getWebPackagePath.contains("storage")) {
            jsonString = FileHelper.getJsonFromAsset(VERSION_FILE_PATH);
        } else {
            File packageFile = new File(SpUserInfoUtils.getWebPackageLatestVersionPath() + File.separator + VERSION_FILE_PATH);
            if (packageFile.exists()) {
                jsonString = FileHelper.readFileAsString(SpUserInfoUtils.getWebPackageLatestVersionPath() + File.separator + VERSION_FILE_PATH);
            } else {
                LogHelper.e(TAG, "保存的web资源路径为SD卡，但是资源被删除或者篡改，重新下载");
                // Resetting the stored path makes later calls read the assets too, so a deleted
                // directory is not checked again.
                SpUserInfoUtils.setWebPackageLatestVersionPath("android_asset");
                jsonString = FileHelper.getJsonFromAsset(VERSION_FILE_PATH);
            }
        }
        // An empty read is replaced by JSON with an empty version, giving "" instead of a parse
        // error.
        jsonString = TextUtils.isEmpty(jsonString) ? "{\"version\":\"\"}\n" : jsonString;
        JSONObject json;
        try {
            json = new JSONObject(jsonString);
            version = json.optString("version");
            LogHelper.e(TAG, "version::" + version);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns "" when parsing fails.
        return version;
    }

    private String getDefaultWebPackageVersion() {
        String defaultVersion = "";
        // There is no empty-string fallback here; unparsable asset JSON is caught below and yields
        // "".
        String defaultJson = FileHelper.getJsonFromAsset(VERSION_FILE_PATH);
        try {
            JSONObject defaultJsonObject = new JSONObject(defaultJson);
            defaultVersion = defaultJsonObject.optString("version");
            LogHelper.e(TAG, "default version::" + defaultVersion);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return defaultVersion;
    }

    /**
     * Returns a positive value when version1 is newer: "1.10" against "1.9" compares 10 with 9 and
     * gives 1. Equal prefixes fall through to the length difference, so "1.2" against "1.2.0"
     * gives -1. Null input, or a differing segment that is not numeric, gives 0.
     */
    private int compareVersion(String version1, String version2) {
        if (version1 == null || version2 == null)
            return 0;
        String[] versionStrings1 = version1.split("\\.");
        String[] versionStrings2 = version2.split("\\.");
        int minLen = Math.min(versionStrings1.length, versionStrings2.length);
        int diFf;
        try {
            for (int i = 0; i < minLen; i++) {
                // Segments are compared as strings first, so only differing ones are parsed; "01"
                // against "1" parses equal and the loop continues.
                if (!versionStrings1[i].equals(versionStrings2[i])) {
                    int num1 = Integer.parseInt(versionStrings1[i]);
                    int num2 = Integer.parseInt(versionStrings2[i]);
                    if (num1 > num2) {
                        return 1;
                    } else if (num1 < num2) {
                        return -1;
                    }
                }
            }
            // This can be any length difference, not just ±1; the caller tests only the sign.
            diFf = versionStrings1.length - versionStrings2.length;
        } catch (NumberFormatException e) {
            LogHelper.e(TAG, "compareVersion version1=" + version1 + " version2=" + version2);
            e.printStackTrace();
            diFf = 0;
        }
        return diFf;
    }

    /**
     * 验证下载的文件是否和指定的MD5相同
     *
     * @param file   下载的文件file对象
     * @param md5Str 源文件的MD5
     * @return true是相同
     */
    private boolean verifyFileMD5(File file, String md5Str) {
        LogHelper.e(TAG, "已经下载文件的MD5::" + FileHelper.getFileMD5(file));
        LogHelper.e(TAG, "源文件的MD5::" + md5Str);
        // The file is hashed twice, once for the log above and once here; TextUtils.equals also
        // returns true when both values are null.
        return TextUtils.equals(FileHelper.getFileMD5(file), md5Str);
    }

    public static void cleanOtherWebPackage(boolean loadDefault) {
        // The File is built on the calling thread, so a later change to the stored path does not
        // change the directory the background thread works on.
        File webPackageSaveDir = new File(SpUserInfoUtils.getWebPackageLatestVersionPath());
        if (webPackageSaveDir.exists()) {
            // Deletion runs on a new thread, so this method returns before the files are removed.
            new Thread(() -> FileHelper.deleteOtherFileUnderOneDirWithResult(webPackageSaveDir, loadDefault)).start();
        }
    }
}
