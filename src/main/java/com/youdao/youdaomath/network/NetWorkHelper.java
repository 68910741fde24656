/*
 * Networking singleton that builds a caching OkHttp client and a cookie-sending client. On the
 * cookie client it builds two Retrofit instances, one for the release server and one for the
 * development server, both with lenient number parsing and main-thread callbacks.
 * getCookieRetrofit chooses between them by the static mBuildConfig flag, which switchHost flips,
 * and first re-reads the host setting so the release instance follows it. switchHost also rebuilds
 * the shared download URLs, reconfigures the login SDK for the new host and clears the stored
 * login.
 */
package com.youdao.youdaomath.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.youdao.note.login.LoginSdk;
import com.youdao.note.login.data.ConfigurationData;
import com.youdao.youdaomath.application.MyApplication;
import com.youdao.youdaomath.common.network.NetWorkConfig;
import com.youdao.youdaomath.utils.GlobalHelper;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;
import com.youdao.youdaomath.utils.SystemHelper;
import com.youdao.youdaomath.utils.UiUtils;
import com.youdao.youdaomath.utils.dialog.HomeDialogUtils;
import com.youdao.youdaomath.view.common.CommonToast;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWorkHelper {

    private static final String TAG = "NetWorkHelper";

    /**
     * Has a 10 MB disk cache but none of the interceptors or timeouts of the cookie client.
     */
    private OkHttpClient mCacheOkHttpClient;
    /**
     * Shared by both Retrofit instances. It adds the stored cookies and the keyfrom header to each
     * network request, logs bodies, and allows 60 seconds to connect or read.
     */
    private OkHttpClient mCookieOkHttpClient;
    private Retrofit mReleaseCookieRetrofit;
    private Retrofit mDevelopCookieRetrofit;
    //对应release
    private static boolean mBuildConfig = true;

    private static final String URL_HOST_RELEASE = "api.release.example/";
    private static final String URL_RELEASE = "https://" + URL_HOST_RELEASE;
    private static final String URL_HOST_DEV = "api.sandbox.example/";
    private static final String URL_DEV = "https://" + URL_HOST_DEV;
    /**
     * These URLs are mutable statics recomputed by switchHost and by a change of the host
     * setting (followHostSetting). Code that copied them earlier keeps
     * the old host.
     */
    public static String URL_SERVER = releaseUrl();
    public static String URL_FILE_DOWNLOAD = URL_SERVER + "yxt/api/file/";
    public static String URL_VIDEO_DOWNLOAD = URL_SERVER + "yxt/api/v/";
    /**
     * Host without scheme that setupLoginSDK passes to the login SDK.
     */
    private static String URL_HOST = URL_HOST_RELEASE;
    public static final String KEY_FROM_KEY = "keyfrom";
    public static final String KEY_FROM = "K.2.6.0.android";

    /**
     * OkHttp缓存目录
     */
    public static final String CACHE_DIRECTORY = GlobalHelper.APP_PATH + File.separator + "Caches";
    /**
     * 缓存最大10M
     */
    private static final long CACHE_MAX_SIZE = 1024 * 1024 * 10;

    /**
     * The callers set LiveData values in their callbacks: they run on the main thread, as Retrofit
     * does by default on Android, whichever runtime Retrofit detects.
     */
    private final Executor mMainThread = new Handler(Looper.getMainLooper())::post;

    private NetWorkHelper() {

        mCacheOkHttpClient = new OkHttpClient.Builder()
                .cache(new Cache(new File(CACHE_DIRECTORY), CACHE_MAX_SIZE))
                .build();
        // The logging interceptor is an application interceptor, so it runs before these network
        // interceptors. The requests it logs therefore lack the Cookie and keyfrom headers they
        // add.
        mCookieOkHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(new AddCookiesInterceptor())
                .addNetworkInterceptor(new AddCommonHeaderInterceptor())
                .addInterceptor(getHttpLoggingInterceptor())
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        // Built from the host setting at construction; followHostSetting replaces it when that
        // setting changes.
        mReleaseCookieRetrofit = new Retrofit.Builder()
                .baseUrl(releaseUrl())
                .addConverterFactory(GsonConverterFactory.create(buildGson()))
                .client(mCookieOkHttpClient)
                .callbackExecutor(mMainThread)
                .build();
        // Fixed to the development server; the host setting does not affect it.
        mDevelopCookieRetrofit = new Retrofit.Builder()
                .baseUrl(URL_DEV)
                .addConverterFactory(GsonConverterFactory.create(buildGson()))
                .client(mCookieOkHttpClient)
                .callbackExecutor(mMainThread)
                .build();
    }

    private static class SingletonHolder {
        /**
         * Created when the holder class is first loaded by getInstance. Class initialisation runs
         * once, so every caller gets the same instance.
         */
        private static NetWorkHelper instance = new NetWorkHelper();
    }

    public static NetWorkHelper getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 获取包含Cookie的Retrofit
     */
    public Retrofit getCookieRetrofit() {
        // Re-checks the host setting on every call, so a changed setting applies to services
        // created after this call. Services created from the earlier Retrofit keep the old base
        // URL.
        followHostSetting();
        return mBuildConfig ? mReleaseCookieRetrofit : mDevelopCookieRetrofit ;
    }

    /**
     * The release server: the app's host setting (NetWorkConfig.HOST_KEY, which the developer
     * tools' host switch edits) when it is set, the fixed release host otherwise.
     */
    private static String releaseUrl() {
        // When the application object is null, the fixed release URL is used.
        String host = MyApplication.getInstance() == null ? null : PreferenceManager
                .getDefaultSharedPreferences(MyApplication.getInstance()).getString(NetWorkConfig.HOST_KEY, null);
        // An empty or absent setting gives URL_RELEASE. A set value is used as it is, so it must
        // be a full http or https URL ending in a slash, or Retrofit's baseUrl rejects it.
        return TextUtils.isEmpty(host) ? URL_RELEASE : host;
    }

    /**
     * On the release server, a changed host setting takes the release Retrofit and the download
     * URLs to the new server.
     */
    private void followHostSetting() {
        String release = releaseUrl();
        // Applies only on the release server. On development the setting is ignored until
        // switchHost goes back to release.
        if (mBuildConfig && !TextUtils.equals(release, mReleaseCookieRetrofit.baseUrl().toString())) {
            // newBuilder keeps the client, converter and callback executor and replaces only the
            // base URL.
            mReleaseCookieRetrofit = mReleaseCookieRetrofit.newBuilder().baseUrl(release).build();
            URL_SERVER = release;
            URL_FILE_DOWNLOAD = URL_SERVER + "yxt/api/file/";
            URL_VIDEO_DOWNLOAD = URL_SERVER + "yxt/api/v/";
        }
    }

    public OkHttpClient getCacheOkHttpClient() {
        return mCacheOkHttpClient;
    }

    public OkHttpClient getCookieOkHttpClient() {
        return mCookieOkHttpClient;
    }

    private HttpLoggingInterceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> LogHelper.e(TAG, message));
        // BODY level logs the headers and full bodies of requests and responses, each line through
        // LogHelper.e.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    /**
     * 清除登录信息
     */
    public void clearLoginInfo() {
        SpUserInfoUtils.setUserIsLogin(false);
        SpUserInfoUtils.setUserId("");
        SpUserInfoUtils.setUserName("");
        SpUserInfoUtils.setCookie(null);
        SpUserInfoUtils.setEnterAppTime(0);
        SpUserInfoUtils.setAppOnBackTime(0);
        SpUserInfoUtils.setAppTotalPauseTime(0);
        SpUserInfoUtils.setUserHead("");
        SpUserInfoUtils.setUserNickName("");
        HomeDialogUtils.setIsFirstLoad();
    }

    /**
     * 监测网络状态
     */
    public boolean isNetworkAvailable(Context context) {
        // Returns false when the service is missing or no network is active. Otherwise the active
        // network must report both isConnected and the CONNECTED state.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            return networkInfo != null &&
                    networkInfo.isConnected() &&
                    networkInfo.getState() == NetworkInfo.State.CONNECTED;
        }
        return false;
    }

    /**
     * 是不是wifi
     */
    public boolean isWifi(Context context) {
        ConnectivityManager cn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (cn != null) {
            networkInfo = cn.getActiveNetworkInfo();
        }

        // Only the active network counts, so Wi-Fi that is present but not active gives false.
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 添加通用的请求头：keyfrom
     */
    public class AddCommonHeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            // addHeader appends, so a request that already carries keyfrom gets a second header.
            builder.addHeader(KEY_FROM_KEY, KEY_FROM);
            return chain.proceed(builder.build());
        }
    }

    /**
     * 添加Cookie的拦截器
     */
    public class AddCookiesInterceptor implements Interceptor {
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            // Read from storage on every request, so a login or logout takes effect without
            // rebuilding the client.
            HashSet<String> cookies = SpUserInfoUtils.getCookies();
            LogHelper.e(TAG, "cookie::" + cookies);
            if (cookies != null) {
                // Each stored cookie becomes its own Cookie header rather than being joined into
                // one.
                for (String cookie : cookies) {
                    builder.addHeader("Cookie", cookie);
                }
            }
            return chain.proceed(builder.build());
        }
    }

    private Gson buildGson() {
        // Gson looks adapters up by exact type, so the boxed and primitive forms of int, double
        // and long are each registered separately.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
                .registerTypeAdapter(int.class, new IntegerDefault0Adapter())
                .registerTypeAdapter(Double.class, new DoubleDefault0Adapter())
                .registerTypeAdapter(double.class, new DoubleDefault0Adapter())
                .registerTypeAdapter(Long.class, new LongDefault0Adapter())
                .registerTypeAdapter(long.class, new LongDefault0Adapter())
                .create();
        return gson;
    }

    public void switchHost() {
        // Toggles only between the current release URL and URL_DEV. For example, if the host
        // setting changed after the last getCookieRetrofit call, URL_SERVER matches neither
        // branch, so the flag and host stay as they were.
        if (TextUtils.equals(URL_SERVER, releaseUrl())) {
            URL_SERVER = URL_DEV;
            URL_HOST = URL_HOST_DEV;
            mBuildConfig = false;
            CommonToast.showShortToast("切换host为测试环境");
        } else if (TextUtils.equals(URL_SERVER, URL_DEV)) {
            URL_SERVER = releaseUrl();
            URL_HOST = URL_HOST_RELEASE;
            mBuildConfig = true;
            CommonToast.showShortToast("切换host为正式环境");
        }
        // The following steps run in every case, even when no branch matched: the download URLs
        // are rebuilt, the login SDK is configured with URL_HOST, and the stored login is cleared.
        LogHelper.e(TAG, "URL_SERVER==" + URL_SERVER);
        URL_FILE_DOWNLOAD = URL_SERVER + "yxt/api/file/";
        URL_VIDEO_DOWNLOAD = URL_SERVER + "yxt/api/v/";
        setupLoginSDK();
        clearLoginInfo();
    }

    public void setupLoginSDK() {
        LoginSdk.getInstance().init(MyApplication.getInstance());
        ConfigurationData configurationData = new ConfigurationData();
        configurationData.setHost(URL_HOST);
        configurationData.setDeviceId(SystemHelper.getDeviceId());
        // Resolution is sent as width*height in pixels, for example 1080*1920, together with the
        // host without scheme, the device id and a fixed version name.
        String screenSize = UiUtils.getScreenWidthPixels(MyApplication.getInstance()) + "*"
                + UiUtils.getScreenHeightPixels(MyApplication.getInstance());
        configurationData.setScreenResolution(screenSize);
        configurationData.setPackageVersionName("2.6.0");
        LoginSdk.getInstance().setConfigurationData(configurationData);
    }
}
