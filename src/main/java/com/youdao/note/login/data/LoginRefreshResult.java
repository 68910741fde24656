/*
 * Carries a session refresh outcome: a code, one of the three constants below, plus the session
 * string, both fixed at construction.
 */
package com.youdao.note.login.data;

public class LoginRefreshResult {
    public static final int CODE_SUCCEED = 0;
    public static final int CODE_INVALID_SESSION = 1;
    public static final int CODE_ERROR_OTHER = 2;

    private String mSession;
    private int mCode;

    public LoginRefreshResult(int code, String session) {
        mCode = code;
        mSession = session;
    }

    public String getSession() {
        return mSession;
    }

    public int getCode() {
        return mCode;
    }
}
