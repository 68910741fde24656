package com.youdao.note.login.data;

import org.json.JSONObject;

/**
 * A non-2xx answer of the account server. Its body is JSON with the server's error code "ecode"
 * and, for a third-party login, the third party's code "tpcode"; a missing one reads as 0.
 */
public class LoginServerException extends Exception {
    private int mEcode;
    private int mTpCode;

    public LoginServerException(int statusCode, String body) {
        super("HTTP " + statusCode + ": " + body);
        try {
            JSONObject json = new JSONObject(body);
            mEcode = json.optInt("ecode");
            mTpCode = json.optInt("tpcode");
        } catch (Exception e) {
            // not JSON: no codes
        }
    }

    public int getEcode() {
        return mEcode;
    }

    public int getTpCode() {
        return mTpCode;
    }
}
