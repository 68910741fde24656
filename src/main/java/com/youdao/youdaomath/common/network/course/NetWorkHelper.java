package com.youdao.youdaomath.common.network.course;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.youdao.youdaomath.common.consts.Constss;
import com.youdao.youdaomath.common.network.NetWorkConfig;
import com.youdao.youdaomath.common.network.OkHttpClientProvider;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * Where the course content (question files, voices, the exercise board's web files) comes from and
 * how it is fetched. The content lives on the backend host chosen in the developer tools, read when
 * this class is first used.
 */
public class NetWorkHelper {
    public static final String URL_SERVER = NetWorkConfig.getInstance().getBaseUrl();
    public static final String URL_FILE_DOWNLOAD = URL_SERVER + "yxt/api/file/";
    /**
     * The exercise board's downloaded web files.
     */
    public static final String WEB_CACHE_DIRECTORY =
            Constss.INSTANCE.getApplication().getCacheDir() + File.separator + "math_web_files";

    private static final NetWorkHelper sInstance = new NetWorkHelper();

    public static NetWorkHelper getInstance() {
        return sInstance;
    }

    /**
     * The shared client with the disk cache, so content already fetched is not fetched again.
     */
    public OkHttpClient getCacheOkHttpClient() {
        return OkHttpClientProvider.INSTANCE.getOkHttpClient();
    }

    public boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * True on a mobile data connection.
     */
    public boolean isMobile(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
