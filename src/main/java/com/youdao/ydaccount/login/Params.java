package com.youdao.ydaccount.login;

/**
 * What a login needs; each login type reads its own fields. Callers override the ones they set.
 */
public abstract class Params {

    public abstract YDLoginManager.LoginType getLoginType();

    /** Phone number for a phone login. */
    public String getUserName() {
        return "";
    }

    public String getPwd() {
        return "";
    }

    /** SMS code for a phone login. */
    public String getValidateCode() {
        return "";
    }

    /** A third-party token with its open id; a phone login with both skips the SMS step. */
    public String getAccessToken() {
        return "";
    }

    public String getOpenId() {
        return "";
    }

    /** When true the new login is bound to the signed-in account instead of replacing it. */
    public boolean isBindAccount() {
        return false;
    }

    /** App name and device serial sent with a QR-code login. */
    public String getApp() {
        return "";
    }

    public String getSN() {
        return "";
    }

    /** Whether the server should put a URL in the QR code. */
    public boolean getGenUrl() {
        return false;
    }

    /** The installed app that a share login asks. */
    public String getShareLoginPackage() {
        return "";
    }
}
