package com.youdao.note.login.data;

import android.text.TextUtils;

/**
 * A third party's login token (from its app) for the account server's tpac login.
 */
public class SsoLoginData {
    private final int mLoginMode;
    private String mAccessToken;
    private String mOpenId;
    private String mRefreshToken;
    private String mExpiresIn;

    public SsoLoginData(int loginMode) {
        mLoginMode = loginMode;
    }

    public int getLoginMode() {
        return mLoginMode;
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

    public String getRefreshToken() {
        return mRefreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        mRefreshToken = refreshToken;
    }

    public String getExpiresIn() {
        return mExpiresIn;
    }

    public void setExpiresIn(String expiresIn) {
        mExpiresIn = expiresIn;
    }

    /**
     * A token and the open id it belongs to are both needed for the account server login.
     */
    public boolean isAvaliable() {
        return !TextUtils.isEmpty(mAccessToken) && !TextUtils.isEmpty(mOpenId);
    }
}
