/*
 * Runs the downloads recorded in the Downloads table on one background thread. Each start posts a
 * drain task to a single-thread executor. The task keeps taking the oldest pending entry, fetches
 * it with OkHttp into a temporary file, records SUCCESSFUL or FAILED and broadcasts the id to the
 * entry's package, then asks the service to stop. Because the executor runs drains one after
 * another, starts that arrive during a drain wait for it to finish.
 */
package com.youdao.youdaomath.providers.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.youdao.youdaomath.providers.DownloadManager;
import com.youdao.youdaomath.utils.LogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载服务：每次启动时在后台线程依次下载下载表里待下载的任务，先写临时文件，完成后改名为目标文件，
 * 每个任务结束后发送下载完成广播；队列空了就停止自己。
 */
public class DownloadService extends Service {
    private static final String TAG = "DownloadService";

    /**
     * One worker thread, so two drains never overlap and files download one at a time.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final OkHttpClient mClient = new OkHttpClient();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mExecutor.execute(() -> {
            Downloads.Info info;
            // takePending marks the entry RUNNING under the table lock before returning it, so the
            // same entry is not handed out twice.
            while ((info = Downloads.takePending()) != null) {
                boolean success = download(info);
                // The broadcast is sent after failures too; receivers read COLUMN_STATUS to tell
                // the outcomes apart.
                Downloads.setStatus(info, success ? DownloadManager.STATUS_SUCCESSFUL : DownloadManager.STATUS_FAILED);
                Intent complete = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                complete.setPackage(info.packageName);
                complete.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, info.id);
                sendBroadcast(complete);
            }
            // Stops the service only if no later start has arrived; otherwise the drain queued by
            // that later start calls stopSelf with its own id.
            stopSelf(startId);
        });
        // The system does not recreate the service after killing it; a new start is needed to
        // resume draining.
        return START_NOT_STICKY;
    }

    private boolean download(Downloads.Info info) {
        // The body is written beside the destination, e.g. maps/a.zip downloads into
        // maps/a.zip.tmp, so the destination is replaced only after the copy completes.
        File temp = new File(info.destination.getPath() + ".tmp");
        Request request = new Request.Builder().url(info.uri.toString()).build();
        try (Response response = mClient.newCall(request).execute()) {
            ResponseBody body = response.body();
            // A non-2xx code or a missing body fails before any file is created, so there is
            // nothing to clean up.
            if (!response.isSuccessful() || body == null) {
                LogHelper.e(TAG, "download failed::" + response.code());
                return false;
            }
            File dir = info.destination.getParentFile();
            // Creates missing parent folders so FileOutputStream can open the temp file.
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            // Clears any earlier file at the destination before the temp file is renamed onto it;
            // the rename's result is the download's result.
            info.destination.delete();
            return temp.renameTo(info.destination);
        } catch (IOException | IllegalArgumentException e) {
            LogHelper.e(TAG, "download failed::" + e);
            temp.delete();
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // Drains already queued still run, but the executor accepts no new ones.
        mExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
