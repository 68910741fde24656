package com.youdao.commoninfo.info.base;

import android.app.Activity;

import java.util.Map;

/**
 * The account of the app as the common modules see it: login state, user and cookies, and the way
 * to start a login.
 */
public abstract class YDBaseAccountInfo {
    public abstract boolean isLogin();

    public abstract String getUserId();

    public abstract String getOriginalUserId();

    public abstract String getNickName();

    public abstract String getUserImageUrl();

    public abstract String getLoginCookie();

    public abstract String getSessionCookie();

    public abstract String getPersistCookie();

    public abstract String getCookieString();

    /** Request headers that carry the login cookies. */
    public abstract Map<String, String> getCookieHeader();

    public abstract void loginForResult(Activity activity, int requestCode);
}
