package com.cmic.sso.sdk.auth;

import android.content.Context;

import com.netease.urs.android.sfl.SdkHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for China Mobile's auth SDK, which no public registry serves: only the network-type
 * query, answering the SIM's operator as "operatortype" (1 China Mobile, 2 Unicom, 3 Telecom,
 * 0 other or none).
 */
public class AuthnHelper {
    private static AuthnHelper sInstance;

    public static synchronized AuthnHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AuthnHelper();
        }
        return sInstance;
    }

    public JSONObject getNetworkType(Context context) {
        JSONObject result = new JSONObject();
        try {
            String type;
            switch (SdkHelper.getOperatorType(context)) {
                case CM: type = "1"; break;
                case CU: type = "2"; break;
                case CT: type = "3"; break;
                default: type = "0";
            }
            result.put("operatortype", type);
        } catch (JSONException ignored) {
        }
        return result;
    }
}
