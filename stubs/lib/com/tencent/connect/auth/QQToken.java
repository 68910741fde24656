package com.tencent.connect.auth;

/** Stand-in (see com.tencent.tauth.Tencent): a QQ session. */
public class QQToken {
    private final String appId;
    private final String accessToken;
    private final String openId;

    public QQToken(String appId, String accessToken, String openId) {
        this.appId = appId;
        this.accessToken = accessToken;
        this.openId = openId;
    }
}
