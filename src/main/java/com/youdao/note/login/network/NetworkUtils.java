/*
 * Builds account-server URLs and the device-detail query strings that login requests append, and
 * maps login exceptions to a numeric error type. Every builder reads the host and device values
 * from the LoginSdk configuration at call time. Values are URL-encoded with the one-argument
 * URLEncoder.encode, which uses the platform default charset.
 */
package com.youdao.note.login.network;

import android.os.Build;

import com.youdao.note.login.LoginSdk;
import com.youdao.note.login.data.ConfigurationData;
import com.youdao.note.login.data.LoginError;
import com.youdao.note.login.data.LoginServerException;

import java.net.URLEncoder;

public class NetworkUtils {

    public static String constructRequestUrl(String url, boolean useHttps) {
        return constructRequestUrl(url, null, useHttps);
    }

    /**
     * Joins the scheme, the configured host and the path, then reads params as key/value pairs at
     * even and odd indexes. Each pair is written as &key=value with the value URL-encoded; pairs
     * with a null value are skipped. The path must already contain a '?', and an odd-length params
     * array overruns at params[i+1]. For example, {"vcode","a b"} adds &vcode=a+b.
     */
    public static String constructRequestUrl(String url, Object[] params, boolean useHttps) {
        ConfigurationData configurationData = LoginSdk.getInstance().getConfigurationData();

        StringBuilder sbUrl = new StringBuilder(64);
        if (useHttps) {
            sbUrl.append("https://");
        } else {
            sbUrl.append("http://");
        }
        sbUrl.append(configurationData.getHost());
        sbUrl.append(url);
        if (params != null) {
            for (int i = 0; i < params.length; i += 2) {
                if (params[i+1] == null) continue;
                sbUrl.append("&");
                sbUrl.append(params[i].toString());
                sbUrl.append("=");
                sbUrl.append(URLEncoder.encode(params[i+1].toString()));
            }
        }
        return sbUrl.toString();
    }

    /**
     * Always uses http. A '?' is added when a method is given or params is non-empty. The method
     * follows it without a '&', while each param pair is prefixed with '&'. Method m with params
     * {"k","v"} gives path?method=m&k=v; params alone give path?&k=v; with both null nothing is
     * appended.
     */
    public static String constructRequestUrl(String url, String method, Object[] params) {
        ConfigurationData configurationData = LoginSdk.getInstance().getConfigurationData();
        
        StringBuilder sbUrl = new StringBuilder(64);
        sbUrl.append("http://");
        sbUrl.append(configurationData.getHost());
        sbUrl.append(url);
        
        if (method != null || (params!=null && params.length > 0)) {
            sbUrl.append("?");
        }
        if (method != null) {
            appendParams(sbUrl, "method", method);
        }
        if(params != null){
            for(int i=0; i<params.length; i+=2){
                if (params[i+1] == null) continue;
                sbUrl.append("&");
                sbUrl.append(params[i].toString());
                sbUrl.append("=");
                sbUrl.append(URLEncoder.encode(params[i+1].toString()));
            }
        }
        return sbUrl.toString();
    }

    /**
     * Returns six &key=value pairs, each starting with '&', with keys and values paired by index.
     * The two arrays must therefore keep the same length and order.
     */
    public static String getLoginUrsParameter() {
        ConfigurationData configurationData = LoginSdk.getInstance().getConfigurationData();

        String[] keys = new String[]{"systemName", "systemVersion", "resolution", "pdtVersion", "mac", "deviceType"};
        Object[] values = new Object[]{"android", Build.VERSION.SDK_INT, configurationData.getScreenResolution(),
                configurationData.getPackageVersionName(), configurationData.getImei(), "android"};
        StringBuilder sb = new StringBuilder();
        for(int i=0; i<keys.length; i++){
            sb.append("&");
            appendParams(sb, keys[i], values[i]);
        }
        return sb.toString();
    }

    /**
     * Same form with seven pairs; device_name and device_model both carry Build.MODEL.
     */
    public static String getLoginDeviceParameter() {
        ConfigurationData configurationData = LoginSdk.getInstance().getConfigurationData();

        String[] keys = new String[]{"os", "os_ver", "device_name", "device_model", "device_id", "client_ver", "device_type"};
        Object[] values = new Object[]{"android", Build.VERSION.SDK_INT, Build.MODEL,
                Build.MODEL, configurationData.getDeviceId(), configurationData.getPackageVersionName(), "android"};
        StringBuilder sb = new StringBuilder();
        for(int i=0; i<keys.length; i++){
            sb.append("&");
            appendParams(sb, keys[i], values[i]);
        }
        return sb.toString();
    }
    
    /**
     * Strings pass unchanged, numbers go through toString, and anything else through string
     * concatenation, so a null value becomes the text null before encoding.
     */
    private static void appendParams(StringBuilder sb, String key, Object value){
        String encodedValue = null;
        LoginSdk.getInstance().getConfigurationData();
        if(value instanceof String){
            encodedValue = (String)value;
        }else if(value instanceof Number){
            encodedValue = ((Number)value).toString();
        }else{
            encodedValue = value + "";
        }
        sb.append(key).append("=").append(URLEncoder.encode(encodedValue));
    }
    

    /**
     * The type starts at 0, which is also the result for any exception that is not a
     * LoginServerException. The ecode switch sets a type first, and a matching tpCode then
     * overrides it. For example, ecode 2062 with tpCode 460 yields 8, while unmatched codes keep
     * the earlier value.
     */
    public static LoginError handleException(Exception e) {
        int errorType = 0;
        if (e instanceof LoginServerException) {
            LoginServerException exception = (LoginServerException) e;
            switch (exception.getEcode()) {
                case 2062:
                    errorType = 4;
                    break;
                case 2063:
                    errorType = 5;
                    break;
                case 2064:
                    errorType = 6;
                    break;
                case 2027:
                    errorType = 3;
            }

            switch (exception.getTpCode()) {
                case 420:
                    errorType = 7;
                    break;
                case 460:
                    errorType = 8;
                    break;
                case 412:
                    errorType = 9;
                    break;
            }
        }

        return new LoginError(errorType, null);
    }
}
