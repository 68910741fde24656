/*
 * Collects device identifiers and environment data: an IMEI-style ID kept through PrefsUtil, the
 * OAID, VAID and AAID from the MSA SDK, Wi-Fi and network state, display metrics and dp/sp/px
 * conversions. The IMEI path prefers the stored preference, falls back to the telephony device ID
 * or a random UUID, and caches the result in a static field. The OAID path sets up the MSA
 * certificate from a saved file, a bundled asset or a server download, then starts the SDK, whose
 * supplier callback fills the static ID fields and notifies the listener. In online mode each
 * failed start downloads a certificate and re-enters the same routine until the retry count runs
 * out. All state is static and shared by every caller.
 */
package com.youdao.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.youdao.device.net.HttpService;
import com.youdao.device.net.RetrofitClient;
import com.youdao.device.util.FileUtil;
import com.youdao.device.util.PrefsUtil;
import com.youdao.tools.HuaweiUtil;
import com.youdao.tools.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.UUID;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YDDevice {

    public static final String TAG = "YDDevice";
    /**
     * Static caches filled by getIMEI and by the MSA supplier callback; they stay null until those
     * have run.
     */
    private static String sIMEI;
    private static String sOAID;
    private static String sVAID;
    private static String sAAID;

    public static String getIMEI(Context context) {
        return getIMEI(context, (File) null);
    }

    /**
     * Returns the cached value once set; otherwise opens the file only if it is non-null and
     * readable, and a failed open just leaves the stream null.
     */
    public static String getIMEI(Context context, File imeiFile) {
        if (sIMEI == null) {
            FileInputStream fileInputStream = null;
            try {
                if (imeiFile != null && imeiFile.canRead()) {
                    fileInputStream = new FileInputStream(imeiFile);
                }
            } catch (Exception e) {
                // 打开目标文件失败的情况
            }
            // The stream is closed here rather than by the callee, so the callee must not keep it.
            sIMEI = getIMEI(context, fileInputStream);
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    // Ignore
                }
            }
        }
        return sIMEI;
    }

    /**
     * Unlike the File overload, this ignores the static cache and recomputes on every call, though
     * it still refreshes sIMEI.
     */
    public static String getIMEI(Context context, InputStream imeiStream) {

        // A value already stored in preferences wins, so once saved the ID stays stable across
        // launches.
        String imei = PrefsUtil.getIMEI(context, null);
        if (TextUtils.isEmpty(imei)) {
            try {
                // The telephony ID is read only below API 29 and only when both the ContextCompat
                // and PermissionChecker checks report the permission as granted; otherwise a
                // random UUID is used.
                if (Build.VERSION.SDK_INT < 29
                    && ContextCompat
                        .checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED
                    && PermissionChecker.checkSelfPermission(
                            context, Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED) {
                    TelephonyManager tm =
                        (TelephonyManager)
                            context.getSystemService(Context.TELEPHONY_SERVICE);
                    // getDeviceId may return null or empty, and any exception in this block also
                    // falls back to a random UUID.
                    imei = tm.getDeviceId();
                    if (TextUtils.isEmpty(imei)) {
                        imei = UUID.randomUUID().toString();
                    }

                } else {
                    imei = UUID.randomUUID().toString();
                }
            } catch (Exception e) {
                imei = UUID.randomUUID().toString();
                e.printStackTrace();

            }
        }
        // Normalisation and saving happen only on the first run, while the checked flag is unset;
        // later runs return the stored value unchanged.
        if (!PrefsUtil.isChecked(context)) {
            // Only a 15-character value goes through convertToMD5Format; a 36-character UUID is
            // stored as generated.
            if (imei != null && imei.length() == 15) {
                imei = StringUtils.convertToMD5Format(imei);
            }
            PrefsUtil.setChecked(context);
            PrefsUtil.setIMEI(context, imei);
        }
        sIMEI = imei;
        return imei;
    }

    public static final String ASSET_FILE_NAME_CERT = ".cert.pem";
    /**
     * Name of the file, read and written through FileUtil, that holds the certificate in online
     * mode.
     */
    private static final String OAID_PEM_FILE_NAME = "o1.p";
    /**
     * Once true, every later call skips certificate setup, so a newly downloaded certificate is
     * applied only while no earlier setup has succeeded.
     */
    private static boolean isCertInit = false;
    /**
     * Decides whether a failed start downloads immediately or waits on the timer;
     * dealOaidByOnlinePem resets it, and every server reply clears it.
     */
    private static boolean isFirstLoadPem = true;
    private static CountDownTimer sCountDownTimer;
    /**
     * Remaining download attempts, shared with loadPemOnline, which decrements it before
     * re-entering.
     */
    private static int sRetryTimes;
    /** Base URL of the OAID cert server; tests point it at 127.0.0.1. */
    public static String sOaidPemBaseUrl = "https://api-service.example/";

    /**
     * 打开这开关调用本地证书
     * 开启此开关后，主要功能和dealOaidByOnlinePem雷同。 只是证书是从. cert.pem文件中读取的。
     */
    public static void dealOAID(final Context context, final OAIDLoadListener loadListener) {
        dealOaidInternal(context, false, 0, 0, loadListener);
    }

    /**
     * 打开此开关后，将从网络获取证书。优先读文件。 如果没有，请从网上获取。
     */
    public static void dealOaidByOnlinePem(final Context context, final int retryTimes, final long timeMillis, final OAIDLoadListener loadListener) {
        isFirstLoadPem = true;
        dealOaidInternal(context, true, retryTimes, timeMillis, loadListener);
    }

    /**
     * Huawei IdeaHub devices get an immediate failure callback before the native library is
     * loaded.
     */
    private static void dealOaidInternal(final Context context, boolean isOpenOnlinePem, final int retryTimes, final long timeMillis, final OAIDLoadListener loadListener) {
        if (HuaweiUtil.isHuaWeiIdeaHub()) {
            oaidLoadCallback(false, "华为智慧屏设备不支持", loadListener);
            return;
        }
        System.loadLibrary("msaoaidsec");
        if (!isCertInit) {
            if (isOpenOnlinePem) {
                // Online mode tries the saved certificate first; if it is empty, it falls back to
                // the asset and saves the asset copy only when InitCert accepts it.
                String pemString = FileUtil.INSTANCE.loadDataFromFileWithN(context, OAID_PEM_FILE_NAME);
                if (!TextUtils.isEmpty(pemString)) {
                    isCertInit = MdidSdkHelper.InitCert(context, pemString);
                } else {
                    pemString = loadPemFromAssetFile(context, context.getPackageName() + ASSET_FILE_NAME_CERT);
                    isCertInit = MdidSdkHelper.InitCert(context, pemString);
                    if (isCertInit) {
                        FileUtil.INSTANCE.saveString2File(context, pemString, OAID_PEM_FILE_NAME);
                    }
                }
            } else {
                // Local mode always uses the asset named after the package plus ".cert.pem", and
                // an unreadable asset hands InitCert an empty string.
                String pemString = loadPemFromAssetFile(context, context.getPackageName() + ASSET_FILE_NAME_CERT);
                isCertInit = MdidSdkHelper.InitCert(context, pemString);
            }
        }
        // The supplier callback may run after this method returns; it reports success even when
        // the OAID is empty, in which case the message is null.
        int errCode = MdidSdkHelper.InitSdk(context, true, (supplier) -> {
            if (null != supplier) {
                String oaid = supplier.getOAID();
                if (TextUtils.isEmpty(oaid)) {
                    oaid = null;
                }
                sOAID = oaid;
                sVAID = supplier.getVAID();
                sAAID = supplier.getAAID();
                oaidLoadCallback(true, oaid, loadListener);
            }
        });
        String msg;
        // Maps the known MSA error codes to readable messages; any other code gets a generic
        // message with the code appended.
        if (errCode == 1008616) {
            msg = "证书未初始化或证书无效";
        } else if (errCode == 1008612) {
            msg = "不支持的设备";
        } else if (errCode == 1008613) {
            msg = "加载配置文件出错";
        } else if (errCode == 1008611) {
            msg = "不支持的设备厂商";
        } else if (errCode == 1008615) {
            msg = "sdk调用出错";
        } else {
            msg = "call msa success" + errCode;
        }
        // For these two codes the method returns without a failure callback or retry, leaving the
        // outcome to the supplier callback.
        if (errCode == 1008610 || errCode == 1008614) {
            return;
        }
        sRetryTimes = retryTimes;
        // A failure is reported on every attempt, so with retries the listener can receive several
        // failure calls before the last one.
        oaidLoadCallback(false, msg, loadListener);
        // Example with retryTimes 2: the first failure downloads at once, the reply re-enters with
        // 1, a second failure waits timeMillis before downloading again, and the re-entry with 0
        // reports its failure and stops.
        if (isOpenOnlinePem && sRetryTimes > 0) {
            if (isFirstLoadPem) {
                loadPemOnline(context.getApplicationContext(), timeMillis, loadListener);
            } else {
                sCountDownTimer = new CountDownTimer(timeMillis, 1 * 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        loadPemOnline(context.getApplicationContext(), timeMillis, loadListener);
                    }
                }.start();
            }
        }
    }

    /**
     * Every result, success or failure, cancels any pending retry timer before notifying the
     * listener; a null listener is allowed.
     */
    private static void oaidLoadCallback(boolean isLoadSuccess, String msg, final OAIDLoadListener loadListener) {
        if (sCountDownTimer != null) {
            sCountDownTimer.cancel();
            sCountDownTimer = null;
        }

        if (loadListener == null) {
            return;
        }
        loadListener.onLoaded(isLoadSuccess, msg);
    }

    /**
     * Appends a newline after every line so the PEM keeps its line layout; any IOException,
     * including a missing asset, yields an empty string.
     */
    private static String loadPemFromAssetFile(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(fileName);
             BufferedReader in = new BufferedReader(new InputStreamReader(is))) {
            StringBuilder buffer = new StringBuilder();
            String line = "";
            while ((line = in.readLine()) != null) buffer.append(line).append('\n');
            return buffer.toString();
        } catch (IOException e) {
            return "";
        }
    }


    /**
     * The request is asynchronous, and either reply path re-enters dealOaidInternal with the retry
     * count lowered by one.
     */
    private static void loadPemOnline(Context context, long timeMillis, OAIDLoadListener loadListener) {
        new RetrofitClient().getHttpService(HttpService.class, sOaidPemBaseUrl).getOAIDPem(context.getPackageName()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> resp) {
                isFirstLoadPem = false;
                if (resp.code() == 200 && resp.body() != null) {
                    JSONObject data = null;
                    try {
                        JSONObject res = new JSONObject(resp.body().string());
                        data = res.optJSONObject("data");
                    } catch (Exception ignored) {
                    }
                    // Expects a JSON body with the certificate at data.value; a parse failure or
                    // missing field saves an empty string, which makes the next attempt fall back
                    // to the asset.
                    String pemString = data != null ? data.optString("value") : "";
                    FileUtil.INSTANCE.saveString2File(context, pemString, OAID_PEM_FILE_NAME);

                    dealOaidInternal(context, true, --sRetryTimes, timeMillis, loadListener);
                } else {
                    // A non-200 reply or an empty body saves nothing but still spends a retry.
                    dealOaidInternal(context, true, --sRetryTimes, timeMillis, loadListener);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // A transport failure also spends a retry and goes back through the same failure
                // handling.
                isFirstLoadPem = false;
                dealOaidInternal(context, true, --sRetryTimes, timeMillis, loadListener);
            }
        });
    }

    /**
     * Null until the MSA supplier callback has delivered a non-empty OAID.
     */
    public static String getOAID() {
        return sOAID;
    }

    public static String getVAID() {
        return sVAID;
    }

    public static String getAAID() {
        return sAAID;
    }

    /**
     * Matches the ID case-insensitively against each line of the stream, returns false on null
     * input or a read error, and always closes the reader.
     */
    private static boolean checkIMEI(String imei, InputStream imeiStream) {
        if (imei == null || imeiStream == null) {
            return false;
        }
        BufferedReader imeiReader = null;
        try {
            imeiReader = new BufferedReader(new InputStreamReader(imeiStream));
            String line;
            while ((line = imeiReader.readLine()) != null) {
                if (imei.equalsIgnoreCase(line)) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Ignore
        } finally {
            if (imeiReader != null) {
                try {
                    imeiReader.close();
                } catch (IOException e) {
                    // Ignore
                }
            }
        }
        return false;
    }

    public static void initMSA() {
    }

    public static WifiInfo getWifiInfo(Context context) {
        WifiManager wifiManager =
                (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Throws if the Wi-Fi service is unavailable, since the manager is used without a null
        // check.
        return wifiManager.getConnectionInfo();
    }

    public static String getSSID(Context context) {
        WifiInfo wifiInfo = getWifiInfo(context);
        return wifiInfo != null ? wifiInfo.getSSID() : null;
    }

    public static String getMacAddress(Context context) {
        WifiInfo wifiInfo = getWifiInfo(context);
        return wifiInfo != null ? wifiInfo.getMacAddress() : null;
    }

    public static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo ni = getNetworkInfo(context);
        // Counts a Wi-Fi network that is still connecting as connected, unlike isNetworkConnected.
        if (ni != null && (ni.isConnected() || ni.getState() == NetworkInfo.State.CONNECTING)) {
            if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo ni = getNetworkInfo(context);
        // Returns false when there is no active network.
        return ni != null ? ni.isConnected() : false;
    }

    public static int getRotation(Context context) {
        final WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getRotation();
    }

    public static DisplayMetrics getDefaultDisplayMetrics(Context context) {
        final WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public static DisplayMetrics getResourceDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = getResourceDisplayMetrics(context).density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 11dp at density 1.5 gives 16.5
        // + 0.5 = 17.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = getResourceDisplayMetrics(context).density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        final float scale = getResourceDisplayMetrics(context).scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    /**
     * Returns the unrounded float, unlike the other conversions.
     */
    public static float px2sp(Context context, float pxValue) {
        final float scale = getResourceDisplayMetrics(context).scaledDensity;
        return pxValue / scale;
    }

    /**
     * Receives each OAID result; on success msg is the OAID or null, on failure it is the error
     * text.
     */
    public interface OAIDLoadListener {
        void onLoaded(boolean isLoadSuccess, String msg);
    }
}
