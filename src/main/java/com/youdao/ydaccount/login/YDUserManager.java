package com.youdao.ydaccount.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The logged-in user and their account cookies, kept in preferences so a login survives a
 * restart. The persist cookie (DICT-PC) is long-lived and buys fresh session (DICT_SESS) and login
 * (DICT_LOGIN) cookies; DICT_BIND names a third-party account waiting to be bound.
 */
public class YDUserManager {
    private static final String PREFS = "yd_account_user";
    private static final String YD_USER_ID = "yduserid";
    private static final String USER_ID = "userid";
    private static final String USER_NAME = "username";
    private static final String PERSIST_COOKIE = "persist_cookie";
    private static final String SESSION_COOKIE = "session_cookie";
    private static final String LOGIN_COOKIE = "login_cookie";
    private static final String FROM = "from";
    private static final String LOGIN_FROM_TYPE = "login_from_type";
    private static final String COMPATIBLE_YD_USER_ID = "compatible_yduserid";
    private static final String BIND_COOKIE = "bind_cookie";
    private static final String BIND_PHONE = "bind_phone";
    private static final String URS_PHONE_NEW = "urs_phone_new";
    private static final String TOKEN_FROM = "token_from";
    private static final String TOKEN_TIME = "token_time";

    private static YDUserManager sInstance;
    private final SharedPreferences prefs;

    private YDUserManager(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized YDUserManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new YDUserManager(context.getApplicationContext());
        }
        return sInstance;
    }

    public void update(String ydUserId, String userId, String persistCookie, String sessionCookie,
                       String loginCookie, String from) {
        prefs.edit().putString(YD_USER_ID, ydUserId).putString(USER_ID, userId)
                .putString(PERSIST_COOKIE, persistCookie).putString(SESSION_COOKIE, sessionCookie)
                .putString(LOGIN_COOKIE, loginCookie).putString(FROM, from).apply();
    }

    public void update(String userName, String ydUserId, String userId, String persistCookie,
                       String sessionCookie, String loginCookie, String from) {
        update(ydUserId, userId, persistCookie, sessionCookie, loginCookie, from);
        prefs.edit().putString(USER_NAME, userName).apply();
    }

    public void updateLoginFromType(String loginFrom) {
        prefs.edit().putString(LOGIN_FROM_TYPE, loginFrom).apply();
    }

    /** Notes which platform's token the current login was made with, and when. */
    public void updateLoginTokenInfo(String loginFrom) {
        prefs.edit().putString(TOKEN_FROM, loginFrom).putLong(TOKEN_TIME, System.currentTimeMillis()).apply();
    }

    public void updateCompatibleYdid(String compatibleYdUserId) {
        prefs.edit().putString(COMPATIBLE_YD_USER_ID, compatibleYdUserId).apply();
    }

    public void updateBindCookie(String bindCookie) {
        prefs.edit().putString(BIND_COOKIE, bindCookie).apply();
    }

    /** The phone number bound to the account. */
    public void updateBindInfo(String phone) {
        prefs.edit().putString(BIND_PHONE, phone).apply();
    }

    /** Marks a phone user that the URS login has just created. */
    public void setUrsPhoneNew(boolean ursPhoneNew) {
        prefs.edit().putBoolean(URS_PHONE_NEW, ursPhoneNew).apply();
    }

    /** Ends the login: ids, cookies and login details go; the bound phone number stays. */
    public void logout() {
        String phone = getBindPhoneNum();
        prefs.edit().clear().putString(BIND_PHONE, phone).apply();
    }

    /** Forgets everything, the bound phone number included. */
    public void clear() {
        prefs.edit().clear().apply();
    }

    public String getYdUserId() {
        return prefs.getString(YD_USER_ID, null);
    }

    public String getUserId() {
        return prefs.getString(USER_ID, null);
    }

    public String getUserName() {
        return prefs.getString(USER_NAME, null);
    }

    /** The account server sends no avatar, so there is none here. */
    public String getImageUrl() {
        return null;
    }

    public String getBindPhoneNum() {
        return prefs.getString(BIND_PHONE, null);
    }

    public String getPersistCookie() {
        return prefs.getString(PERSIST_COOKIE, null);
    }

    public String getSessionCookie() {
        return prefs.getString(SESSION_COOKIE, null);
    }

    public String getLoginCookie() {
        return prefs.getString(LOGIN_COOKIE, null);
    }

    public String getBindCookie() {
        return prefs.getString(BIND_COOKIE, null);
    }

    /** "DICT_SESS=...; DICT_LOGIN=..." with the cookies held; "" when there are none. */
    public String getCookieString() {
        StringBuilder cookies = new StringBuilder();
        if (!TextUtils.isEmpty(getSessionCookie())) {
            cookies.append("DICT_SESS=").append(getSessionCookie());
        }
        if (!TextUtils.isEmpty(getLoginCookie())) {
            cookies.append(cookies.length() > 0 ? "; " : "").append("DICT_LOGIN=").append(getLoginCookie());
        }
        return cookies.toString();
    }

    /** A Cookie header with getCookieString(); empty when not logged in. */
    public Map<String, String> getCookieHeader() {
        Map<String, String> header = new HashMap<>();
        String cookies = getCookieString();
        if (!cookies.isEmpty()) {
            header.put("Cookie", cookies);
        }
        return header;
    }
}
