package com.sina.weibo.sdk.auth;

/** Stand-in (see com.sina.weibo.sdk.WbSdk): a Weibo token with its expiry time. */
public class Oauth2AccessToken {
    private final String token;
    private final long expiresAt;

    public Oauth2AccessToken(String token, long expiresAt) {
        this.token = token;
        this.expiresAt = expiresAt;
    }

    public String getToken() {
        return token;
    }

    public boolean isSessionValid() {
        return token != null && !token.isEmpty() && System.currentTimeMillis() < expiresAt;
    }
}
