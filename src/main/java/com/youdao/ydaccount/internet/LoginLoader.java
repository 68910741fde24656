/*
 * Sends the account requests through LoginRetrofit and writes the results into the YDUserManager
 * singleton. These cover persist-cookie exchange, SSO and third-party login, cookie refresh, login
 * info refresh and the bind query. Most flows decode the body with the charset from the response
 * headers, read the JSON data object and pull DICT_SESS and DICT_LOGIN from Set-Cookie headers via
 * parseSetCookie. They update the stored user only when the required ids and cookies are
 * non-empty. Results reach the caller through the supplied listener's onSuccess or onError, and
 * parsing failures become LoginException UNKNOWN. In the two refresh flows, server code 2035
 * (NO_LOGIN) clears the stored user.
 */
package com.youdao.ydaccount.internet;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.youdao.YDAccountShareConfig;
import com.youdao.ydaccount.constant.LoginConsts;
import com.youdao.ydaccount.login.YDLoginManager;
import com.youdao.ydaccount.login.YDUserManager;
import com.youdao.ydaccount.model.BindQueryModel;
import com.youdao.ydaccount.model.ThirdPartInfoItem;
import com.youdao.ydaccount.utils.JsonUtil;
import com.youdao.ydinternet.YDNetworkResponse;
import com.youdao.ydvolley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginLoader {
    private static final String TAG = "LoginLoader";

    /**
     * Exchanges the given persist cookie, sent as the DICT-PC header, for session and login
     * cookies. If userid or any cookie is empty, neither branch runs and the listener gets
     * LoginException UNKNOWN.
     */
    public static void getAccessToken(final Context context, String loginFrom, final String persistCookie,
                                      final YDLoginManager.NetworkListener<String> networkListener) {
        Map<String, String> header = new HashMap<>();
        header.put("DICT-PC", persistCookie);

        LoginRetrofit.doNetworkResponseRequest(LoginConsts.CQ_URL,
                header, new YDLoginManager.NetworkListener<YDNetworkResponse>() {
                    @Override
                    public void onSuccess(YDNetworkResponse response) {
                        try {
                            // Uses the charset named in the response headers, with UTF-8 when none
                            // is given.
                            String str = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                            Log.i(TAG, "thirdPart web login getAccessToken response received");
                            JSONObject resultObj = new JSONObject(str);
                            // optJSONObject gives null when data is absent. The next line then
                            // throws, and the catch below reports UNKNOWN.
                            JSONObject dataObj = resultObj.optJSONObject("data");
                            String userid = dataObj.optString("userid");
                            // The explicit null fallback keeps missing ids null rather than the
                            // empty string that optString(name) alone would return.
                            String ydUserId = dataObj.optString("yduserid", null);
                            String compatibleYdUserId = dataObj.optString("compatible_yduserid", null);
                            String sessionCookie = parseSetCookie(response.allHeaders, "DICT_SESS");
                            String loginCookie = parseSetCookie(response.allHeaders, "DICT_LOGIN");
                            String phone = dataObj.optString("phone", "");
                            // The phone is stored before, and regardless of, the cookie checks
                            // below, so it is kept even when this login ends in an error.
                            if (!TextUtils.isEmpty(phone))
                                YDUserManager.getInstance(context).updateBindInfo(phone);

                            // The login manager's bind-account flag picks the branch. A normal
                            // login stores ids, all three cookies, the source and the compatible
                            // id. Bind mode stores only the session cookie and starts bindAccount.
                            if (!YDLoginManager.getInstance(context).getParams().isBindAccount() &&
                                    !TextUtils.isEmpty(userid) && !TextUtils.isEmpty(persistCookie)
                                    && !TextUtils.isEmpty(sessionCookie) && !TextUtils.isEmpty(loginCookie)) {
                                YDUserManager.getInstance(context).update(ydUserId, userid, persistCookie, sessionCookie, loginCookie, loginFrom);
                                YDUserManager.getInstance(context).updateLoginFromType(loginFrom);
                                YDUserManager.getInstance(context).updateCompatibleYdid(compatibleYdUserId);
                                // The listener is called after the user record is updated, so it
                                // can read the new login state.
                                networkListener.onSuccess(str);
                            } else if (YDLoginManager.getInstance(context).getParams().isBindAccount() &&
                                    !TextUtils.isEmpty(userid) && !TextUtils.isEmpty(persistCookie)
                                    && !TextUtils.isEmpty(sessionCookie) && !TextUtils.isEmpty(loginCookie)) {
                                YDUserManager.getInstance(context).updateBindCookie(sessionCookie);
                                YDLoginManager.getInstance(context).bindAccount();
                                networkListener.onSuccess(str);
                            } else {
                                networkListener.onError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            networkListener.onError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                        }
                    }

                    @Override
                    public void onError(LoginException e) {
                        networkListener.onError(e);
                    }
                });
    }

    /**
     * Picks the URL by comparing loginFrom with the configured Wx, Huawei, Google, Facebook and
     * overseas-phone account names. Any other value is passed as the source of the generic SSO
     * URL. The request carries the currently stored cookies.
     */
    public static void getSSOLoginInfo(Context context, String loginFrom, String acc, String pwd, final YDLoginManager.NetworkListener<String> networkListener) {
        String url;
        if (TextUtils.equals(loginFrom, YDAccountShareConfig.getInstance().getWxAcc())) {
            url = LoginConsts.format(LoginConsts.SSO_WX_LOGIN_URL, YDAccountShareConfig.getInstance().getWxAcc(), acc, pwd);
        } else if (TextUtils.equals(loginFrom, YDAccountShareConfig.getInstance().getHuaweiAcc())) {
            url = LoginConsts.format(LoginConsts.SSO_HUAWEI_LOGIN_URL, YDAccountShareConfig.getInstance().getHuaweiAcc(), acc, pwd);
        } else if (TextUtils.equals(loginFrom, YDAccountShareConfig.getInstance().getGoogleAcc())) {
            url = String.format(LoginConsts.GOOGLE_LOGIN_URL, YDAccountShareConfig.getInstance().getGoogleAcc(), acc, pwd);
        } else if (TextUtils.equals(loginFrom, YDAccountShareConfig.getInstance().getFacebookAcc())) {
            // For Facebook and overseas phone, only acc goes into the URL; pwd is not used.
            url = String.format(LoginConsts.FACEBOOK_LOGIN_URL, YDAccountShareConfig.getInstance().getFacebookAcc(), acc);
        } else if (TextUtils.equals(loginFrom, YDAccountShareConfig.getInstance().getPhoneOverseasAcc())) {
            url = String.format(LoginConsts.PHONE_OVERSEAS_LOGIN_URL, YDAccountShareConfig.getInstance().getPhoneOverseasAcc(), acc);
        } else {
            url = LoginConsts.format(LoginConsts.SSO_HTTP_LOGIN_URL, loginFrom, acc, pwd);
        }

        Log.i(TAG, "getSSOLoginInfo cf=7 loginFrom is " + loginFrom);
        LoginRetrofit.doNetworkResponseRequest(url, YDUserManager.getInstance(context).getCookieHeader(),
                new YDLoginManager.NetworkListener<YDNetworkResponse>() {
                    @Override
                    public void onSuccess(YDNetworkResponse response) {
                        try {
                            String str = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                            Log.i(TAG, "getSSOLoginInfo cf=7 response received");
                            JSONObject resultObj = new JSONObject(str);
                            JSONObject dataObj = resultObj.optJSONObject("data");
                            String ydUserId = dataObj.optString("yduserid", null);
                            String compatibleYdUserId = dataObj.optString("compatible_yduserid", null);
                            String userid = dataObj.optString("userid");
                            String persistCookie = dataObj.optString("DICT-PC");
                            // The stored record's source comes from this response field, while
                            // updateLoginFromType below records the requested loginFrom.
                            String from = dataObj.optString("from");
                            String sessionCookie = parseSetCookie(response.allHeaders, "DICT_SESS");
                            String lgCookie = parseSetCookie(response.allHeaders, "DICT_LOGIN");
                            String phone = dataObj.optString("phone", "");
                            boolean isNewThirdBindUser = dataObj.optBoolean("urs_phone_new", false);
                            // The flag is set only for the urs-phone source and only when true; a
                            // false value never resets one set earlier.
                            if (loginFrom.equals("urs-phone") && isNewThirdBindUser)
                                YDUserManager.getInstance(context).setUrsPhoneNew(isNewThirdBindUser);

                            if (!TextUtils.isEmpty(phone))
                                YDUserManager.getInstance(context).updateBindInfo(phone);

                            if (!TextUtils.isEmpty(userid) && !TextUtils.isEmpty(persistCookie)
                                    && !TextUtils.isEmpty(sessionCookie) && !TextUtils.isEmpty(lgCookie)) {
                                YDUserManager.getInstance(context).update(ydUserId, userid, persistCookie, sessionCookie, lgCookie, from);
                                YDUserManager.getInstance(context).updateCompatibleYdid(compatibleYdUserId);
                                YDUserManager.getInstance(context).updateLoginFromType(loginFrom);
                                YDUserManager.getInstance(context).updateLoginTokenInfo(loginFrom);
                                networkListener.onSuccess(str);
                                // In bind mode, bindAccount runs after the listener's onSuccess
                                // has returned and after the full session has already been stored.
                                // This differs from getAccessToken, where bind mode skips the full
                                // update.
                                if (YDLoginManager.getInstance(context).getParams().isBindAccount()) {
                                    YDLoginManager.getInstance(context).bindAccount();
                                }
                            } else {
                                Log.i(TAG, "getSSOLoginInfo cf=7 listener.onError() userId or cookie is null");
                                networkListener.onError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            networkListener.onError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                        }
                    }

                    @Override
                    public void onError(LoginException e) {
                        Log.i(TAG, "getSSOLoginInfo cf=7 onError " + e.toString());
                        networkListener.onError(e);
                    }
                });
    }

    /**
     * Calls the same endpoint as getAccessToken, but checks the response code and stores the
     * persist cookie that was passed in rather than one taken from the response.
     */
    public static void refreshCookie(final Context context, final String cookie, final YDLoginManager.NetworkListener<String> networkListener) {
        Map<String, String> map = new HashMap<>();
        map.put("DICT-PC", cookie);
        LoginRetrofit.doNetworkResponseRequest(LoginConsts.CQ_URL, map,
                new YDLoginManager.NetworkListener<YDNetworkResponse>() {
                    @Override
                    public void onSuccess(YDNetworkResponse response) {
                        try {
                            // If the user logged out before the response arrived, the response is
                            // dropped and USER_LOGOUT is reported. A late reply therefore cannot
                            // restore a cleared session.
                            if (!YDLoginManager.getInstance(context).isLogin()) {
                                Log.i(TAG, "refreshCookie listener.onError() user logout");
                                networkListener.onError(new LoginException(LoginException.ERROR_CODE.USER_LOGOUT));
                                return;
                            }
                            String str = new String(response.data,
                                    HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                            JSONObject result = new JSONObject(str);
                            JSONObject data = result.optJSONObject("data");
                            // A missing code reads as -1, which reaches the parse branch and
                            // yields UNKNOWN.
                            int code = result.optInt("code", -1);
                            if (code == 0) {
                                String ydUserId = data.optString("yduserid", null);
                                String compatibleYdUserId = data.optString("compatible_yduserid", null);
                                String userId = data.optString("userid");
                                String sessionCookie = parseSetCookie(response.allHeaders, "DICT_SESS");
                                String loginCookie = parseSetCookie(response.allHeaders, "DICT_LOGIN");
                                String from = data.optString("from");
                                // Only the login cookie is required here; userId and the session
                                // cookie are stored as they come, even if empty. Code 0 without
                                // DICT_LOGIN falls through to the UNKNOWN report after the try.
                                if (!TextUtils.isEmpty(loginCookie)) {
                                    YDUserManager.getInstance(context).update(ydUserId, userId, cookie, sessionCookie, loginCookie, from);
                                    YDUserManager.getInstance(context).updateCompatibleYdid(compatibleYdUserId);
                                    networkListener.onSuccess(str);
                                    return;
                                }
                            } else if (code == LoginException.ERROR_CODE.NO_LOGIN.getCode()) {
                                // The local user is cleared before NO_LOGIN is reported, so
                                // listeners see a logged-out state.
                                YDUserManager.getInstance(context).clear();
                                networkListener.onError(new LoginException(LoginException.ERROR_CODE.NO_LOGIN));
                                return;
                            } else {
                                // Other codes map through parse. For example, 460 gives
                                // PASSWORD_ERROR and 404 gives UNKNOWN.
                                networkListener.onError(new LoginException(LoginException.ERROR_CODE.parse(code)));
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached after an exception, or when code 0 came back without a login
                        // cookie.
                        networkListener.onError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                    }

                    @Override
                    public void onError(LoginException e) {
                        networkListener.onError(e);
                    }
                });
    }

    /**
     * Queries account info and rewrites the user record with the returned ids, login method and
     * phone. It also stores the username of the third-party entry that matches the login method,
     * and keeps all three stored cookies as they are.
     */
    public static void refreshLoginInfoInfo(final Context context, final YDLoginManager.NetworkListener<String> networkListener) {
        Map<String, String> header = new HashMap<>();
        // The Cookie header is built from only the stored session and login cookies; the persist
        // cookie is not sent.
        header.put("Cookie", String.format("DICT_SESS=%s;;DICT_LOGIN=%s",
                YDUserManager.getInstance(context).getSessionCookie(), YDUserManager.getInstance(context).getLoginCookie()));
        LoginRetrofit.doStringRequest(LoginConsts.URL_QUERY,
                header, new YDLoginManager.NetworkListener<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject result = new JSONObject(response);
                    int code = result.optInt("code", -1);
                    if (code == 0) {
                        // getJSONObject throws when data is missing, and that reaches the UNKNOWN
                        // report after the try.
                        JSONObject data = result.getJSONObject("data");
                        BindQueryModel model = JsonUtil.getObj(data.toString(), BindQueryModel.class);
                        String platform = model.getLoginMethod();
                        String username = findUserName(model.getThirdPartInfo(), platform);
                        // Keeps the currently stored bound phone when the response has no phone
                        // field.
                        String phone = data.optString("phone", YDUserManager.getInstance(context).getBindPhoneNum());
                        YDUserManager manager = YDUserManager.getInstance(context);
                        manager.updateBindInfo(phone);
                        // This update overload takes the username first, unlike the six-argument
                        // calls elsewhere in this class.
                        manager.update(username, model.getYduserid(), model.getUserid(),
                                manager.getPersistCookie(), manager.getSessionCookie(),
                                manager.getLoginCookie(), model.getLoginMethod());
                        networkListener.onSuccess(response);
                        return;
                    } else if (code == LoginException.ERROR_CODE.NO_LOGIN.getCode()) {
                        YDUserManager.getInstance(context).clear();
                        networkListener.onError(new LoginException(LoginException.ERROR_CODE.NO_LOGIN));
                        return;
                    } else {
                        networkListener.onError(new LoginException(LoginException.ERROR_CODE.parse(code)));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                networkListener.onError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
            }

            // Returns the first matching item's username, or null for a null list or no match.
            // TextUtils.equals treats two nulls as equal, so a null platform matches an item whose
            // platform is also null.
            private String findUserName(List<ThirdPartInfoItem> itemList, String platform) {
                if (itemList != null) {
                    for (ThirdPartInfoItem item : itemList) {
                        if (TextUtils.equals(platform, item.getPlatform()))
                            return item.getUsername();
                    }
                }

                return null;
            }

            @Override
            public void onError(LoginException e) {
                networkListener.onError(e);
            }
        });
    }

    public static void getPCAndPCI(String spm, String yduserid, final YDLoginManager.NetworkListener<JSONObject> networkListener) {
        String url = LoginConsts.format(LoginConsts.RP_URL, spm, yduserid);
        // The parsed object is passed on without checking its code field. Only a body that is not
        // valid JSON becomes UNKNOWN.
        LoginRetrofit.doStringRequest(url, new YDLoginManager.NetworkListener<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    networkListener.onSuccess(jsonObject);
                } catch (JSONException e) {
                    networkListener.onError(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                }
            }

            @Override
            public void onError(LoginException e) {
                networkListener.onError(e);
            }
        });
    }

    public static void queryThirdBind(Context mContext, final YDLoginManager.OnQueryThirdBindListener onQueryThirdBindListener) {
        // With a null listener or context, the method returns without sending a request or calling
        // anything.
        if (null == onQueryThirdBindListener || null == mContext) return;
        Map<String, String> header = YDUserManager.getInstance(mContext).getCookieHeader();
        LoginRetrofit.doStringRequest(LoginConsts.URL_QUERY, header,
                new YDLoginManager.NetworkListener<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject result = new JSONObject(response);
                            // The code is read as a string and compared with "0". Other values go
                            // through parse(String), which prints a stack trace for non-numeric
                            // text. The whole response body becomes the exception's message, so
                            // getErrorMessage returns that body.
                            String code = result.optString("code", "-1");
                            if ("0".equals(code)) {
                                JSONObject data = result.getJSONObject("data");
                                BindQueryModel bindQueryModel = new Gson()
                                        .fromJson(data.toString(), BindQueryModel.class);
                                onQueryThirdBindListener.onSuccess(bindQueryModel);
                            } else {
                                onQueryThirdBindListener.onFailure(
                                        new LoginException(LoginException.ERROR_CODE.parse(code), response));
                            }
                        } catch (Exception e) {
                            onQueryThirdBindListener.onFailure(new LoginException(LoginException.ERROR_CODE.UNKNOWN));
                        }
                    }

                    @Override
                    public void onError(LoginException e) {
                        onQueryThirdBindListener.onFailure(e);
                    }
                });
    }

    /**
     * Stores login data from a response that was already received, using the same checks as
     * getSSOLoginInfo. It reports nothing: failures are only printed, and incomplete data leaves
     * the stored user unchanged apart from the phone.
     */
    public static void parseResponse(Context context, YDNetworkResponse response) {
        try {
            String str = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            JSONObject resultObj = new JSONObject(str);
            JSONObject dataObj = resultObj.optJSONObject("data");
            String ydUserId = dataObj.optString("yduserid", null);
            String compatibleYdUserId = dataObj.optString("compatible_yduserid", null);
            String userId = dataObj.optString("userid");
            String persistCookie = dataObj.optString("DICT-PC");
            String from = dataObj.optString("from");
            String sessionCookie = parseSetCookie(response.allHeaders, "DICT_SESS");
            String loginCookie = parseSetCookie(response.allHeaders, "DICT_LOGIN");
            String phone = dataObj.optString("phone", "");
            dataObj.optBoolean("urs_phone_new", false);

            if (!TextUtils.isEmpty(phone))
                YDUserManager.getInstance(context).updateBindInfo(phone);

            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(persistCookie)
                    && !TextUtils.isEmpty(sessionCookie) && !TextUtils.isEmpty(loginCookie)) {
                // Unlike getSSOLoginInfo, this does not record the login source type or token
                // info.
                YDUserManager.getInstance(context).update(ydUserId, userId, persistCookie, sessionCookie, loginCookie, from);
                YDUserManager.getInstance(context).updateCompatibleYdid(compatibleYdUserId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds a cookie value in headers named "Set-Cookie" (in any case), matching each ';'-separated part
     * by prefix. For example, "DICT_SESS=abc; Path=/" with key DICT_SESS gives "abc". Returns null
     * for null headers or when nothing matches.
     */
    public static String parseSetCookie(Header[] headers, String key) {
        if (null == headers) return null;
        for (Header header : headers) {
            // Null array entries are skipped. Only Set-Cookie headers are searched, and the first
            // matching part of the first such header wins.
            if (null != header && "Set-Cookie".equalsIgnoreCase(header.getName())) {
                for (String info : header.getValue().split(";")) {
                    if (info.startsWith(key)) {
                        return info.substring(header.getValue().indexOf("=") + 1);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Name match, ignoring case as HTTP does, that returns the first header found, or null.
     */
    public static Header getHeaderByName(Header[] headers, String key) {
        if (null == headers) return null;
        for (Header header : headers) {
            if (key.equalsIgnoreCase(header.getName())) {
                return header;
            }
        }
        return null;
    }

    public static Header[] convertHeaders(Map<String, String> headerMap) {
        // Produces one BasicHeader per entry in the map's iteration order. An empty map gives an
        // empty array, and a null map throws on size().
        Header[] headers = new Header[headerMap.size()];
        int index = 0;
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            Header header = new BasicHeader(entry.getKey(), entry.getValue());
            headers[index++] = header;
        }
        return headers;
    }

}
