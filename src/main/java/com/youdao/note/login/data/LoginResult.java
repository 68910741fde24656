/*
 * Describes a finished login as a Serializable value, so it can travel in an intent. The
 * eight-argument constructor fills the user, cookie, token and mode fields, and the five-argument
 * one passes nulls for the access token, openId and expiry. Cookies are set only through
 * setCookies, and the no-argument constructor leaves every field to the setters.
 */
package com.youdao.note.login.data;

import java.io.Serializable;

/**
 * A finished login as LoginSdk hands it to its listeners (and ThirdPartyLoginActivity in its
 * result intent): the user, the K12-PC persist cookie, the K12_SESS session and the login mode.
 */
public class LoginResult implements Serializable {
    /**
     * A fixed id lets Java serialization accept streams written before the fields changed.
     */
    private static final long serialVersionUID = 1L;

    private String mUserName;
    private String mUserId;
    private String mYNotePC;
    private String mYNoteSession;
    private String mAccessToken;
    private String mOpenId;
    private String mExpiresIn;
    /**
     * No constructor sets this field; it stays null until setCookies runs.
     */
    private String[] mCookies;
    /**
     * Uses the same codes as LoginLogicFactory; for example, 2 is QQ and 5 is WeChat.
     */
    private int mLoginMode;

    public LoginResult() {
    }

    public LoginResult(String userName, String userId, String pc, String session, int loginMode) {
        // For example, a QQ login built here has a null access token, openId and expiry, and
        // loginMode 2.
        this(userName, userId, pc, session, null, null, null, loginMode);
    }

    public LoginResult(String userName, String userId, String pc, String session,
                       String accessToken, String openId, String expiresIn, int loginMode) {
        mUserName = userName;
        mUserId = userId;
        mYNotePC = pc;
        mYNoteSession = session;
        mAccessToken = accessToken;
        mOpenId = openId;
        mExpiresIn = expiresIn;
        mLoginMode = loginMode;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getYNotePC() {
        return mYNotePC;
    }

    public void setYNotePC(String pc) {
        mYNotePC = pc;
    }

    public String getYNoteSession() {
        return mYNoteSession;
    }

    public void setYNoteSession(String session) {
        mYNoteSession = session;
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

    public String[] getCookies() {
        return mCookies;
    }

    public void setCookies(String[] cookies) {
        mCookies = cookies;
    }

    public int getLoginMode() {
        return mLoginMode;
    }

    public void setLoginMode(int loginMode) {
        mLoginMode = loginMode;
    }
}
