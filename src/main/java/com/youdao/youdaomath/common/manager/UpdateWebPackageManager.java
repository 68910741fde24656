/*
 * Keeps the app's web resource package current. It compares the version in the bundled
 * web/version.json with the version at the directory path that SpUserInfoUtils stores, and asks a
 * caller-supplied checker for remote package info. When the remote version differs, it downloads a
 * zip with the system DownloadManager. A one-shot broadcast receiver waits for that download,
 * checks its MD5, unzips it beside itself and, if the unzipped version is newer, points the stored
 * path at the new directory. The stored path is the shared state: "android_asset" means the
 * bundled assets, and a path containing "storage" means a downloaded directory.
 */
package com.youdao.youdaomath.common.manager;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.youdao.youdaomath.common.bean.WebPackageInfo;
import com.youdao.youdaomath.common.businessutil.SpUserInfoUtils;
import com.youdao.youdaomath.common.consts.Constss;
import com.youdao.youdaomath.utils.FileHelper;
import com.youdao.youdaomath.common.utils.LogHelper;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 默认assets/web/version.json路径
 * <p>
 * 检测版本升级，判断是否从网络更新web资源
 * 如果是，则获取WebPackageInfo，下载，解压，替换配置文件
 */

public class UpdateWebPackageManager {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile UpdateWebPackageManager INSTANCE;
    private static final String TAG = "UpdateWebPackageManager";

    private static final String VERSION_FILE_PATH = "web/version.json";
    private static final String DOWNLOAD_FILE_NAME = "web.zip";

    private UpdateWebPackageManager() {

    }

    public static UpdateWebPackageManager getInstance() {
        if (INSTANCE == null) {
            synchronized (UpdateWebPackageManager.class) {
                // Checked again inside the lock, so two threads that both saw null still create
                // only one instance.
                if (INSTANCE == null) {
                    INSTANCE = new UpdateWebPackageManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Set before a download is enqueued and cleared by the completion receiver; while it is set,
     * downloadWebPackage starts nothing new.
     */
    private static boolean sIsDownloading = false;

    /**
     * Kept in a field so the receiver can unregister itself once it has run.
     */
    private BroadcastReceiver mDownloadCompleteReceiver;

    /**
     * Takes one of three paths: bundled assets newer than the current package, a nonempty current
     * version that triggers a remote check, or an empty current version that resets to the assets
     * and retries.
     */
    public void getUpdateVersionWebPackage(CheckedUpdateable checkedUpdateable) {
        String version = getCurrWebPackageVersion();
        String defaultVersion = getDefaultWebPackageVersion();
        // 当前archive版本都低于assets的版本，则删除并使用最新的assets版本
        if (compareVersion(defaultVersion, version) > 0) {
            LogHelper.INSTANCE.e(TAG, "设置默认路径，defaultVersion=" + defaultVersion + " version=" + version);
            // Runs before the path is reset, so the cleanup still reads the previously stored
            // directory.
            cleanOtherWebPackage(true);
            SpUserInfoUtils.setWebPackageLatestVersionPath("android_asset");
        } else if (!TextUtils.isEmpty(version)) {
            // The checker may deliver null, which is ignored. The comparison uses equals, not
            // compareVersion, so any different remote version starts a download, older as well as
            // newer.
            checkedUpdateable.checkUpdate(info -> {
                if (info != null) {
                    if (!version.equals(info.getVersion())) {
                        LogHelper.INSTANCE.e(TAG, "版本不同 开始下载" + " now:" + version + " new:" + info.getVersion());
                        downloadWebPackage(info);
                    } else {
                        LogHelper.INSTANCE.e(TAG, "版本相同 跳过下载" + version);
                    }
                }
            });
        } else {
            LogHelper.INSTANCE.e(TAG, "设置默认路径");
            SpUserInfoUtils.setWebPackageLatestVersionPath("android_asset");
            // After the reset, getCurrWebPackageVersion reads the bundled version.json. The retry
            // then compares the default version with itself, gets 0, and goes on to the remote
            // check if that version is nonempty.
            getUpdateVersionWebPackage(checkedUpdateable);
        }
    }

    private void downloadWebPackage(WebPackageInfo info) {

        if (sIsDownloading) {
            LogHelper.INSTANCE.e(TAG, "正在下载安装中...");
        } else {
            sIsDownloading = true;
            startNewDownLoadWebPackage(info);
        }
    }

    private void startNewDownLoadWebPackage(WebPackageInfo info) {
        String resourceUrl = info.getResourceUrl();
        if (!TextUtils.isEmpty(resourceUrl)) {

            // Each download gets a fresh directory named by the millisecond timestamp, so an
            // earlier package directory is not overwritten.
            File file = new File(FileHelper.APP_ASSETS_PATH, System.currentTimeMillis() + "");

            if (!file.exists()) {
                boolean mkdirs = file.mkdirs();
                LogHelper.INSTANCE.e(TAG, "创建文件夹::" + mkdirs);
            }

            // Checked again because mkdirs can fail; in that case nothing is enqueued.
            if (file.exists()) {
                String fileName = DOWNLOAD_FILE_NAME;

                LogHelper.INSTANCE.e(TAG, "start download WebPackage");

                final DownloadManager manager = (DownloadManager) Constss.INSTANCE.getApplication().getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
                LogHelper.INSTANCE.e(TAG, "getAbsolutePath::" + file.getAbsolutePath());
                Uri uri = Uri.parse(resourceUrl);

                DownloadManager.Request request = new DownloadManager.Request(uri);
                // The zip is saved as web.zip inside the timestamp directory, which later also
                // receives the unzipped files.
                request.setDestinationUri(
                        Uri.fromFile(new File(file.getAbsolutePath() + File.separator + fileName)));
                request.setDescription("download webPackage");

                long downloadId = manager.enqueue(request);
                // The download id and directory are recorded here and are reset only after a
                // successful unzip.
                SpUserInfoUtils.setWebPackageLatestDownloadId(downloadId);
                SpUserInfoUtils.setWebPackageLatestDownloadFileDir(file.getAbsolutePath());
                downloadCompleteWatcher(downloadId, file, info.getMd5sum(), manager);
            }
        }
    }

    private void downloadCompleteWatcher(long Id, File webPackageFileDir, String md5, DownloadManager manager) {
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        mDownloadCompleteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Completion broadcasts for other downloads carry a different id and skip the
                // query and verification.
                long completeDownLoadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (completeDownLoadId == Id) {

                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(Id);
                    Cursor cr = manager.query(query);
                    if (cr.moveToFirst()) {
                        // The file name comes from the download's title column and is resolved
                        // inside the package directory. Nothing is verified or deleted when the
                        // title is empty.
                        String downloadFileName = cr.getString(cr.getColumnIndex(DownloadManager.COLUMN_TITLE));
                        LogHelper.INSTANCE.e(TAG, "下载完成的文件名::" + downloadFileName);

                        if (!TextUtils.isEmpty(downloadFileName)) {

                            File needDeleteFile = new File(webPackageFileDir.getAbsoluteFile() + File.separator + downloadFileName);
                            // A matching hash leads to the unzip step; a mismatch deletes the
                            // downloaded file so a bad zip is not kept.
                            if (verifyFileMD5(needDeleteFile, md5)) {
                                unZipWebPackageAndEditPath(needDeleteFile);
                            } else {
                                boolean delete = needDeleteFile.delete();
                                LogHelper.INSTANCE.e(TAG, "删除结果：：" + delete);
                            }

                        }
                    }
                    cr.close();
                }
                // The flag reset and the unregistering run on every completion broadcast this
                // receiver gets, whether or not its id matched. A failure to unregister is only
                // logged.
                sIsDownloading = false;

                try {
                    Constss.INSTANCE.getApplication().unregisterReceiver(mDownloadCompleteReceiver);
                } catch (Exception e) {
                    LogHelper.INSTANCE.e(TAG, "解除注册出错 : " + e.getMessage());
                }
            }
        };

        Constss.INSTANCE.getApplication().registerReceiver(mDownloadCompleteReceiver, intentFilter);
    }

    private void unZipWebPackageAndEditPath(File needDeleteFile) {
        // Unzips into the directory that holds the zip, the first argument being the target
        // directory and the second the zip path.
        boolean b = FileHelper.unZipFile(needDeleteFile.getParentFile().getAbsolutePath(), needDeleteFile.getAbsolutePath());

        LogHelper.INSTANCE.e(TAG, "解压文件::" + b);

        if (b) {
            // 更新本地资源
            File versionJson = new File(needDeleteFile.getParentFile().getAbsolutePath() + File.separator + VERSION_FILE_PATH);
            if (versionJson.exists()) {
                String json = FileHelper.readFileAsString(versionJson.getAbsolutePath());
                if (!TextUtils.isEmpty(json)) {
                    LogHelper.INSTANCE.e(TAG, "删除结果：：" + json);
                    // Expects the unzipped version.json to be an object with a string "version"
                    // field.
                    JsonObject obj = new JsonParser().parse(json).getAsJsonObject();
                    // 比较本地资源和SP里存储的路径的资源版本号
                    String downLoadVersion = obj.get("version").getAsString();
                    String currVersion = getCurrWebPackageVersion();
                    LogHelper.INSTANCE.e(TAG, "删除结果：：" + downLoadVersion + currVersion + compareVersion(downLoadVersion, currVersion));
                    // Only a strictly newer version moves the stored path. For an equal or older
                    // version the files stay extracted, but the app keeps using the previous
                    // package.
                    if (compareVersion(downLoadVersion, currVersion) > 0) {
                        SpUserInfoUtils.setWebPackageLatestVersionPath(needDeleteFile.getParentFile().getAbsolutePath());
                    }

                }
            }

            // Runs only when unzipping succeeded; after a failed unzip the zip and the recorded
            // download id and directory remain.
            boolean delete = needDeleteFile.delete();
            LogHelper.INSTANCE.e(TAG, "删除结果：：" + delete);
            LogHelper.INSTANCE.e(TAG, "删除临时下载资源");
            SpUserInfoUtils.setWebPackageLatestDownloadId(-1);
            SpUserInfoUtils.setWebPackageLatestDownloadFileDir("");

        }
    }

    /**
     * Reads the version from the stored package directory, or from the bundled assets when no
     * downloaded package applies. Returns "" when no version can be read.
     */
    public static String getCurrWebPackageVersion() {
        String json = null;
        String version = "";
        // 获取本地资源中的version
        String path = SpUserInfoUtils.getWebPackageLatestVersionPath();
        // Only a path containing "storage" counts as a downloaded directory; an empty path or
        // "android_asset" reads the bundled file.
        if (!TextUtils.isEmpty(path) && path.contains("storage")) {
            String jsonPath = SpUserInfoUtils.getWebPackageLatestVersionPath() + File.separator + VERSION_FILE_PATH;
            File configFile = new File(jsonPath);
            if (configFile.exists()) {
                json = FileHelper.readFileAsString(jsonPath);
            } else {
                // A downloaded directory without its version.json is dropped in favour of the
                // assets, so this and later calls use the bundled version.
                LogHelper.INSTANCE.e(TAG, "保存的web资源路径为SD卡，但是资源被删除或者篡改，重新下载");
                SpUserInfoUtils.setWebPackageLatestVersionPath("android_asset");
                json = FileHelper.getJsonFromAsset(VERSION_FILE_PATH);
            }
        } else {
            json = FileHelper.getJsonFromAsset(VERSION_FILE_PATH);
        }

        if (TextUtils.isEmpty(json)) {
            // This fallback yields version "", which sends getUpdateVersionWebPackage to its
            // reset-and-retry branch.
            json = "{\"version\":\"\"}\n";
        }

        try {
            version = new JSONObject(json).optString("version");
            LogHelper.INSTANCE.e(TAG, "version::" + version);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return version;
    }

    /**
     * Ignores the stored path and reads only the bundled version.json; a JSON error leaves the
     * result "".
     */
    private String getDefaultWebPackageVersion() {

        String json = null;
        String version = "";

        json = FileHelper.getJsonFromAsset(VERSION_FILE_PATH);
        try {
            version = new JSONObject(json).optString("version");
            LogHelper.INSTANCE.e(TAG, "default version::" + version);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return version;
    }

    public static int compareVersion(String version1, String version2) {
        // A null version counts as equal to anything.
        if (version1 == null || version2 == null) {
            return 0;
        }
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        int minVersionLength = Math.min(version1Array.length, version2Array.length);
        try {
            for (int i = 0; i < minVersionLength; i++) {
                // Equal segments are skipped without parsing, so "1.x" vs "1.x" returns 0 with no
                // exception.
                if (!version1Array[i].equals(version2Array[i])) {
                    int number1 = Integer.parseInt(version1Array[i]);
                    int number2 = Integer.parseInt(version2Array[i]);
                    if (number1 > number2) {
                        return 1;
                    } else if (number1 < number2) {
                        return -1;
                    }

                }
            }

            // Version Numbers are the same
            if (version1Array.length != version2Array.length) {
                // The main versions at the top are the same, but the versions on the bottom are different
                return version1Array.length - version2Array.length;
            }
        } catch (NumberFormatException e) {
            // A differing segment that is not a number is logged, and the method returns 0, as if
            // the versions were equal.
            LogHelper.INSTANCE.e(TAG, "compareVersion version1=" + version1 + " version2=" + version2);
            e.printStackTrace();
        }
        return 0;
    }

    private boolean verifyFileMD5(File needDeleteFile, String md5) {
        LogHelper.INSTANCE.e(TAG, "已经下载文件的MD5::" + FileHelper.getFileMD5(needDeleteFile));
        LogHelper.INSTANCE.e(TAG, "源文件的MD5::" + md5);
        // Returns true when the expected string contains the computed hash, and false when no hash
        // could be computed.
        String fileMD5 = FileHelper.getFileMD5(needDeleteFile);
        if (fileMD5 == null) {
            return false;
        }
        return md5.contains(fileMD5);
    }

    public static void cleanOtherWebPackage(boolean deleteOtherFile) {
        // The directory is read synchronously from the stored path, so a later change to the path
        // does not change which directory the background deletion receives.
        final File currWebPackageDir = new File(SpUserInfoUtils.getWebPackageLatestVersionPath());
        if (currWebPackageDir.exists()) {
            new Thread(() -> FileHelper.deleteOtherFileUnderOneDirWithResult(currWebPackageDir, deleteOtherFile)).start();
        }
    }

    /**
     * Supplied by the caller, whose implementation fetches the remote package info and passes it
     * to the listener.
     */
    public interface CheckedUpdateable {
        void checkUpdate(CheckedUpdateListener listener);
    }

    /**
     * Receives the remote package info; a null value is ignored by getUpdateVersionWebPackage.
     */
    public interface CheckedUpdateListener {
        void onValueChange(WebPackageInfo webPackageInfo);
    }
}
