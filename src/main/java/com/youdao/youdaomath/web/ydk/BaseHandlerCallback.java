/*
 * Answers requests from a web page's JS bridge: each HandlerCallback method returns device,
 * product or account data, acts on the hosting Activity, forwards an ajax call to the network, or
 * does nothing. Ajax GETs go through Retrofit with query parameters built by getUrl. POSTs go
 * through Volley, either as a JSON body or as form parameters depending on the content type.
 * Network results go back through YDKManager.response with the original Message. Success is an ok
 * object whose data field holds the body as a string; failure is an object with a numeric code and
 * errMsg.
 */
package com.youdao.youdaomath.web.ydk;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.youdao.commoninfo.Env;
import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.commoninfo.info.base.YDBaseAccountInfo;
import com.youdao.jssdk.HandlerCallback;
import com.youdao.jssdk.YDKManager;
import com.youdao.jssdk.common.util.JsonUtils;
import com.youdao.jssdk.common.util.Logcat;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.model.AjaxInfo;
import com.youdao.jssdk.model.ImageInfo;
import com.youdao.jssdk.model.ProductInfo;
import com.youdao.jssdk.model.ShareInfo;
import com.youdao.jssdk.model.UserInfo;
import com.youdao.retrofitlib.RetrofitManager;
import com.youdao.tools.NetWorkUtils;
import com.youdao.tools.Toaster;
import com.youdao.ydinternet.BaseRequest;
import com.youdao.ydinternet.VolleyManager;
import com.youdao.ydvolley.VolleyError;
import com.youdao.youdaomath.web.view.IWebActivity;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseHandlerCallback implements HandlerCallback {

    private static final String TAG = "BaseHandlerCallback";

    private HashMap<String, String> params = new HashMap<>();

    private long current;
    private long durationTime;
    public ShareInfo shareInfo;
    private com.youdao.jssdk.jsbridge.entity.Message shareMessage;
    private String courseId;

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    private Activity mActivity;

    private YDKManager mYDKManager;

    /**
     * The activity is used for the network check, login, toasts and logging; the manager carries
     * network results back to the page.
     */
    public BaseHandlerCallback(Activity activity, YDKManager ydkManager) {
        mActivity = activity;
        mYDKManager = ydkManager;
    }

    @Override
    public ProductInfo getProductInfo() {
        // Agent fields are filled only when Env.agent() is non-null; debug, version, last-version
        // and the empty download url are set either way.
        ProductInfo productInfo = new ProductInfo();
        productInfo.setDebug(false);
        productInfo.setVersion("1.0.0");
        if (Env.agent() != null) {
            productInfo.setVendor(Env.agent().vendor());
            productInfo.setScreen(Env.agent().screen());
            productInfo.setAbtest(Env.agent().abtest());
            productInfo.setMid(Env.agent().mid());
            productInfo.setModel(Env.agent().model());
            productInfo.setKeyfrom(Env.agent().keyFrom());
            productInfo.setImei(Env.agent().imei());
            productInfo.setProductName("tikuDemo");
        }
        productInfo.setLastVersion(false);
        productInfo.setDownloadUrl("");
        return productInfo;
    }

    @Override
    public void chooseImage(Message message) {

    }

    /**
     * Only logs the request; false is returned in every case and no playback starts here.
     */
    @Override
    public boolean playVoice(Message message, String url, float currentTime) {
        Logcat.i(TAG, "playVoice url is " + url + " currentTime = " + currentTime);
        Logcat.d(TAG, "playVoice: " + message.data.toString());
        NetWorkUtils.isNetworkAvailable(mActivity);
        return false;
    }

    /**
     * Pause and stop only log, and report success by returning true.
     */
    @Override
    public boolean pauseVoice(Message message, String url) {
        Log.i(TAG, "pauseVoice ");
        return true;
    }

    @Override
    public boolean stopVoice(Message message, String url) {
        Log.i(TAG, "stopVoice");
        return true;
    }

    /**
     * Recording is not supported: both record calls return false.
     */
    @Override
    public boolean startRecord() {
        return false;
    }

    @Override
    public boolean stopRecord() {
        return false;
    }

    @Override
    public void uploadImage(Message message, String params, int sizeType) {

    }

    @Override
    public void downloadImage(Message message, String params, int sizeType) {

    }

    /**
     * Returns null when no account manager instance exists, so callers must handle a missing user.
     */
    @Override
    public UserInfo getUserInfo() {
        UserInfo userInfo = null;
        if (YDAccountInfoManager.getInstance() != null) {
            userInfo = new UserInfo();
            YDBaseAccountInfo info = YDAccountInfoManager.getInstance();
            userInfo.setLogin(info.isLogin());
            userInfo.setUserName(info.getNickName());
            userInfo.setUserAvatar(info.getUserImageUrl());
            userInfo.setUserId(info.getUserId());
        }
        return userInfo;
    }

    @Override
    public void share(Message message, ShareInfo params) {

    }

    /**
     * Login is started for a result with request code 0, and an IWebActivity host is also flagged
     * through setNeedRefreshOnResume(true). Without a manager instance nothing happens.
     */
    @Override
    public void login(Message message) {
        if (YDAccountInfoManager.getInstance() != null) {
            YDAccountInfoManager.getInstance().loginForResult(mActivity, 0);
            if (mActivity instanceof IWebActivity) {
                ((IWebActivity) mActivity).setNeedRefreshOnResume(true);
            }
        }
    }

    @Override
    public boolean previewImage(ImageInfo params) {
        return false;
    }

    @Override
    public void handleAjaxRequest(com.youdao.jssdk.jsbridge.entity.Message message, AjaxInfo params) {
        // Only async requests whose type is exactly GET or POST are handled; anything else,
        // including a null AjaxInfo, gets no response at all.
        if (params != null && params.isAsync()) {
            if ("GET".equals(params.getType())) {
                handleAjaxGet(message, params.getUrl(), params.getData());
            } else if ("POST".equals(params.getType())) {
                handleAjaxPost(params, message);
            }
        }
    }

    /**
     * GET 请求：参数拼接到 url 上，通过 Retrofit 发送
     */
    private void handleAjaxGet(final com.youdao.jssdk.jsbridge.entity.Message message, final String url, JsonObject data) {

        Gson gson = new Gson();
        // The request's data object is read as a flat string map; a null data element gives a null
        // map, which getUrl treats as having no parameters.
        Map<String, String> map = gson.fromJson(data, new TypeToken<Map<String, String>>() { }.getType());

        String newUrl = getUrl(url, map);
        // Common info is appended as-is when the url already has a query, otherwise after a new
        // '?'.
        if (newUrl.contains("?")) {
            newUrl = newUrl + Env.agent().getCommonInfo();
        } else {
            newUrl = newUrl + "?" + Env.agent().getCommonInfo();
        }

        RetrofitManager.getInstance().getResponseToString(newUrl, YDAccountInfoManager.getInstance().getCookieHeader(), new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A 2xx response is wrapped into an ok object with the raw body string under data;
                // other responses go to the Response overload of handleError.
                if (response != null && response.isSuccessful()) {
                    Logcat.d(toString(), response.body());
                    JsonObject resultJO = JsonUtils.makeOkJsonObject();
                    resultJO.addProperty("data", response.body());
                    mYDKManager.response(message, resultJO);
                } else {
                    handleError(message, response);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport failures, such as no connection or a timeout, are reported with code
                // 43004 and the throwable's text.
                Logcat.d(toString(), t.toString());
                JsonObject resultJO = new JsonObject();
                resultJO.addProperty("code", 43004);
                resultJO.addProperty("errMsg", "Unexpected code " + t.toString());
                mYDKManager.response(message, resultJO);
            }
        });
    }

    /**
     * contentType 为 application/json 时用 JsonObjectRequest 请求 post，
     * 其他情况用 StringRequest 请求 post
     * @param message message
     */
    private void handleAjaxPost(final AjaxInfo ajaxInfo, Message message) {
        // The common-info suffix follows the same rule as the GET path but is applied to the url
        // unchanged; POST data goes in the body, not the query.
        String newUrl = ajaxInfo.getUrl();
        if (newUrl.contains("?")) {
            newUrl = newUrl + Env.agent().getCommonInfo();
        } else {
            newUrl = newUrl + "?" + Env.agent().getCommonInfo();
        }
        final String finalNewUrl = newUrl;

        // handlerType 目前读取后未使用
        String type = "";
        if (ajaxInfo.getData() != null && ajaxInfo.getData().get("handlerType") != null) {
            type = ajaxInfo.getData().get("handlerType").getAsString();
        }

        boolean isJsonObject = true;
        // Only an exact application/json content type selects the JSON request; null or any other
        // value, including one with a charset suffix, falls back to the form-string path.
        if (!"application/json".equals(ajaxInfo.getContentType())) {
            isJsonObject = false;
        }

        if (!isJsonObject) {
            handleAjaxPostString(message, finalNewUrl, ajaxInfo.getData());
        } else {
            VolleyManager.getInstance().doJSONObjectRequest(new BaseRequest() {
                @Override
                public String getURL() {
                    return finalNewUrl;
                }

                @Override
                public Map<String, String> getHeaders() {
                    return YDAccountInfoManager.getInstance().getCookieHeader();
                }

                @Override
                public Map<String, String> getParams() {
                    // Both this params map and the JSON body passed below are built from the same
                    // data object.
                    return buildAjaxParam(ajaxInfo.getData());
                }

                @Override
                public int getMethod() {
                    // POST
                    return 1;
                }

            }, ajaxInfo.getData() == null ? null : buildJson(ajaxInfo.getData().toString()), new VolleyManager.Listener<JSONObject>() {

                @Override
                public void onSuccess(JSONObject response) {
                    // The JSON reply is flattened to a string so the page receives data in the
                    // same shape as on the GET and string paths.
                    JsonObject resultJO = JsonUtils.makeOkJsonObject();
                    resultJO.addProperty("data", response.toString());
                    mYDKManager.response(message, resultJO);
                }

                @Override
                public void onError(VolleyError error) {
                    // Any Volley error, whatever its status, is reported as 43004 here rather than
                    // through handleError.
                    Log.d(toString(), error.toString());
                    JsonObject resultJO = new JsonObject();
                    resultJO.addProperty("code", 43004);
                    resultJO.addProperty("errMsg", "Unexpected code " + error.toString());
                    mYDKManager.response(message, resultJO);
                }
            });
        }
    }

    /**
     * Returns null when the string is not a valid JSON object, after logging the parse error; the
     * request then goes out with a null body.
     */
    private JSONObject buildJson(String jsonString) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonString);
        } catch (Exception e) {
            Log.d(toString(), e.toString());
        }
        return jsonObject;
    }

    /**
     * Sends the data as POST form parameters and passes the reply text straight through as data.
     */
    private void handleAjaxPostString(final Message message, final String url, final JsonObject args) {
        VolleyManager.getInstance().doStringRequest(new BaseRequest() {
            @Override
            public String getURL() {
                return url;
            }

            @Override
            public Map<String, String> getHeaders() {
                return YDAccountInfoManager.getInstance().getCookieHeader();
            }

            @Override
            public Map<String, String> getParams() {
                return buildAjaxParam(args);
            }

            @Override
            public int getMethod() {
                // POST
                return 1;
            }
        }, new VolleyManager.Listener<String>() {

            @Override
            public void onSuccess(String response) {
                JsonObject resultJO = JsonUtils.makeOkJsonObject();
                resultJO.addProperty("data", response);
                mYDKManager.response(message, resultJO);
            }

            @Override
            public void onError(VolleyError error) {
                Log.d(toString(), error.toString());
                JsonObject resultJO = new JsonObject();
                resultJO.addProperty("code", 43004);
                resultJO.addProperty("errMsg", "Unexpected code " + error.toString());
                mYDKManager.response(message, resultJO);
            }
        });

    }

    /**
     * Always returns a new mutable HashMap, empty when args is null, so callers never get null.
     */
    private Map<String, String> buildAjaxParam(JsonObject args) {
        Map<String, String> tmpMap = null;
        if (args != null) {
            Gson gson = new Gson();
            tmpMap = gson.fromJson(args, new TypeToken<Map<String, String>>() {
            }.getType());
        }
        Map<String, String> hashMap = new HashMap<>();
        if (tmpMap != null) {
            hashMap.putAll(tmpMap);
        }
        return hashMap;
    }

    /**
     * Maps a Volley error: 401 or 403 becomes code 43006 with the status in errMsg, and an error
     * without a network response becomes 43004.
     */
    private void handleError(final Message message, VolleyError error) {
        if (error.networkResponse != null) {
            int statusCode = error.networkResponse.statusCode;
            if (statusCode == 401 || statusCode == 403) {
                JsonObject resultJO = new JsonObject();
                resultJO.addProperty("code", 43006);
                resultJO.addProperty("errMsg", "Unexpected code " + statusCode);
                mYDKManager.response(message, resultJO);
            }
        } else {
            JsonObject resultJO = new JsonObject();
            resultJO.addProperty("code", 43004);
            resultJO.addProperty("errMsg", "Unexpected code " + error.toString());
            mYDKManager.response(message, resultJO);
        }
    }

    /**
     * With a response present, 401 or 403 becomes 43006 and any other status is passed as the code
     * itself, so a 500 yields code 500 and errMsg "Unexpected code 500".
     */
    private void handleError(final Message message, Response<String> response) {
        if (response != null) {
            int statusCode = response.code();
            if (statusCode == 401 || statusCode == 403) {
                JsonObject resultJO = new JsonObject();
                resultJO.addProperty("code", 43006);
                resultJO.addProperty("errMsg", "Unexpected code " + statusCode);
                mYDKManager.response(message, resultJO);
            } else {
                JsonObject resultJO = new JsonObject();
                resultJO.addProperty("code", statusCode);
                resultJO.addProperty("errMsg", "Unexpected code " + statusCode);
                mYDKManager.response(message, resultJO);
            }
        } else {
            JsonObject resultJO = new JsonObject();
            resultJO.addProperty("code", 43004);
            resultJO.addProperty("errMsg", "Unexpected code " + response.errorBody());
            mYDKManager.response(message, resultJO);
        }
    }

    @Override
    public boolean toast(String s, String s1, int i) {
        // Shows only the first string; the other two arguments are not used, and true is always
        // returned.
        Toaster.showMsg(mActivity, s);
        return true;
    }

    @Override
    public boolean rLog(String s) {
        if (mActivity != null && s != null) {
            try {
                Gson gson = new Gson();
                // The log payload is expected to be a flat JSON object; a parse failure is caught
                // and printed, and true is still returned.
                Map<String, String> map = gson.fromJson(s, new TypeToken<Map<String, String>>() { }.getType());
                if (map != null) {
                    YDCommonLogManager.getInstance().logMap(mActivity, map);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    Handler mHandler = new Handler();

    /**
     * Passes the stored share info and message to share with silence turned off; does nothing
     * unless both have been set.
     */
    public void manualShare(){
        if (shareInfo != null && shareMessage != null) {
            shareInfo.setSilence(false);
            share(shareMessage, shareInfo);
        }
    }

    /**
     * Appends each entry as key=value, with only the value URL-encoded. The first separator is '?'
     * unless the url already has one; after that the buffer contains '?', so every later entry
     * uses '&'. For example, "/p" with a=1 and b="x y" gives "/p?a=1&b=x+y", in the map's
     * iteration order.
     */
    public static String getUrl(String url, Map<String, String> params) {
        StringBuffer stringBuffer = new StringBuffer(url);
        if (params != null) {
            int i = 0;
            for (Map.Entry<String, String> next : params.entrySet()) {
                if (stringBuffer.toString().contains("?")) {
                    stringBuffer.append('&');
                } else {
                    stringBuffer.append((i == 0) ? '?' : '&');
                }
                i++;
                stringBuffer.append(next.getKey()).append("=").append(encode(next.getValue()));
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Encodes as UTF-8 form data, turning spaces into '+'. Any throwable is swallowed and the
     * input comes back unchanged, so a null value yields null, which getUrl then appends as the
     * text "null".
     */
    public static String encode(String origin) {
        try {
            origin = URLEncoder.encode(origin, "utf-8");
        } catch (Throwable e) {
        }
        return origin;
    }
}
