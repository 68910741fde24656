/*
 * Holds what an account server login, poll or cq answer produced. The fields are filled one by one
 * through setters and read back through getters, with no checks between fields. Strings start as
 * null and mRefreshSessionSucceed starts as false until they are set.
 */
package com.youdao.note.login.data;

import java.util.HashSet;

/**
 * What an account server login, poll or cq answer gave: the session cookie (K12_SESS), the persist
 * cookie, the user and the cookies the server set.
 */
public class AccountServerLoginResult {
    private String mSessionCookie;
    private String mPersistCookie;
    private String mUserId;
    private String mUserName;
    private String[] mCookies;
    private String mAccessToken;
    private String mOpenId;
    private String mExpiresIn;
    /**
     * Stays false unless setRefreshSessionSucceed(true) is called.
     */
    private boolean mRefreshSessionSucceed;

    public String getSessionCookie() {
        return mSessionCookie;
    }

    public void setSessionCookie(String sessionCookie) {
        mSessionCookie = sessionCookie;
    }

    public String getPersistCookie() {
        return mPersistCookie;
    }

    public void setPersistCookie(String persistCookie) {
        mPersistCookie = persistCookie;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public String[] getCookies() {
        return mCookies;
    }

    public void setCookies(HashSet<String> cookies) {
        // A HashSet has no order, so the order of the array is arbitrary. A null set gives null,
        // and an empty set gives an empty array.
        mCookies = cookies == null ? null : cookies.toArray(new String[0]);
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    public String getOpenId() {
        return mOpenId;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    public String getExpiresIn() {
        return mExpiresIn;
    }

    public void setExpiresIn(String expiresIn) {
        mExpiresIn = expiresIn;
    }

    public boolean isRefreshSessionSucceed() {
        return mRefreshSessionSucceed;
    }

    public void setRefreshSessionSucceed(boolean refreshSessionSucceed) {
        mRefreshSessionSucceed = refreshSessionSucceed;
    }
}
