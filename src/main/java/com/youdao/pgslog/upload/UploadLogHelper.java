/*
 * Sends one FailedLog to its server over HTTP and tells the caller whether the upload is finished.
 * uploadLog wraps the config in an anonymous BaseRequest whose getters choose the URL, headers,
 * parameters and timeout, then passes it to the shared Network. Each log entry is filled in with
 * defaults from getNecessaryMap before sending. mNetwork and commonMap are static, so each new
 * helper replaces the Network and rewrites the same map entries.
 */
package com.youdao.pgslog.upload;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.youdao.pgslog.internet.BaseRequest;
import com.youdao.pgslog.internet.Network;
import com.youdao.pgslog.manager.YDLogManager;
import com.youdao.pgslog.model.UploadConfigModel;
import com.youdao.pgslog.util.DateUtil;
import com.youdao.pgslog.util.EmptyUtils;
import com.youdao.pgslog.util.LogStatsJson;
import com.youdao.pgslog.util.Logcat;
import com.youdao.pgslog.util.Utils;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

public class UploadLogHelper {

    private static final String TAG = "UploadLogHelper";
    private static volatile UploadLogHelper mUploadLogHelper;
    private static Network mNetwork;
    /**
     * Holds the client type and the sanitized device model; every request copies it, as top-level
     * fields in debug mode or inside commonParams otherwise.
     */
    private static final Map<String, String> commonMap = new HashMap<String, String>();

    /**
     * uploadLog depends on mNetwork, which stays null until a helper has been constructed.
     */
    public UploadLogHelper() {
        mNetwork = new Network();
        commonMap.put("client", "android");
        commonMap.put("model", Utils.getDeviceModel());
    }

    /**
     * Returns true on 200 (after logging the body's data member) and on 401. Returns false on any
     * other status and on any exception; a 200 body that is not a JSON object with a data member
     * ends in the catch block and also yields false.
     */
    public boolean uploadLog(final UploadConfigModel uploadConfigModel) {
        BaseRequest baseRequest = new BaseRequest() {
            @Override
            public String getURL() {
                // The same non-empty debug URL plus debug flag test is repeated in getParams, so
                // the URL and the payload format always switch together.
                if (!EmptyUtils.isEmpty(uploadConfigModel.getFailedLog().getLogServer().getDebugUrl()) && uploadConfigModel.isDebug())
                    return uploadConfigModel.getFailedLog().getLogServer().getDebugUrl();
                else
                    return uploadConfigModel.getFailedLog().getLogServer().getUrl();
            }

            @Override
            public Map<String, String> getHeaders() {
                return uploadConfigModel.getFailedLog().getLogServer().getHeaders();
            }

            @Override
            public Map<String, Object> getParams() {
                Map<String, Object> params = new HashMap<String, Object>();
                // One timestamp feeds both fields: sign is the MD5 hex of clientSecret followed by
                // this value, e.g. secret "s" with timestamp "123" hashes "s123".
                String timestamp = String.valueOf(System.currentTimeMillis());
                params.put("count", String.valueOf(uploadConfigModel.getFailedLog().getLogCount()));
                params.put("clientId", uploadConfigModel.getClientId());
                params.put("timestamp", timestamp);
                params.put("version", "v1");
                params.put("sign", Utils.stringToMD5(uploadConfigModel.getClientSecret() + timestamp));
                if (!EmptyUtils.isEmpty(uploadConfigModel.getSinkAnalyzerProduct())) {
                    params.put("sinkAnalyzerProduct", uploadConfigModel.getSinkAnalyzerProduct());
                }
                if (!EmptyUtils.isEmpty(uploadConfigModel.getFailedLog().getLogServer().getDebugUrl()) && uploadConfigModel.isDebug()) {
                    String logContent = uploadConfigModel.getFailedLog().getLogContent();
                    // A leading '[' is read as a wrapper and the first and last characters are
                    // cut, so [{"a":1}] becomes {"a":1}; the result must be a single JSON object.
                    if (uploadConfigModel.getFailedLog().getLogContent().startsWith("["))
                        logContent = logContent.substring(1, uploadConfigModel.getFailedLog().getLogContent().length() - 1);
                    params.putAll(commonMap);
                    params.put("debug", String.valueOf(true));
                    JsonObject jsonParams = new JsonParser().parse(logContent).getAsJsonObject();
                    addMapToJson(jsonParams, uploadConfigModel.getFailedLog().getLogServer().getParams());
                    // getNecessaryMap sees the object after the server params were merged in, so a
                    // key supplied by the server counts as present and is not given a default.
                    addMapToJson(jsonParams, getNecessaryMap(LogStatsJson.getObj(jsonParams.getAsJsonObject(), HashMap.class)));
                    params.put("params", jsonParams);
                } else {
                    // Server params override commonMap keys of the same name, and the merged set
                    // is sent once in commonParams rather than copied into every entry.
                    HashMap<String, String> baseParams = new HashMap<String, String>(commonMap);
                    baseParams.putAll(uploadConfigModel.getFailedLog().getLogServer().getParams());
                    // Each entry is added as a JSON string member of the commonParams object.
                    JsonObject commonParams = new JsonObject();
                    addMapToJson(commonParams, baseParams);
                    params.put("commonParams", commonParams);
                    // Content must be a JSON array of objects; each entry gets its own defaults
                    // and its own event id, and the array is sent with those changes.
                    JsonArray jsonArray = new JsonParser().parse(uploadConfigModel.getFailedLog().getLogContent()).getAsJsonArray();
                    for (JsonElement object : jsonArray) {
                        addMapToJson(object.getAsJsonObject(), getNecessaryMap(LogStatsJson.getObj(object.getAsJsonObject(), HashMap.class)));
                    }
                    params.put("batchParams", jsonArray);
                }
                return params;
            }

            @Override
            public int getTimeoutMs() {
                return uploadConfigModel.getUploadTimeoutMillis();
            }
        };
        try {
            HttpResponse response = mNetwork.performRequest(baseRequest);
            if (response.getStatusLine().getStatusCode() == 200) {
                String httpBody = EntityUtils.toString(response.getEntity());
                JsonObject jo = new JsonParser().parse(httpBody).getAsJsonObject();
                Logcat.d(TAG, jo.get("data").toString());
                return true;
            } else if (response.getStatusLine().getStatusCode() == 401) {
                Logcat.e(TAG, "upload deny");
                return true;
            } else {
                // Any other status goes to the configured reporter before false is returned.
                YDLogManager.mConfig.getReporter().report("LogRunnable  upload error code = " + response.getStatusLine().getStatusCode());
                Logcat.d(TAG, "upload failed");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Values are written as strings with String.valueOf, so a null value becomes the text "null";
     * if an exception occurs, the keys already added stay and it is only printed.
     */
    private void addMapToJson(JsonObject jsonObject, Map<String, String> map) {
        try {
            for (String key : map.keySet()) {
                jsonObject.addProperty(key, String.valueOf(map.get(key)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns only the missing keys, never the whole entry. op_time is derived from date when
     * op_time is absent. userid is set to "" when absent or null, and action defaults to
     * default_action. An event id is added when the incoming action is non-empty. An entry without
     * action therefore gets default_action but no event id, because the id is computed from the
     * original map.
     */
    private Map<String, String> getNecessaryMap(Map<String, String> map) {
        HashMap<String, String> necessaryMap = new HashMap<String, String>();
        if (!map.containsKey("op_time")) {
            if (map.containsKey("date")) {
                // dateToTimeMillis returns 0 for text it cannot parse, so op_time is "0" in that
                // case.
                necessaryMap.put("op_time", "" + DateUtil.dateToTimeMillis(map.get("date")));
            }
        }
        if (!map.containsKey("userid") || map.get("userid") == null) {
            necessaryMap.put("userid", "");
        }
        if (!map.containsKey("action")) {
            necessaryMap.put("action", "default_action");
        }
        String id = Utils.generatePGSId(map);
        if (id != null)
            necessaryMap.put("pegasus_event_id", id);
        return necessaryMap;
    }
}
