package com.sina.weibo.sdk.auth;

/** Stand-in (see com.sina.weibo.sdk.WbSdk). */
public class WbConnectErrorMessage {
    public final String errorCode;
    public final String errorMessage;

    public WbConnectErrorMessage(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
