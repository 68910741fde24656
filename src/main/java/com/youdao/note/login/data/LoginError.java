package com.youdao.note.login.data;

/**
 * A failed login. Codes: 0 other, 2 login mode not available, 3 (server 2027), 4 (2062),
 * 5 (2063), 6 (2064), 7 (third party 420), 8 (460), 9 (412); see NetworkUtils.handleException.
 */
public class LoginError {
    private final int mCode;
    private final String mMessage;

    public LoginError(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    public int getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }
}
