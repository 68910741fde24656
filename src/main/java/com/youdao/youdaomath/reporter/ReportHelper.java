/*
 * Sends analytics in two ways. YDReport passes an event name and string properties to YDLogTracker
 * and then to Umeng's MobclickAgent, using the application context. report wraps attribute values
 * in JSON and queues a form POST built by ReportService. The getLoginString overloads turn the
 * stored user id, or a UserInfo type code, into a login label.
 */
package com.youdao.youdaomath.reporter;

import android.os.Build;

import com.meituan.android.walle.WalleChannelReader;
import com.umeng.analytics.MobclickAgent;
import com.youdao.pgslog.manager.YDLogTracker;
import com.youdao.youdaomath.application.MyApplication;
import com.youdao.youdaomath.livedata.UserInfo;
import com.youdao.youdaomath.utils.LogHelper;
import com.youdao.youdaomath.utils.SpUserInfoUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportHelper {
    private static final String TAG = "ReportHelper";

    /**
     * Both trackers get the same name and map in sequence. If the first call throws, the Umeng
     * call is never reached.
     */
    public static void YDReport(String eventName, Map<String, String> mPropertyMap) {
        YDLogTracker.onEvent(eventName, mPropertyMap);
        UMengReport(eventName, mPropertyMap);
    }

    private static void UMengReport(String eventName, Map<String, String> mPropertyMap) {
        MobclickAgent.onEvent(MyApplication.getInstance().getApplicationContext(), eventName, mPropertyMap);
    }

    interface userType {
        int UNKNOWN = 1;
        int PHONE = 2;
        int EMAIL = 3;
        int WEI_XIN = 4;
    }

    /**
     * Builds one object per value under the same key: report("grade", "1", "2") gives
     * {"attr":[{"grade":"1"},{"grade":"2"}]}, and no values gives an empty array. A JSONException
     * is only printed, and the request is still sent.
     */
    public static void report(String attr, String...value) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (String s : value){
                JSONObject object = new JSONObject();
                object.put(attr, s);
                jsonArray.put(object);
            }
            jsonObject.put("attr", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogHelper.e(TAG, "reportMap::" + jsonObject.toString());
        ReportHttpRequest.addToEnqueue(ReportHttpRequest.getInstance().mReportService.pushReport(
                ReportService.METHOD_REPORT,
                getLoginString(),
                "2.6.0",
                "Android" + Build.VERSION.SDK_INT,
                "" + WalleChannelReader.getChannel(MyApplication.getInstance().getApplicationContext()),
                "K.2.6.0.android",
                jsonObject.toString()
        ));
    }

    /**
     * The weixin test runs first, so an id matching both tests yields weixin. An id matching
     * neither yields an empty login.
     */
    public static String getLoginString() {
        String userId = SpUserInfoUtils.getUserId();
        if (userId.contains("weixin")) {
            return "weixin";
        } else if (userId.contains("@163.com")) {
            return "netease";
        }
        return "";
    }

    public static String getLoginString(UserInfo userInfo) {
        switch (userInfo.getUserType()) {
            case userType.UNKNOWN:
                return "unkonwn";
            case userType.EMAIL:
                return "netease";
            case userType.PHONE:
                return "phone";
            case userType.WEI_XIN:
                return "weixin";
            default:
                return "";
        }
    }
}
