/*
 * Checks for a new app build and downloads it. checkUpdate posts a fixed form of device fields
 * asynchronously with OkHttp. handleResponse then pulls the downloadurl element out of the XML
 * reply, and the result is handed to an OnCheckUpdateResultListener. A caller can pass that URL to
 * downloadAPK, which queues it with the system DownloadManager. The class keeps no state between
 * calls.
 */
package com.youdao.youdaomath.network;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.youdao.youdaomath.application.MyApplication;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.view.common.CommonToast;

import java.io.IOException;
import java.io.StringReader;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

@Deprecated
public class UpdateVersionManager {
    private static final String TAG = "UpdateVersionManager";
    private static final String WAP_URL_UPDATE_VERSION = "https://update.example/noteproxy/YMathAutoUpdate?keyfrom=K.2.6.0.android";

    /**
     * Builds a new OkHttpClient on every call and returns at once. The listener runs later on an
     * OkHttp background thread, so any UI work inside it must be moved to the main thread. On a
     * network failure the error is only logged and the listener is never called.
     */
    public static void checkUpdate(final OnCheckUpdateResultListener onCheckUpdateResultListener) {
        OkHttpClient client = new OkHttpClient();
        // Every form value is a constant, so the request is identical on every device and carries
        // nothing read from the running app.
        FormBody body = new FormBody.Builder()
                .add("imei", "default")
                .add("mid", "default")
                .add("level", "user")
                .add("location", "memory")
                .add("net", "wifi")
                .add("apn", "wifi")
                .add("username", "default")
                .add("login", "netnease")
                .add("phoneVersion", "android")
                .add("model", "FRD-AL00")
                .add("vendor", "youdaoweb")
                .add("first_vendor", "youdaoweb")
                .add("keyfrom", "K.2.6.0.android")
                .add("dpi", "1080")
                .add("resolution", "1920*1080")
                .add("bg", "0")
                .add("size", "2.25*3.375")
                .add("os_arch", "armv7")
                .add("cpu_abi", "armeabi-v7a")
                .add("os", "android")
                .add("os_ver", "23")
                .add("device_name", "HWFRD")
                .add("device_model", "FRD-AL00")
                .add("device_id", "default")
                .add("client_ver", "1.1.0")
                .add("device_type", "android")
                .build();
        Request request = new Request.Builder()
                .url(WAP_URL_UPDATE_VERSION)
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                LogHelper.e(TAG, "response::" + Objects.requireNonNull(call.request().body()).toString());
                LogHelper.e(TAG, "IOException::" + e.toString());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // The listener gets an empty string when the XML has no downloadurl element or
                // cannot be read. downloadAPK already returns early on empty input.
                String downloadUrl = handleResponse(response);
                LogHelper.e(TAG, "downloadurl::" + downloadUrl);
                onCheckUpdateResultListener.onResult(downloadUrl);
            }
        });
    }

    /**
     * Reads the whole body into one string, which consumes it, then walks the XML event by event.
     * Parse and read errors are only logged and leave the result empty.
     */
    private static String handleResponse(Response response) {
        String downloadUrl = "";
        //读取xml
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new StringReader(Objects.requireNonNull(response.body()).string()));
            int type = parser.getEventType();
            while (type != XmlPullParser.END_DOCUMENT) {
                String nodeName = parser.getName();
                switch (type) {
                    case XmlPullParser.START_TAG:
                        LogHelper.e(TAG, "nodeName::" + nodeName);
                        if (TextUtils.equals("downloadurl", nodeName)) {
                            // nextText reads the element's text and moves the parser to its end
                            // tag; if several downloadurl elements appear, the last one wins.
                            downloadUrl = parser.nextText();
                        }
                        break;
                    default:
                        break;
                }
                type = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            LogHelper.e(TAG, "XmlPullParserException::" + e.toString());
        } catch (IOException e) {
            e.printStackTrace();
            LogHelper.e(TAG, "IOException::" + e.toString());
        }

        return downloadUrl;
    }

    /**
     * App下载的方法
     */
    public static void downloadAPK(String url) {
        // A null or empty URL does nothing and shows no toast.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Uri uri = Uri.parse(url);
            // 创建下载请求
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // 允许下载的网路类型
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            // 在通知栏显示此次下载，下载完成后仍保留通知
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // 指定下载文件存放在应用自己的外部文件目录下的 Downloads 中
            // 这样就避免了部分手机需要通过授权才能查看下载的apk包而导致安装失败的问题了
            request.setDestinationInExternalFilesDir(MyApplication.getInstance().getApplicationContext(), Environment.DIRECTORY_DOWNLOADS, "youdaomath.apk");
            request.setTitle("youdaomath.apk");
            request.setDescription("下载完后请点击安装");
            request.setMimeType("application/vnd.android.package-archive");
            // 获取DownloadManager
            DownloadManager dm = (DownloadManager) MyApplication.getInstance().getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
            // If the service is null, the request is dropped, but the toast below still reports
            // that the download started.
            if (dm != null) {
                // 将下载请求加入下载队列
                dm.enqueue(request);
            }
            CommonToast.showShortToast("新版本正在通知栏下载，下载完成后就可以安装了，快去看看吧~");
        } catch (Exception e) {
            // Any exception thrown while building or queuing the request, such as one for a URI
            // whose scheme is not http or https, shows this failure toast instead.
            CommonToast.showShortToast("更新失败");
            LogHelper.e(TAG, "exception::" + e.toString());
        }
    }

    /**
     * Receives the URL found by checkUpdate, or an empty string when none was found.
     */
    public interface OnCheckUpdateResultListener {
        void onResult(String downloadUrl);
    }
}
