/*
 * Reads the active network from ConnectivityManager and reports it in three ways: a connected
 * flag, a generation class and a lower-cased type name. Every method goes through activeInfo. A
 * missing service, or an exception such as the SecurityException thrown when the network-state
 * permission is absent, is therefore treated the same as having no network.
 */
package com.youdao.pgslog.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The device's current connection, as the log fields "network" and "ssid" report it.
 */
public class NetworkUtil {

    private static NetworkInfo activeInfo(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null service or no active network gives null, which each caller reads as offline.
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        // An active network that is still connecting counts as unavailable.
        return info != null && info.isConnected();
    }

    public static boolean isWiFi(Context context) {
        NetworkInfo info = activeInfo(context);
        // A Wi-Fi network that is not yet connected returns false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * "wifi", "2g", "3g", "4g", "5g", or null when there is no connection or the class is unknown.
     */
    public static String getNetworkClass(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) {
            return null;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // Maps the mobile subtype to a generation: LTE gives "4g" and HSPAP gives "3g". Unknown or
        // newer subtypes, and non-Wi-Fi types such as ethernet whose subtype is unknown, fall to
        // the default and give null.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5g";
            default:
                return null;
        }
    }

    /**
     * The connection's type name in lower case ("wifi", "mobile"), or "none" when offline.
     */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeInfo(context);
        // A missing type name also reports "none" rather than failing on toLowerCase.
        if (info == null || !info.isConnected() || info.getTypeName() == null) {
            return "none";
        }
        // The platform gives names such as "WIFI" or "MOBILE", which become "wifi" and "mobile".
        return info.getTypeName().toLowerCase();
    }
}
