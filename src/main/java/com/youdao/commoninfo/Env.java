package com.youdao.commoninfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import com.youdao.commoninfo.interfaces.InitConfig;
import com.youdao.device.YDDevice;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The common request info (keyfrom, model, imei, ...) that every request of the app carries.
 * init(context, config) takes the product values; initUnsafe() adds the device id, which may be
 * read only after the user has agreed to the privacy terms.
 */
public class Env {

    private static final String PREFS_NAME = "commoninfo";
    private static final String KEY_ABTEST = "abtest";

    private static volatile Env sAgent;

    private final Context mContext;
    private final InitConfig mConfig;
    private final String mVersion;
    private final String mScreen;
    private String mImei = "";
    private String mAbtest;
    private String mRmRecommend;

    private Env(Context context, InitConfig config) {
        mContext = context.getApplicationContext();
        mConfig = config;
        mVersion = readVersion(mContext);
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        mScreen = dm.widthPixels + "x" + dm.heightPixels;
        mAbtest = prefs().getString(KEY_ABTEST, "");
    }

    public static void init(Context context, InitConfig config) {
        sAgent = new Env(context, config);
    }

    /**
     * Reads the device id into the common info. Call it after init, once the privacy terms are
     * agreed.
     */
    public static void initUnsafe() {
        Env agent = sAgent;
        agent.mImei = nonNull(YDDevice.getIMEI(agent.mContext));
    }

    /** Null before init. */
    public static Env agent() {
        return sAgent;
    }

    private static String readVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return nonNull(info.versionName);
        } catch (Exception e) {
            return "";
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** productName.version.android, e.g. youdaomath.1.2.0.android */
    public String keyFrom() {
        return mConfig.getProductName() + "." + mVersion + ".android";
    }

    public String model() {
        return nonNull(Build.MODEL);
    }

    /** The system version. */
    public String mid() {
        return nonNull(Build.VERSION.RELEASE);
    }

    /** Empty until initUnsafe. */
    public String imei() {
        return mImei;
    }

    public String abtest() {
        return mAbtest;
    }

    /** Takes a new abtest group; it is kept for later starts. */
    public void updateAbtest(String abtest) {
        mAbtest = nonNull(abtest);
        prefs().edit().putString(KEY_ABTEST, mAbtest).apply();
    }

    public String version() {
        return mVersion;
    }

    public String vendor() {
        return nonNull(mConfig.getVendor());
    }

    /** Screen size in pixels, width x height. */
    public String screen() {
        return mScreen;
    }

    /** "true" asks the server to leave out personalised recommendations. */
    public void setRmRecommend(String rmRecommend) {
        mRmRecommend = rmRecommend;
    }

    /**
     * A new map on each call, so callers may change it. Null values are left out.
     */
    public Map<String, String> getCommonInfoMap() {
        Map<String, String> map = new LinkedHashMap<>();
        putIfNotNull(map, "keyfrom", keyFrom());
        putIfNotNull(map, "pdt", mConfig.getPdt());
        putIfNotNull(map, "client", mConfig.getClient());
        putIfNotNull(map, "mkt", mConfig.getMkt());
        putIfNotNull(map, "vendor", mConfig.getVendor());
        map.put("version", mVersion);
        map.put("model", model());
        map.put("mid", mid());
        map.put("screen", mScreen);
        map.put("imei", mImei);
        map.put("abtest", mAbtest);
        putIfNotNull(map, "rmRecommend", mRmRecommend);
        return map;
    }

    /**
     * The common info as URL query parameters, each led by '&', to append after a '?'.
     */
    public String getCommonInfo() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : getCommonInfoMap().entrySet()) {
            sb.append('&').append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    private static void putIfNotNull(Map<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
